package vn.com.cyretro.amisrecuitment.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;

import org.jsoup.Jsoup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Nhắc cập nhật ứng dụng. Bắt buộc (server yêu cầu): hộp thoại không đóng được.
 * Không bắt buộc: chạy nền lấy phiên bản trên store, có bản mới hơn thì hỏi cập nhật.
 */
public class CheckUpdateRunnable extends Thread {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    private static final Pattern STORE_VERSION_PATTERN = Pattern.compile("\\[\\[\\[\"(\\d+(?:\\.\\d+)+)\"\\]\\]");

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
        try {
            if (isForce) {
                handler.post(this::showUpdateDialog);
                return;
            }
            String storeVersion = getStoreVersion();
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            if (storeVersion != null && compareVersion(storeVersion, packageInfo.versionName) > 0) {
                handler.post(this::showUpdateDialog);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private String getStoreVersion() throws Exception {
        String html = Jsoup.connect(STORE_URL + activity.getPackageName() + "&hl=en")
                .timeout(10000)
                .get()
                .html();
        Matcher matcher = STORE_VERSION_PATTERN.matcher(html);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * So sánh phiên bản dạng "1.2.10": > 0 khi v1 mới hơn v2.
     */
    private static int compareVersion(String v1, String v2) {
        if (v2 == null) {
            return 1;
        }
        String[] a = v1.split("\\.");
        String[] b = v2.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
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
                builder.setNegativeButton(R.string.common_update_later, (dialog, which) -> dialog.dismiss());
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
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (market.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(market);
        } else {
            MISACommon.openWebpage(activity, STORE_URL + activity.getPackageName());
        }
    }
}
