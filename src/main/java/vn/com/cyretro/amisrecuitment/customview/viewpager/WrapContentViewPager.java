/*
 * A ViewPager that sizes its height to one stored child view. Callers pass the page to
 * measureCurrentView, which stores it and requests a new layout pass. onMeasure then measures that
 * view with unbounded height and forces the pager to exactly that height. Until a view has been
 * stored, measuring falls back to normal ViewPager behaviour.
 */
package vn.com.cyretro.amisrecuitment.customview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Viewpager điều chỉnh chiều cao theo chiều cao của màn đang hiển thị
 */
public class WrapContentViewPager extends ViewPager {
    private View mCurrentView;
    public WrapContentViewPager(@NonNull Context context) {
        super(context);
    }

    public WrapContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs to be called again whenever the visible page changes; otherwise the pager keeps the
     * height of the previously stored view.
     */
    public void measureCurrentView(View currentView) {
        mCurrentView = currentView;
        requestLayout();
    }

    /**
     * Measures with both specs set to 0, which is UNSPECIFIED with size 0, so it returns the
     * view's natural height. It returns 0 for null and leaves the stored view unchanged.
     */
    public int measureFragment(View view) {
        if (view == null)
            return 0;

        view.measure(0, 0);
        return view.getMeasuredHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mCurrentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = 0;
        // An UNSPECIFIED height spec lets the page report its full content height, for example 640
        // px, instead of being clamped to the pager's current height.
        mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int h = mCurrentView.getMeasuredHeight();
        if (h > height) height = h;
        // Because height starts at 0, the result is the measured height, or 0 if that is not
        // positive. EXACTLY then forces the pager to that value.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
