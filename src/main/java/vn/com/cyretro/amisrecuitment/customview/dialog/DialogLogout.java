/*
 * Confirmation dialog built through newInstance. newInstance puts the title and message into the
 * fragment arguments and keeps the accept callback in a field. initView reads the arguments back,
 * hides the title when it is empty, and sends both buttons to onClick. onClick closes the dialog
 * and calls the callback only for the accept button.
 */
package vn.com.cyretro.amisrecuitment.customview.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Dialog xác nhận (đăng xuất, xóa...): tiêu đề, nội dung, nút Hủy và nút Đồng ý. Chỉ nút Đồng ý
 * gọi OnClickAccept.
 */
public class DialogLogout extends BaseDialogFragment {
    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";

    private OnClickAccept onClickAccept;

    /**
     * Short form with no title, so the title view is hidden.
     */
    public static DialogLogout newInstance(String message, OnClickAccept onClickAccept) {
        return newInstance(null, message, onClickAccept);
    }

    /**
     * title null thì ẩn tiêu đề
     */
    public static DialogLogout newInstance(String title, String message, OnClickAccept onClickAccept) {
        DialogLogout dialog = new DialogLogout();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        dialog.setArguments(args);
        dialog.onClickAccept = onClickAccept;
        return dialog;
    }

    @Override
    public void initView(View view) {
        try {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvMessage = view.findViewById(R.id.tvMessage);
            Bundle args = getArguments();
            // With no arguments, the title is null and hidden, and the message is empty.
            String title = args != null ? args.getString(TITLE) : null;
            tvTitle.setText(title);
            tvTitle.setVisibility(MISACommon.isNullOrEmpty(title) ? View.GONE : View.VISIBLE);
            tvMessage.setText(args != null ? args.getString(MESSAGE) : "");
            view.findViewById(R.id.tvCancel).setOnClickListener(this);
            view.findViewById(R.id.tvAccept).setOnClickListener(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // The dismiss comes first, so the dialog is already closing when the accept callback runs.
        // A tap on Cancel only closes it.
        dismissAllowingStateLoss();
        if (v.getId() == R.id.tvAccept && onClickAccept != null) {
            onClickAccept.onClickAccept();
        }
    }

    /**
     * Rộng 85% màn hình
     */
    @Override
    public int getDialogWidth() {
        // For example, a screen 1080 px wide gives (int)(1080 × 0.85) = 918 px.
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_logout;
    }

    @Override
    public String getTAG() {
        return null;
    }

    public interface OnClickAccept {
        void onClickAccept();
    }
}
