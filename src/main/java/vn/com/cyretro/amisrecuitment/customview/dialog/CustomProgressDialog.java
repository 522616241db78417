package vn.com.cyretro.amisrecuitment.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Dialog chờ xử lý: vòng xoay và dòng chữ tùy chọn. showDoneStatus đổi sang dấu hoàn thành rồi tự
 * đóng. Tạo ra chưa hiển thị, gọi show() để hiện.
 */
public class CustomProgressDialog extends Dialog {
    /**
     * Thời gian giữ dấu hoàn thành trước khi đóng
     */
    private static final long DONE_DELAY = 700;

    private View pbLoading;
    private View ivDone;

    /**
     * @param indeterminate  vòng xoay không xác định tiến độ (luôn đúng với dialog này)
     * @param cancelable     cho phép bấm back để hủy
     * @param cancelListener gọi khi bị hủy, có thể null
     */
    public CustomProgressDialog(Context context, String message, boolean indeterminate, boolean cancelable,
                                OnCancelListener cancelListener) {
        super(context);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_custom_progress);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            pbLoading = findViewById(R.id.pbLoading);
            ivDone = findViewById(R.id.ivDone);
            TextView tvMessage = findViewById(R.id.tvMessage);
            tvMessage.setText(message);
            tvMessage.setVisibility(MISACommon.isNullOrEmpty(message) ? View.GONE : View.VISIBLE);
            setCancelable(cancelable);
            setCanceledOnTouchOutside(false);
            setOnCancelListener(cancelListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void show() {
        // Mỗi lần hiện lại bắt đầu từ trạng thái đang xử lý
        pbLoading.setVisibility(View.VISIBLE);
        ivDone.setVisibility(View.GONE);
        super.show();
    }

    /**
     * Hiện dấu hoàn thành rồi đóng dialog sau một khoảng ngắn
     */
    public void showDoneStatus() {
        try {
            pbLoading.setVisibility(View.GONE);
            ivDone.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    if (isShowing()) dismiss();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }, DONE_DELAY);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
