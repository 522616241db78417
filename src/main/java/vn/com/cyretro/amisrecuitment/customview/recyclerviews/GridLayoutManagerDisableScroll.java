/*
 * Grid layout manager whose vertical scrolling can be switched off and on at run time with
 * setScrollEnabled. Layout and spans behave as in GridLayoutManager.
 */
package vn.com.cyretro.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridLayoutManagerDisableScroll extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public GridLayoutManagerDisableScroll(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManagerDisableScroll(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridLayoutManagerDisableScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the flag and the parent's check, so a horizontal grid never scrolls
        // vertically even with the flag on. Horizontal scrolling is not touched by the flag.
        return isScrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }
}
