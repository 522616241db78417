/*
 * Thin RelativeLayout subclass with no added behaviour. Each constructor passes its arguments
 * straight to the parent, so it can be inflated from XML or created in code like a plain
 * RelativeLayout.
 */
package vn.com.cyretro.amisrecuitment.customview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * RelativeLayout dùng chung của app.
 */
public class CustomRelativeLayoutView extends RelativeLayout {

    public CustomRelativeLayoutView(Context context) {
        super(context);
    }

    public CustomRelativeLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
