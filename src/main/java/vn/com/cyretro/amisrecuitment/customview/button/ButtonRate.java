/*
 * A button whose every constructor applies the rating style, a selector background with blue text,
 * so instances created from XML and from code look the same.
 */
package vn.com.cyretro.amisrecuitment.customview.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

public class ButtonRate extends AppCompatButton {

    public ButtonRate(Context context) {
        super(context);
        initView();
    }

    public ButtonRate(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ButtonRate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        try {
            // This runs after super, so any background or text color given in XML attributes is
            // replaced.
            this.setBackgroundResource(R.drawable.selector_button_rate);
            this.setTextColor(getResources().getColor(R.color.colorPrimaryBlue));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Takes a color resource id, not a color value. R.color.white, for example, is resolved
     * through the resources before it is applied.
     */
    public void setTextColorButton(int color) {
        try {
            this.setTextColor(getResources().getColor(color));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
