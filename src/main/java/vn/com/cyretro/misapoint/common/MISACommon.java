/*
 * Static helpers: errors are logged under one tag, connectivity is read from the system
 * ConnectivityManager, and the offline state is reported with a toast of a string resource.
 * checkNetworkWithToast builds on checkNetwork and showToastError, and showProgressDialog creates
 * and shows a loading dialog in one call.
 */
package vn.com.cyretro.misapoint.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import vn.com.cyretro.misapoint.R;
import vn.com.cyretro.misapoint.customview.CustomProgressDialog;

/**
 * Common helpers of the points module (network check, toasts, loading dialog, error log).
 */
public class MISACommon {
    private static final String TAG = "MISAPoint";

    public static void handleException(Throwable e) {
        // Logs only and does not rethrow, so callers carry on after it.
        Log.e(TAG, "handleException", e);
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Offline: shows a toast and returns false.
     */
    public static boolean checkNetworkWithToast(Context context) {
        boolean connected = checkNetwork(context);
        if (!connected) {
            showToastError(context, context.getString(R.string.sc_no_network), Toast.LENGTH_SHORT);
        }
        return connected;
    }

    public static void showToastError(Context context, String message, int duration) {
        // A null context or a null or empty message shows nothing.
        if (context != null && message != null && !message.isEmpty()) {
            Toast.makeText(context, message, duration).show();
        }
    }

    public static CustomProgressDialog showProgressDialog(Activity activity) {
        // The dialog is returned already showing, so the caller can close it later.
        CustomProgressDialog dialog = new CustomProgressDialog(activity);
        dialog.show();
        return dialog;
    }
}
