/*
 * Popup menu with three email actions, inflated from a layout. Each item first dismisses the popup
 * and then calls its matching IPopupListener method. With a null listener, a tap only closes the
 * popup. Being focusable and touchable outside lets a tap outside or back close the popup.
 */
package vn.com.cyretro.amisrecuitment.customview.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Menu thao tác một email: Trả lời, Chuyển tiếp, Xóa. Chọn xong thì đóng menu.
 */
public class EmailPopupWindow extends PopupWindow {

    public EmailPopupWindow(Context context, IPopupListener listener) {
        super(context);
        // No parent is given, because the PopupWindow holds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_email_action, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_default_popup_white));
        setOutsideTouchable(true);
        setFocusable(true);
        // setElevation takes pixels, not dp, so this is 8 px on every screen density.
        setElevation(8f);
        view.findViewById(R.id.tvReply).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.clickPopupReply();
        });
        view.findViewById(R.id.tvForward).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.clickPopupForward();
        });
        view.findViewById(R.id.tvDelete).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.clickPopupDeleteMail();
        });
    }

    public interface IPopupListener {
        void clickPopupForward();

        void clickPopupReply();

        void clickPopupDeleteMail();
    }
}
