/*
 * Scroll listener that turns a SwipeRefreshLayout's pull-to-refresh on only when the RecyclerView
 * is scrolled to its top.
 */
package vn.com.cyretro.amisrecuitment.customview.recyclerviews;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RecyclerViewSwipeToRefresh extends RecyclerView.OnScrollListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private static final int DIRECTION_UP = -1;

    public RecyclerViewSwipeToRefresh(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Checked on every scroll. canScrollVertically(-1) is true while rows remain above, and
        // that disables the refresh gesture.
        mSwipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(DIRECTION_UP));
    }
}
