/*
 * Wires a two-factor verification screen's views to an activity. Each view is looked up by id
 * under a root view and stored in the activity's fields. Six clickable views get debounced
 * listeners that all call the activity's single onViewClicked handler. The constructor must run
 * once before unbind, which clears every field and listener; calling unbind a second time throws.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login.twoverification;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class TwoFactorAuthActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private TwoFactorAuthActivity target;

    /**
     * This and the next five view fields keep each clickable view so unbind can detach its
     * listener; only the two-argument constructor sets them.
     */
    private View view7f0a01e6;

    private View view7f0a03ab;

    private View view7f0a007a;

    private View view7f0a03b3;

    private View view7f0a0165;

    private View view7f0a01de;

    @UiThread
    public TwoFactorAuthActivity_ViewBinding(TwoFactorAuthActivity target) {
        // Searches the whole window hierarchy, so the activity's layout must already be set, or
        // the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoFactorAuthActivity_ViewBinding(final TwoFactorAuthActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the quoted text is used only in that
        // exception's message.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edtVerificationCode, "field 'edtVerificationCode'", EditText.class);
        // One lookup serves both the field and the click target; castView checks that the view
        // really is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lnClearText, "field 'lnClearText' and method 'onViewClicked'");
        target.lnClearText = Utils.castView(view, R.id.lnClearText, "field 'lnClearText'", LinearLayout.class);
        view7f0a01e6 = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so rapid taps call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners forward to the same onViewClicked, which must tell them apart
                // by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.lnVerificationCode = Utils.findRequiredViewAsType(source, R.id.lnVerificationCode, "field 'lnVerificationCode'", LinearLayout.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvAnotherWay, "field 'tvAnotherWay' and method 'onViewClicked'");
        target.tvAnotherWay = Utils.castView(view, R.id.tvAnotherWay, "field 'tvAnotherWay'", TextView.class);
        view7f0a03ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
        view7f0a007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBackToLogin, "field 'tvBackToLogin' and method 'onViewClicked'");
        target.tvBackToLogin = Utils.castView(view, R.id.tvBackToLogin, "field 'tvBackToLogin'", TextView.class);
        view7f0a03b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lnMainContent = Utils.findRequiredViewAsType(source, R.id.lnMainContent, "field 'lnMainContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        view7f0a0165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lnBackground gets only a click listener and no activity field, so unbind has no field to
        // clear for it.
        view = Utils.findRequiredView(source, R.id.lnBackground, "method 'onViewClicked'");
        view7f0a01de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target makes any later unbind hit the exception.
        TwoFactorAuthActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's view references so they no longer point at views after unbinding.
        target.viewStatusBar = null;
        target.tvTitle = null;
        target.edtVerificationCode = null;
        target.lnClearText = null;
        target.lnVerificationCode = null;
        target.tvError = null;
        target.cbCheck = null;
        target.tvAnotherWay = null;
        target.btnLogin = null;
        target.tvBackToLogin = null;
        target.lnMainContent = null;
        target.scrollView = null;
        target.ivBack = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, which
        // reference the activity.
        view7f0a01e6.setOnClickListener(null);
        view7f0a01e6 = null;
        view7f0a03ab.setOnClickListener(null);
        view7f0a03ab = null;
        view7f0a007a.setOnClickListener(null);
        view7f0a007a = null;
        view7f0a03b3.setOnClickListener(null);
        view7f0a03b3 = null;
        view7f0a0165.setOnClickListener(null);
        view7f0a0165 = null;
        view7f0a01de.setOnClickListener(null);
        view7f0a01de = null;
    }
}
