package vn.com.cyretro.amisrecuitment.customview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * LinearLayout dùng chung, có thêm hàm đặt màu nền từ id màu.
 */
public class CustomLinearLayoutView extends LinearLayout {

    public CustomLinearLayoutView(Context context) {
        super(context);
    }

    public CustomLinearLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param colorRes id màu (R.color.x), không phải giá trị ARGB
     */
    public void setBackgroundColorInt(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
