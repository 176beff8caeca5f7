/*
 * Turns raw over-scroll deltas from a YPullToRefreshBase into damped header scroll offsets and
 * state changes. overscroll and overscrollWithPadding fill in defaults (no end padding, no dead
 * zone, damping 0.5) and call overscrollWithDamping. That method picks the axis, then, while
 * over-scroll is enabled and no refresh is running, moves the header and sets OVERSCROLLING. It
 * sets RESET when the pull sits in the dead zone or an over-scroll is released.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * A helper class for the over-scroll feature of {@link YPullToRefreshBase}.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public final class OverscrollHelper {

    static final String TAG = "OverscrollHelper";
    /**
     * Default damping, which halves the pulled distance: a 30 px pull moves the header 15 px.
     */
    static final float DAMPING_FACTOR = 0.5f;

    /**
     * Helper method for Over-scrolling that encapsulates all of the necessary function
     * calls.
     */
    public static void overscroll(YPullToRefreshBase<?> view, int pos, int posDelta, int otherPos, int otherPosDelta, boolean isReleased) {
        overscrollWithPadding(view, pos, posDelta, otherPos, otherPosDelta, 0, isReleased);
    }

    public static void overscrollWithPadding(YPullToRefreshBase<?> view, int pos, int posDelta, int otherPos, int otherPosDelta, int endPadding, boolean isReleased) {
        overscrollWithDamping(view, pos, posDelta, otherPos, otherPosDelta, endPadding, 0, DAMPING_FACTOR, isReleased);
    }

    public static void overscrollWithDamping(YPullToRefreshBase<?> view, int pos, int posDelta, int otherPos, int otherPosDelta, int endPadding, int noHeaderZone, float dampingFactor, boolean isReleased) {
        int scrollValue;
        // For vertical scrolling the "other" pair is used, so pos and posDelta are replaced by
        // otherPos and otherPosDelta.
        switch (view.getPullToRefreshScrollDirection()) {
            case HORIZONTAL:
                scrollValue = view.getScrollX();
                break;
            case VERTICAL:
            default:
                pos = otherPos;
                posDelta = otherPosDelta;
                scrollValue = view.getScrollY();
                break;
        }

        if (view.isPullToRefreshOverScrollEnabled() && !view.isRefreshing()) {

            final IYPullToRefresh.Mode mode = view.getMode();

            // Nothing moves when the mode forbids pulling, when the finger is released or when pos
            // is 0.
            if (mode.isPullAllowed() && !isReleased && pos != 0) {

                final int newPos = pos + posDelta;

                // Example with no dead zone: pos -20 and delta -10 give newPos -30; if scrollValue
                // is 0, the state becomes OVERSCROLLING and the header scrolls to (int)(0.5 × -30)
                // = -15.
                if (newPos < (0 - noHeaderZone)) {
                    // If the newPos < 0 then we're pulling from the start. Need
                    // to check if the mode supports pulling from the start
                    if (mode.isPullFromStart()) {
                        // OVERSCROLLING is set only on the step where the view has not scrolled
                        // yet.
                        if (scrollValue == 0) {
                            view.setState(IYPullToRefresh.State.OVERSCROLLING);
                        }
                        view.setHeaderScroll((int) (dampingFactor * (scrollValue + newPos)));
                    }
                } else if (newPos > (0 + noHeaderZone + endPadding)) {
                    // newPos > 0, so pulling from the end. Same as above, check
                    // that the mode supports pulling from the end
                    if (mode.isPullFromEnd()) {
                        if (scrollValue == 0) {
                            view.setState(IYPullToRefresh.State.OVERSCROLLING);
                        }
                        // End padding is subtracted: pos 50, delta 10 and endPadding 20 give
                        // newPos 60, which is above 20, and a header scroll of 0.5 × (0 + 60 − 20)
                        // = 20.
                        view.setHeaderScroll((int) (dampingFactor * (scrollValue + newPos - endPadding)));
                    }
                } else if (Math.abs(newPos) <= noHeaderZone || Math.abs(newPos - endPadding) <= noHeaderZone) {
                    view.setState(IYPullToRefresh.State.RESET);
                }
            } else if (isReleased && IYPullToRefresh.State.OVERSCROLLING == view.getState()) {
                view.setState(IYPullToRefresh.State.RESET);
            }
        }
    }

    static boolean isOverScrollAllowed(View view) {
        // Over-scroll is allowed in every over-scroll mode except OVER_SCROLL_NEVER.
        return view.getOverScrollMode() != View.OVER_SCROLL_NEVER;
    }
}
