/*
 * Divider view that colours itself only when the layout gives it no background, painting a solid
 * colour at 30% opacity. Every constructor funnels into init, which reads that colour from the
 * view's attributes.
 */
package vn.com.cyretro.amisrecuitment.customview.line;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Đường kẻ phân cách. Màu mặc định là textGray, đổi bằng app:lineColor.
 */
public class CustomViewLine extends View {

    public CustomViewLine(Context context) {
        super(context);
        init(context, null);
    }

    public CustomViewLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomViewLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        int color = ContextCompat.getColor(context, R.color.textGray);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomViewLine);
            // getColor falls back to textGray when lineColor is absent. recycle hands the
            // TypedArray back, so it must come after the last read.
            color = a.getColor(R.styleable.CustomViewLine_lineColor, color);
            a.recycle();
        }
        // Chỉ đặt màu khi layout không tự đặt background
        if (getBackground() == null) {
            setBackgroundColor(color);
            // Alpha dims the whole view. Because it is set only in this branch, a background set
            // by the layout keeps full opacity.
            setAlpha(0.3f);
        }
    }
}
