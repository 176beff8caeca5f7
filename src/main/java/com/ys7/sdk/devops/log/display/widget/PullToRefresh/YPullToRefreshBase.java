/*
 * Lays out the header, the wrapped refreshable view and the footer along the subclass's scroll
 * axis, and turns drags at the content's edge into scrolling of this whole view.
 * onInterceptTouchEvent decides when a drag starts and which side it pulls. onTouchEvent then
 * feeds moves to pullEvent, which scrolls by half the finger distance and updates the hint. On
 * release, setState either starts a refresh or resets. state, currentMode and the motion fields
 * are shared by these steps, and setState is the one place that changes state and notifies the
 * pull-event listener.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Base of the pull-to-refresh views: the refreshable view with a header above (pull from start)
 * and a footer below (pull from end), both made by the {@link LoadingLayoutCreator} and kept out of
 * sight by negative padding. Pulling past a loading layout's size and releasing starts a refresh,
 * which the {@link IYPullToRefresh.OnRefreshListener} is told about; {@link #onRefreshComplete()}
 * hides the layout again.
 */
public abstract class YPullToRefreshBase<T extends View> extends LinearLayout implements IYPullToRefresh<T> {

    /**
     * The pull axis also sets the LinearLayout orientation and decides whether heights or widths
     * are measured.
     */
    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /** Makes the header (header true) or the footer of a pull-to-refresh view. */
    public interface LoadingLayoutCreator {
        /**
         * Called by updateUIForMode after every mode or creator change, once for each side the
         * mode allows.
         */
        YLoadingLayout createLoadingLayout(Context context, boolean header, Orientation orientation);
    }

    /**
     * Finger distance is divided by this, so a 200 px drag scrolls 100 px. It also caps the scroll
     * at half the view's size.
     */
    static final float FRICTION = 2.0f;

    protected T refreshableView;
    private FrameLayout refreshableViewWrapper;
    private YLoadingLayout headerLayout;
    private YLoadingLayout footerLayout;
    private LoadingLayoutCreator loadingLayoutCreator;
    /**
     * mode is the set of sides the user may pull. currentMode is the one side in use now, and it
     * is never BOTH once init has run.
     */
    private Mode mode = Mode.getDefault();
    private Mode currentMode = Mode.getDefault();
    /**
     * Changed only through setState.
     */
    private State state = State.RESET;
    private boolean filterTouchEvents = true;
    private boolean overScrollEnabled = true;
    /**
     * False by default, so touches are swallowed while a refresh runs.
     */
    private boolean scrollingWhileRefreshingEnabled;
    private boolean showViewWhileRefreshing = true;
    /**
     * True from the move that passes touchSlop until the finger lifts, the gesture is cancelled or
     * state resets. While true, every event is taken from the children.
     */
    private boolean isBeingDragged;
    /**
     * The last* fields follow the finger. The initial* fields stay at the down position, so
     * pullEvent measures the pull from where the gesture began.
     */
    private float lastMotionX;
    private float lastMotionY;
    private float initialMotionY;
    private float initialMotionX;
    /**
     * Minimum move in pixels before a gesture counts as a pull, taken from ViewConfiguration.
     */
    private int touchSlop;
    private Interpolator scrollAnimationInterpolator;
    private OnRefreshListener<T> onRefreshListener;
    private OnPullEventListener<T> onPullEventListener;

    public YPullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public YPullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public YPullToRefreshBase(Context context, Mode mode) {
        super(context);
        // Set before init so that updateUIForMode derives currentMode from it.
        this.mode = mode;
        init(context, null);
    }

    /**
     * Called from the constructor through init, before subclass field initializers have run, so it
     * must not depend on subclass fields.
     */
    public abstract Orientation getPullToRefreshScrollDirection();

