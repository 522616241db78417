/*
 * Thin AppCompatImageView subclass with no behaviour of its own. Its three constructors hand
 * context, attributes and default style straight to the parent, so it inflates from XML exactly
 * like a plain image view.
 */
package vn.com.cyretro.amisrecuitment.customview.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView dùng chung của app (icon, ảnh trống dữ liệu...).
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
