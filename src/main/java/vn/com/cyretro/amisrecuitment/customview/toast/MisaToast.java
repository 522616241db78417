/*
 * Builds a Toast whose view is inflated from a custom layout, with the message TextView bound by
 * ButterKnife. It sets the text and duration and places the toast at the top of the screen,
 * lowered by a small dimension-based offset. Both constructors call super(context) and then hand
 * everything to initView. The three-argument constructor passes ToastType.NORMAL. If any setup
 * step throws, MISACommon.handleException receives the exception and the constructor still returns
 * normally, keeping only the steps that ran before the failure.
 */
package vn.com.cyretro.amisrecuitment.customview.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

public class MisaToast extends Toast {
    /**
     * Null until ButterKnife.bind runs in initView, so it can only be used after binding.
     */
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    public enum ToastType {
        SUCCESS, ERROR, WARN, NORMAL
    }

    public MisaToast(@NonNull Context context, String message, int duration, ToastType toastType) {
        super(context);
        initView(context, duration, message, toastType);
    }

    /**
     * khởi tạo view
     *
     * @param context
     * @param duration
     * @param message
     */

    private void initView(@NonNull Context context, int duration, String message, ToastType toastType) {
        try {
            // Inflated with a null parent, so the root layout params are not resolved against any
            // container. The view must be installed with setView before the toast is shown.
            View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
            setView(view);

            // Binding has to follow inflation and come before setText, because tvMessage is looked
            // up inside this inflated view.
            ButterKnife.bind(this, view);
            Drawable backgroundToast = ContextCompat.getDrawable(context, R.drawable.style_border_toast);
            tvMessage.setText(message);
            //khoảng spacing
            int offset = context.getResources().getDimensionPixelOffset(R.dimen._5sdp);
            //thời gian hiển thị
            this.setDuration(duration);
            //Vị trí hiển thị: Top gần status bar
            this.setGravity(Gravity.TOP, 0, offset);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Convenience constructor that always uses ToastType.NORMAL.
     */
    public MisaToast(@NonNull Context context, String message, int duration) {
        super(context);
        initView(context, duration, message, ToastType.NORMAL);
    }

}
