/*
 * Builds a title-less dialog with a transparent window, holding a spinner and a check-mark image
 * stacked in the center of a FrameLayout. Only one of the two is visible at a time. show resets to
 * the spinner, and showDoneStatus switches to the check mark and schedules the dismiss on the main
 * looper.
 */
package vn.com.cyretro.misapoint.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Transparent loading dialog: a spinner, which showDoneStatus swaps for a check mark before closing.
 */
public class CustomProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final ImageView ivDone;

    public CustomProgressDialog(Context context) {
        super(context);
        // This has to come before setContentView, because requesting a window feature after
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        progressBar = new ProgressBar(context);
        ivDone = new ImageView(context);
        ivDone.setImageResource(android.R.drawable.checkbox_on_background);
        ivDone.setVisibility(View.GONE);
        // -2 is WRAP_CONTENT for both width and height.
        root.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        root.addView(ivDone, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        progressBar.setVisibility(View.VISIBLE);
        // Resets a dialog reused after showDoneStatus, so it opens with the spinner again.
        ivDone.setVisibility(View.GONE);
        super.show();
    }

    /**
     * Shows the check mark, then closes after 500 ms.
     */
    public void showDoneStatus() {
        progressBar.setVisibility(View.GONE);
        ivDone.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The dialog may already have been closed during the 500 ms, and this check skips a
            // second dismiss.
            if (isShowing()) {
                dismiss();
            }
        }, 500);
    }
}
