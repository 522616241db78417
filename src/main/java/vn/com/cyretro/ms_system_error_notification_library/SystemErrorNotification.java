/*
 * On a daemon thread, requests the notification endpoint on the host named by ExtraCache's current
 * environment for one app code, and takes the Data object of the JSON reply. If that object has a
 * non-empty Message, it posts to the main looper to show a dialog with the title and message. Any
 * status other than 200 ends the check silently, and exceptions are only logged. The dialog
 * appears only while the activity is neither finishing nor destroyed.
 */
package vn.com.cyretro.ms_system_error_notification_library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.ms_system_error_notification.R;

/**
 * Hỏi máy chủ của ứng dụng (môi trường đang dùng) xem ứng dụng (theo mã) đang có thông báo lỗi hệ
 * thống không; có thì hiện dialog.
 */
public class SystemErrorNotification {
    public static final Companion Companion = new Companion();

    private static final String PATH = "/APIS/SystemNotification/api/notification";

    public static final class Companion {
        private Companion() {
        }

        /**
         * @param appCode mã ứng dụng
         * @param isTest  môi trường test (máy chủ lấy theo môi trường đang dùng)
         */
        public void checkSystemErrorNotification(FragmentActivity activity, String appCode, boolean isTest) {
            // Android forbids network I/O on the main thread, so the request runs on this thread.
            Thread thread = new Thread(() -> {
                try {
                    // The app code is form-encoded, so a space in it becomes a plus sign.
                    JSONObject notice = fetch("https://" + ExtraCache.getInstance().getEnvironment() + PATH + "?appCode=" + URLEncoder.encode(appCode, "UTF-8"));
                    if (notice == null) {
                        return;
                    }
                    // optString returns an empty string for a missing key, so title and message
                    // are never null here.
                    String title = notice.optString("Title");
                    String message = notice.optString("Message");
                    if (message.isEmpty()) {
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The activity may have closed while the request ran, and a dialog cannot
                        // be shown on a finished or destroyed activity.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            showDialog(activity, title, message);
                        }
                    });
                } catch (Exception e) {
                    Log.e("SystemErrorNotification", "check", e);
                }
            });
            // A daemon thread does not keep the process alive on its own.
            thread.setDaemon(true);
            thread.start();
        }

        private JSONObject fetch(String url) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 5 seconds by throwing, and the caller logs
            // that.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                // Reading the response code sends the request, and any reply other than 200 yields
                // null.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                StringBuilder body = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops line breaks, so the lines are joined without them, which
                        // JSON parsing does not need.
                        body.append(line);
                    }
                }
                JSONObject json = new JSONObject(body.toString());
                // optJSONObject returns null when Data is missing or is not an object.
                return json.optJSONObject("Data");
            } finally {
                // Runs on every path, including the early null return and any exception.
                connection.disconnect();
            }
        }

        private void showDialog(Context context, String title, String message) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.sn_dialog_message);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Full width and height that wraps the content, applied after setContentView has
                // made the window.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            // An empty title leaves the layout's own title text in place.
            if (title != null && !title.isEmpty()) {
                tvTitle.setText(title);
            }
            tvMessage.setText(message);
            dialog.findViewById(R.id.tvClose).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }
}
