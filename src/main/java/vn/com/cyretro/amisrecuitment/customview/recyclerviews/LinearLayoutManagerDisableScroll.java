/*
 * Linear layout manager whose vertical scrolling can be switched off and on at run time with
 * setScrollEnabled. Layout otherwise follows LinearLayoutManager.
 */
package vn.com.cyretro.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerDisableScroll extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public LinearLayoutManagerDisableScroll(Context context) {
        super(context);
    }

    public LinearLayoutManagerDisableScroll(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerDisableScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the flag and the parent's check, so a horizontal list stays
        // vertically fixed either way. Horizontal scrolling ignores the flag.
        return isScrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }
}