    /**
     * Also called during construction; attrs is null for the constructors without attributes.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Gate for pulling from the start. It is checked on the down event and again before a drag is
     * taken.
     */
    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    private void init(Context context, AttributeSet attrs) {
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The wrapper gets zero size along the axis with weight 1, so it takes whatever space the
        // header and footer leave.
        super.addView(refreshableViewWrapper, -1, isVertical()
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                : new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        // loadingLayoutCreator is still null here, so this only sets currentMode. The header and
        // footer appear once setLoadingLayoutCreator is called.
        updateUIForMode();
    }

    private boolean isVertical() {
        return getPullToRefreshScrollDirection() != Orientation.HORIZONTAL;
    }

    public void setLoadingLayoutCreator(LoadingLayoutCreator creator) {
        this.loadingLayoutCreator = creator;
        updateUIForMode();
    }

    /** Rebuilds the header and footer for the current mode. */
    protected void updateUIForMode() {
        // Old layouts are removed first, so repeated calls do not stack extra header or footer
        // views.
        if (headerLayout != null) {
            removeView(headerLayout);
        }
        if (footerLayout != null) {
            removeView(footerLayout);
        }
        headerLayout = null;
        footerLayout = null;
        if (loadingLayoutCreator != null) {
            ViewGroup.LayoutParams params = isVertical()
                    ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (mode.isPullFromStart()) {
                headerLayout = loadingLayoutCreator.createLoadingLayout(getContext(), true, getPullToRefreshScrollDirection());
                // Index 0 puts the header before the wrapper; index -1 appends the footer after
                // it.
                super.addView(headerLayout, 0, params);
            }
            if (mode.isPullFromEnd()) {
                footerLayout = loadingLayoutCreator.createLoadingLayout(getContext(), false, getPullToRefreshScrollDirection());
                super.addView(footerLayout, -1, params);
            }
        }
        // BOTH is narrowed to PULL_FROM_START so that currentMode names one side until a drag
        // picks one.
        currentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: an 80 px header and no footer give top padding -80 and bottom padding 0.
        int start = sizeOf(headerLayout);
        int end = sizeOf(footerLayout);
        boolean changed = isVertical()
                ? getPaddingTop() != -start || getPaddingBottom() != -end
                : getPaddingLeft() != -start || getPaddingRight() != -end;
        // A second measure runs only when the padding changed, because new padding alters the
        // space given to the children.
        if (changed) {
            if (isVertical()) {
                setPadding(getPaddingLeft(), -start, getPaddingRight(), -end);
            } else {
                setPadding(-start, getPaddingTop(), -end, getPaddingBottom());
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int sizeOf(View layout) {
        if (layout == null) {
            return 0;
        }
        // This is the measured size, which is 0 before the first measure pass.
        return isVertical() ? layout.getMeasuredHeight() : layout.getMeasuredWidth();
    }

    /**
     * Any mode other than the three pull modes never allows a pull.
     */
    private boolean isReadyForPull() {
        switch (mode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullEnd() || isReadyForPullStart();
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves every event to the children when the mode allows no pull.
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        // A lifted or cancelled gesture ends any drag and is never intercepted.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        // Once a drag has started, every later event is taken from the children.
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    // The down event only records the start point. It is not intercepted, so the
                    // child still receives the touch.
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = initialMotionX = event.getX();
                    isBeingDragged = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // While refreshing with scrolling disabled, moves are taken from the children so
                // the content cannot scroll.
                if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
                    return true;
                }
                if (isReadyForPull()) {
                    // diff runs along the pull axis and is positive for a move down or right;
                    // oppositeDiff runs across the axis.
                    float diff = isVertical() ? event.getY() - lastMotionY : event.getX() - lastMotionX;
                    float oppositeDiff = isVertical() ? event.getX() - lastMotionX : event.getY() - lastMotionY;
                    float absDiff = Math.abs(diff);
                    // Example with touchSlop 8: a move of 20 along the axis and 5 across starts a
                    // drag, while 20 along and 30 across does not as long as filterTouchEvents is
                    // on.
                    if (absDiff > touchSlop && (!filterTouchEvents || absDiff > Math.abs(oppositeDiff))) {
                        // A positive move pulls the header only when the content is at its start.
                        // A negative move pulls the footer only when the content is at its end.
                        if (mode.isPullFromStart() && diff >= 1f && isReadyForPullStart()) {
                            lastMotionY = event.getY();
                            lastMotionX = event.getX();
                            isBeingDragged = true;
                            currentMode = Mode.PULL_FROM_START;
                        } else if (mode.isPullFromEnd() && diff <= -1f && isReadyForPullEnd()) {
                            lastMotionY = event.getY();
                            lastMotionX = event.getX();
                            isBeingDragged = true;
                            currentMode = Mode.PULL_FROM_END;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        // Every touch is consumed while refreshing, unless scrolling during a refresh is enabled.
        if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event lets this view receive the rest of the gesture when no
                // child took it.
                if (isReadyForPull()) {
                    lastMotionY = initialMotionY = event.getY();
                    lastMotionX = initialMotionX = event.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves scroll this view only after onInterceptTouchEvent has marked a drag.
                if (isBeingDragged) {
                    lastMotionY = event.getY();
                    lastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    // A release past the threshold starts a refresh and scrolls the loading layout
                    // fully into view, but only when there is a listener to tell. Otherwise the
                    // pull resets.
                    if (state == State.RELEASE_TO_REFRESH && onRefreshListener != null) {
                        setState(State.REFRESHING, true);
                        return true;
                    }
                    // A drag during a refresh, possible only with scrolling while refreshing
                    // enabled, returns the scroll to 0 and keeps the refreshing state.
                    if (isRefreshing()) {
                        setHeaderScroll(0);
                        return true;
                    }
                    setState(State.RESET);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /** Moves the header or footer with the finger and switches between pull and release hints. */
    private void pullEvent() {
        // Example, vertical pull from start: down at y 100 with the finger now at 300 gives
        // min(100 - 300, 0) = -200, halved to -100, so the header shows 100 px. Pulling from the
        // end uses max(..., 0), so a move the wrong way gives 0.
        float initial = isVertical() ? initialMotionY : initialMotionX;
        float last = isVertical() ? lastMotionY : lastMotionX;
        int newScroll;
        YLoadingLayout layout;
        if (currentMode == Mode.PULL_FROM_END) {
            newScroll = Math.round(Math.max(initial - last, 0) / FRICTION);
            layout = footerLayout;
        } else {
            newScroll = Math.round(Math.min(initial - last, 0) / FRICTION);
            layout = headerLayout;
        }
        setHeaderScroll(newScroll);
        int itemDimension = sizeOf(layout);
        // Hints change only while not refreshing and with a layout present. With an 80 px header,
        // a scroll of -60 gives progress 0.75 and the pull hint. A scroll of -100 gives 1.25 and
        // switches to the release hint, which is entered only from PULL_TO_REFRESH.
        if (newScroll != 0 && !isRefreshing() && layout != null) {
            layout.onPull(itemDimension == 0 ? 0f : Math.abs(newScroll) / (float) itemDimension);
            if (state != State.PULL_TO_REFRESH && itemDimension >= Math.abs(newScroll)) {
                setState(State.PULL_TO_REFRESH);
            } else if (state == State.PULL_TO_REFRESH && itemDimension < Math.abs(newScroll)) {
                setState(State.RELEASE_TO_REFRESH);
            }
        }
    }

    /** Scrolls this view by value pixels (negative shows the header), at most half its size. */
    final void setHeaderScroll(int value) {
        // Example: a 600 px tall view caps the scroll at 300, so -400 becomes -300.
        int max = Math.round((isVertical() ? getHeight() : getWidth()) / FRICTION);
        value = Math.max(-max, Math.min(max, value));
        if (isVertical()) {
            scrollTo(0, value);
        } else {
            scrollTo(value, 0);
        }
    }

    /**
     * params[0], when given, is doScroll for the refreshing states; the other states ignore it.
     */
    final void setState(State state, final boolean... params) {
        this.state = state;
        switch (state) {
            case RESET:
                isBeingDragged = false;
                // RESET clears the drag flag, returns every loading layout to its idle look and
                // scrolls back to 0.
                for (YLoadingLayout layout : getLoadingLayoutProxy().getLayouts()) {
                    layout.resetState();
                }
                setHeaderScroll(0);
                break;
            case PULL_TO_REFRESH:
                YLoadingLayout pulled = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
                if (pulled != null) {
                    pulled.showPullHint();
                }
                break;
            case RELEASE_TO_REFRESH:
                YLoadingLayout released = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
                if (released != null) {
                    released.showReleaseHint();
                }
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                onRefreshing(params.length > 0 && params[0]);
                break;
            default:
                break;
        }
        // The pull-event listener hears every state change, repeats included, together with the
        // side in use.
        if (onPullEventListener != null) {
            onPullEventListener.onPullEvent(this, state, currentMode);
        }
    }

    private void onRefreshing(boolean doScroll) {
        // The side is whatever currentMode holds: the last dragged side, or the one
        // updateUIForMode chose.
        YLoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        if (layout != null) {
            layout.showLoading();
            if (doScroll && showViewWhileRefreshing) {
                int size = sizeOf(layout);
                // Scrolls by the layout's full size, negative for the header, so the layout stays
                // in view during the refresh.
                setHeaderScroll(currentMode == Mode.PULL_FROM_END ? size : -size);
            }
        }
        if (onRefreshListener != null) {
            // The boolean is true for a refresh from the start side.
            onRefreshListener.onRefresh(this, currentMode != Mode.PULL_FROM_END);
        }
    }

    @Override
    public boolean demo() {
        return false;
    }

    @Override
    public Mode getCurrentMode() {
        return currentMode;
    }

    @Override
    public boolean getFilterTouchEvents() {
        return filterTouchEvents;
    }

    @Override
    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    @Override
    public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        if (includeStart) {
            proxy.addLayout(headerLayout);
        }
        if (includeEnd) {
            proxy.addLayout(footerLayout);
        }
        return proxy;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public T getRefreshableView() {
        return refreshableView;
    }

    @Override
    public boolean getShowViewWhileRefreshing() {
        return showViewWhileRefreshing;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return mode.isPullAllowed();
    }

    @Override
    public boolean isPullToRefreshOverScrollEnabled() {
        return overScrollEnabled && OverscrollHelper.isOverScrollAllowed(refreshableView);
    }

    @Override
    public boolean isRefreshing() {
        // MANUAL_REFRESHING comes from setRefreshing and REFRESHING from a released pull; both
        // count as refreshing.
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    @Override
    public boolean isScrollingWhileRefreshingEnabled() {
        return scrollingWhileRefreshingEnabled;
    }

    @Override
    public void onRefreshComplete() {
        // With no refresh running, a call leaves state and scroll untouched.
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    @Override
    public void setFilterTouchEvents(boolean filterEvents) {
        this.filterTouchEvents = filterEvents;
    }

    @Override
    public void setMode(Mode mode) {
        // Setting the same mode again skips rebuilding the header and footer.
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    @Override
    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        this.onPullEventListener = listener;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    @Override
    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        this.overScrollEnabled = enabled;
    }

    @Override
    public void setRefreshing() {
        setRefreshing(true);
    }

    @Override
    public void setRefreshing(boolean doScroll) {
        // Ignored while a refresh is already running, so the refresh listener is not called a
        // second time.
        if (!isRefreshing()) {
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    @Override
    public void setScrollAnimationInterpolator(Interpolator interpolator) {
        this.scrollAnimationInterpolator = interpolator;
    }

    @Override
    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        this.scrollingWhileRefreshingEnabled = enabled;
    }

    @Override
    public void setShowViewWhileRefreshing(boolean showView) {
        this.showViewWhileRefreshing = showView;
    }
}
