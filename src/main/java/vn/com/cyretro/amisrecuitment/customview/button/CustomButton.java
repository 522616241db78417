/*
 * A Button whose every constructor replaces the background with the login selector and sets white
 * text at size 15, overriding any XML values for those three properties.
 */
package vn.com.cyretro.amisrecuitment.customview.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

public class CustomButton extends Button {
    public CustomButton(Context context) {
        super(context);
        initView();
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        try {
            this.setBackgroundResource(R.drawable.selector_button_login);
            this.setTextColor(getResources().getColor(R.color.white));
            // With no unit given, setTextSize treats 15 as scaled pixels, so the size follows the
            // user's font scale.
            this.setTextSize(15);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
