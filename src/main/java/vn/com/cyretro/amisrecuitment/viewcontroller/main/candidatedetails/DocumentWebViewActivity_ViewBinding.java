/*
 * Connects DocumentWebViewActivity's annotated fields to views found in a source view, and routes
 * clicks on the download, back and progress views to the activity's onclick through debouncing
 * listeners. It keeps the clickable views so unbind can remove their listeners and null every
 * field. A second unbind throws because the target has already been cleared.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class DocumentWebViewActivity_ViewBinding implements Unbinder {
    private DocumentWebViewActivity target;

    private View viewIvDownload;
    private View viewIvBack;
    private View viewPbLoading;

    @UiThread
    public DocumentWebViewActivity_ViewBinding(DocumentWebViewActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentWebViewActivity_ViewBinding(final DocumentWebViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the ID is missing, with a message naming both the field and
        // the method that need it.
        view = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onclick'");
        target.ivDownload = Utils.castView(view, R.id.ivDownload, "field 'ivDownload'", AppCompatImageView.class);
        viewIvDownload = view;
        // The debouncing listener filters out rapid repeated taps before forwarding to onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.frameDetailFile = Utils.findRequiredViewAsType(source, R.id.frameDetailFile, "field 'frameDetailFile'", WebView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onclick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvTitleFile = Utils.findRequiredViewAsType(source, R.id.tvTitleFile, "field 'tvTitleFile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading' and method 'onclick'");
        target.pbLoading = Utils.castView(view, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        viewPbLoading = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    /**
     * Clears the target first, which makes a repeat call fail the null check. Then it nulls the
     * fields and detaches the click listeners so the views no longer call back into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        DocumentWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDownload = null;
        target.frameDetailFile = null;
        target.ivBack = null;
        target.tvTitleFile = null;
        target.pbLoading = null;

        viewIvDownload.setOnClickListener(null);
        viewIvDownload = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewPbLoading.setOnClickListener(null);
        viewPbLoading = null;
    }
}
