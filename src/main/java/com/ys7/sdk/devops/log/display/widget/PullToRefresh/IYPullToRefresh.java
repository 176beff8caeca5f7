/*
 * Contract for a pull-to-refresh widget that wraps a refreshable view of type T. It exposes the
 * pull mode (which edges may be pulled), the current State, listeners and refresh toggles. State
 * and Mode each carry an int code, and fromValue maps a code back to a constant, falling back to
 * RESET or DISABLED for unknown codes. Both listener types receive the YPullToRefreshBase that
 * raised the event.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.view.View;
import android.view.animation.Interpolator;

public interface IYPullToRefresh<T extends View> {
    boolean demo();

    Mode getCurrentMode();

    boolean getFilterTouchEvents();

    LoadingLayoutProxy getLoadingLayoutProxy();

    LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd);

    Mode getMode();

    T getRefreshableView();

    boolean getShowViewWhileRefreshing();

    State getState();

    boolean isPullToRefreshEnabled();

    boolean isPullToRefreshOverScrollEnabled();

    boolean isRefreshing();

    boolean isScrollingWhileRefreshingEnabled();

    void onRefreshComplete();

    void setFilterTouchEvents(boolean filterEvents);

    void setMode(Mode mode);

    void setOnPullEventListener(OnPullEventListener<T> listener);

    void setOnRefreshListener(OnRefreshListener<T> listener);

    void setPullToRefreshOverScrollEnabled(boolean enabled);

    void setRefreshing();

    void setRefreshing(boolean flag);

    void setScrollAnimationInterpolator(Interpolator interpolator);

    void setScrollingWhileRefreshingEnabled(boolean enabled);

    void setShowViewWhileRefreshing(boolean showView);

    /**
     * The codes are not contiguous; for example, 0x3 through 0x7 have no State.
     */
    public enum State {
        RESET(0x0),
        PULL_TO_REFRESH(0x1),
        RELEASE_TO_REFRESH(0x2),
        REFRESHING(0x8),
        MANUAL_REFRESHING(0x9),
        OVERSCROLLING(0x10),
        SHOW_HEADER(0x11);

        private int value = 0;

        private State(int value) {
            this.value = value;
        }

        /**
         * Linear scan of values(): fromValue(0x9) gives MANUAL_REFRESHING, and fromValue(3) gives
         * RESET because no State has code 3.
         */
        static State fromValue(int value) {
            State[] states = values();
            int size = states.length;
            int i = 0;

            while (size > 0) {
                State state = states[i];
                if (value == state.getValue())
                    return state;
                ++i;
                --size;
            }
            return RESET;
        }

        int getValue() {
            return this.value;
        }
    }

    public static enum Mode {
        DISABLED(0x0),
        PULL_FROM_START(0x1),
        PULL_FROM_END(0x2),
        BOTH(0x3),
        MANUAL_REFRESH_ONLY(0x4);

        private int value = 0;

        private Mode(int value) {
            this.value = value;
        }

        /**
         * Linear scan like State.fromValue; an unknown code such as 5 falls back to getDefault,
         * which is DISABLED.
         */
        static Mode fromValue(int modeInt) {
            Mode[] modes = values();
            int size = modes.length;
            int i = 0;

            while (size > 0) {
                Mode mode = modes[i];
                if (modeInt == mode.getValue())
                    return mode;
                ++i;
                --size;
            }

            return getDefault();
        }

        static Mode getDefault() {
            return DISABLED;
        }

        /**
         * Gestures may pull only in PULL_FROM_START, PULL_FROM_END and BOTH.
         */
        boolean isPullAllowed() {
            return ((this != DISABLED) && (this != MANUAL_REFRESH_ONLY));
        }

        /**
         * MANUAL_REFRESH_ONLY counts as "from end" even though isPullAllowed is false for it, so a
         * caller that checks isPullAllowed first, as OverscrollHelper does, never pulls in that
         * mode.
         */
        public boolean isPullFromEnd() {
            return ((this == PULL_FROM_END) || (this == BOTH) || (this == MANUAL_REFRESH_ONLY));
        }

        public boolean isPullFromStart() {
            // True only for PULL_FROM_START and BOTH.
            return ((this == PULL_FROM_START) || (this == BOTH));
        }

        int getValue() {
            return this.value;
        }

    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(YPullToRefreshBase<V> base, boolean flag);
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(YPullToRefreshBase<V> base, State state, Mode mode);
    }
}
