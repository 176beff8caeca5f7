/*
 * Connects a RecyclerView to the pull-to-refresh base class. It creates the list view, takes the
 * pull direction from the list's layout manager, and answers the base's start and end readiness
 * hooks by checking whether the first or last adapter item sits flush with the list's edge. Every
 * constructor turns on scrolling while a refresh runs. On API 9 and later the created list is an
 * inner subclass that passes each overScrollBy call, with this wrapper, to OverscrollHelper.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class YPullToRefreshRecyclerView extends YPullToRefreshBase<RecyclerView> {

    public YPullToRefreshRecyclerView(Context context) {
        super(context);
        // 下拉列表刷新时允许列表滚动
        setScrollingWhileRefreshingEnabled(true);
    }

    public YPullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 下拉列表刷新时允许列表滚动
        setScrollingWhileRefreshingEnabled(true);
    }

    public YPullToRefreshRecyclerView(Context context, IYPullToRefresh.Mode mode) {
        super(context, mode);
        // 下拉列表刷新时允许列表滚动
        setScrollingWhileRefreshingEnabled(true);
    }

    /**
     * Maps the layout manager's orientation onto the pull axis. A missing view, no layout manager
     * or any other manager type falls back to vertical. GridLayoutManager is tested first because
     * it is a subclass of LinearLayoutManager, though both branches give the same answer.
     */
    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        if (refreshableView == null) {
            return Orientation.VERTICAL;
        }
        RecyclerView.LayoutManager lm = refreshableView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager gm = (GridLayoutManager) lm;
            return gm.getOrientation() == LinearLayoutManager.HORIZONTAL ?
                    Orientation.HORIZONTAL : Orientation.VERTICAL;
        } else if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager lm2 = (LinearLayoutManager) lm;
            return lm2.getOrientation() == LinearLayoutManager.HORIZONTAL ?
                    Orientation.HORIZONTAL : Orientation.VERTICAL;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager lm3 = (StaggeredGridLayoutManager) lm;
            return lm3.getOrientation() == LinearLayoutManager.HORIZONTAL ?
                    Orientation.HORIZONTAL : Orientation.VERTICAL;
        } else {
            return Orientation.VERTICAL;
        }
    }

    @Override
    protected final RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            recyclerView = new InternalRecyclerViewSDK9(context, attrs);
        } else {
            recyclerView = new RecyclerView(context, attrs);
        }

        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return isLastItemAtBottom();
    }

    @Override
    protected boolean isReadyForPullStart() {
        return isFirstItemAtTop();
    }

    /**
     * A missing or empty adapter counts as being at the top, so a pull can still start. Otherwise
     * child 0 must be adapter position 0 and its top must not be above the list's top. With the
     * list's top at 0, a first child at top 0 passes, but after a 10 px scroll its top is -10 and
     * the check fails.
     */
    private boolean isFirstItemAtTop() {
        RecyclerView.Adapter adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return true;
        }

        View topCellView = refreshableView.getChildAt(0);
        View firstVisibleView;
        int firstVisiblePosition = getFirstVisiblePosition();
        // 当position==0或者子view还处于第一个时，表示 view回到初始位置
        if (topCellView != null && firstVisiblePosition == 0) {
            firstVisibleView = topCellView;
        } else {
            return false;
        }

        return firstVisibleView.getTop() >= refreshableView.getTop();
    }

    /**
     * 获取 第一个可见的Item索引
     */
    public int getFirstVisiblePosition() {
        // Child 0 is the first laid-out child, so its adapter position is the first visible index;
        // with no children laid out, -1 is returned.
        View cellView = refreshableView.getChildAt(0);

        if (cellView != null) {
            return refreshableView.getChildPosition(cellView);
        }

        return -1;
    }

    /**
     * 当最后一个条目可见并且底部与列表底部对齐时，才表示拉到了底部
     *
     * @return {@code true}代表视图已经到底部、反之亦然
     */
    private boolean isLastItemAtBottom() {
        RecyclerView.Adapter adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return true;
        }
        final int lastItemPosition = adapter.getItemCount() - 1;
        final int firstVisiblePosition = getFirstVisiblePosition();
        // 最后一个可见条目的索引
        final int lastVisiblePosition = firstVisiblePosition + getRefreshableView()
                .getLayoutManager().getChildCount() - 1;
        if (lastVisiblePosition == lastItemPosition) {
            final int childIndex = lastVisiblePosition - firstVisiblePosition;
            final View lastVisibleChild = refreshableView.getChildAt(childIndex);
            if (lastVisibleChild != null) {
                return lastVisibleChild.getBottom() <= refreshableView.getBottom();
            }
        }
        return false;
    }

    /**
     * Inner rather than static so it can hand the enclosing wrapper to OverscrollHelper.
     */
    @TargetApi(9)
    final class InternalRecyclerViewSDK9 extends RecyclerView {
        public InternalRecyclerViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // The superclass result is taken first and returned unchanged, so the helper call
            // doesn't change what the list reports.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

            OverscrollHelper.overscroll(YPullToRefreshRecyclerView.this, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

            return returnValue;
        }
    }
}
