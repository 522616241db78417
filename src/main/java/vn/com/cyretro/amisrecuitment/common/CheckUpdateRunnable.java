package vn.com.cyretro.amisrecuitment.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Nhắc cập nhật ứng dụng theo kết quả server: bắt buộc thì hộp thoại không đóng được,
 * không bắt buộc thì có nút "Để sau". Nút cập nhật mở trang ứng dụng trên store.
 */
public class CheckUpdateRunnable extends Thread {
    private final Activity activity;
    private final Handler handler;
    private final boolean isForce;

    /**
     * @param handler handler của main thread để hiện hộp thoại
     */
    public CheckUpdateRunnable(Activity activity, Handler handler, boolean isForce) {
        this.activity = activity;
        this.handler = handler;
        this.isForce = isForce;
    }

    @Override
    public void run() {
        handler.post(this::showUpdateDialog);
    }

    private void showUpdateDialog() {
        try {
            if (activity.isFinishing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.common_update_title)
                    .setMessage(isForce ? R.string.common_update_force_message : R.string.common_update_message)
                    .setCancelable(!isForce)
                    .setPositiveButton(R.string.common_update_now, null);
            if (!isForce) {
                builder.setNegativeButton(R.string.common_update_later, null);
            }
            AlertDialog dialog = builder.show();
            // Bắt buộc cập nhật thì hộp thoại vẫn giữ sau khi mở store
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                openStore();
                if (!isForce) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openStore() {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
