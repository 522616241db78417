/*
 * Adds to the library rating bar a setter for the empty-star tint and a listener type whose
 * callback receives this subclass. The constructors only forward to the library class, and a
 * default method adapts the library's callback to the typed one.
 */
package vn.com.cyretro.materialratingbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * MaterialRatingBar của thư viện me.zhanghai, thêm màu viền sao và listener trả về lớp này.
 */
public class MaterialRatingBar extends me.zhanghai.android.materialratingbar.MaterialRatingBar {

    public MaterialRatingBar(Context context) {
        super(context);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Màu viền (sao rỗng), theo id màu R.color.x
     */
    public void setBorderColor(@ColorRes int colorRes) {
        // The resource is resolved against the view's context into one color, which is used for
        // every state of the background tint.
        setSupportProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // Narrowing the parameter means only the typed listener can be registered through this
        // class.
        super.setOnRatingChangeListener(listener);
    }

    public interface OnRatingChangeListener extends me.zhanghai.android.materialratingbar.MaterialRatingBar.OnRatingChangeListener {
        void onRatingChanged(MaterialRatingBar ratingBar, float rating);

        @Override
        default void onRatingChanged(me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar, float rating) {
            // The library passes the bar the listener is registered on, which is this subclass
            // here, so the cast holds.
            onRatingChanged((MaterialRatingBar) ratingBar, rating);
        }
    }
}
