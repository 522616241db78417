/*
 * Scroll listener that enables a SwipeRefreshLayout only while the NestedScrollView is at its top.
 * A pull-down then refreshes only when no content is above it.
 */
package vn.com.cyretro.amisrecuitment.customview.recyclerviews;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class NestedScrollViewSwipeToRefresh implements NestedScrollView.OnScrollChangeListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private static final int DIRECTION_UP = -1;

    public NestedScrollViewSwipeToRefresh(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (v != null) {
            // Direction -1 asks whether content remains above. If it does, refresh is disabled so
            // the gesture scrolls instead.
            boolean isScrollable = v.canScrollVertically(DIRECTION_UP);
            mSwipeRefreshLayout.setEnabled(!isScrollable);
        }
    }
}
