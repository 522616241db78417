/*
 * Wires the typing-email activity to its layout: the constructor looks up the required views,
 * stores them in the activity's fields and attaches debounced click listeners that all forward to
 * the activity's single onClick method. The eight clickable views are also kept in this object's
 * own fields so unbind can detach their listeners. unbind clears the activity fields and listeners
 * and may be called only once; a second call throws.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinalwb.are.AREditor;
import com.google.android.flexbox.FlexboxLayout;

import vn.com.cyretro.amisrecuitment.R;

public class TypingEmailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private TypingEmailActivity target;

    /**
     * This and the seven fields below hold the clicked views only so unbind can remove their
     * listeners; they are private to this binding.
     */
    private View view7f0a0160;

    private View view7f0a01e4;

    private View view7f0a016b;

    private View view7f0a0161;

    private View view7f0a01a1;

    private View view7f0a01e1;

    private View view7f0a01dc;

    private View view7f0a0211;

    @UiThread
    public TypingEmailActivity_ViewBinding(TypingEmailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TypingEmailActivity_ViewBinding(final TypingEmailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method when the id
        // is missing, so a layout without any of these ids fails here rather than later with a
        // null.
        view = Utils.findRequiredView(source, R.id.ivArrowExtends, "field 'ivArrowExtends' and method 'onClick'");
        target.ivArrowExtends = Utils.castView(view, R.id.ivArrowExtends, "field 'ivArrowExtends'", ImageView.class);
        view7f0a0160 = view;
        // Debouncing drops rapid repeat taps; every listener in this constructor forwards to the
        // same target.onClick, so the activity must tell the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound without a click handler are only looked up and cast to the declared type; a
        // type mismatch in the layout raises an exception here.
        target.lnExpand = Utils.findRequiredViewAsType(source, R.id.lnExpand, "field 'lnExpand'", LinearLayout.class);
        target.flbContainerCC = Utils.findRequiredViewAsType(source, R.id.flbContainerCC, "field 'flbContainerCC'", FlexboxLayout.class);
        target.flbContainerBCC = Utils.findRequiredViewAsType(source, R.id.flbContainerBCC, "field 'flbContainerBCC'", FlexboxLayout.class);
        target.flbContainerTo = Utils.findRequiredViewAsType(source, R.id.flbContainerTo, "field 'flbContainerTo'", FlexboxLayout.class);
        target.edtCC = Utils.findRequiredViewAsType(source, R.id.edtCC, "field 'edtCC'", EditText.class);
        target.edtBCC = Utils.findRequiredViewAsType(source, R.id.edtBCC, "field 'edtBCC'", EditText.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
        target.edtSubject = Utils.findRequiredViewAsType(source, R.id.edtSubject, "field 'edtSubject'", EditText.class);
        target.edtTo = Utils.findRequiredViewAsType(source, R.id.edtTo, "field 'edtTo'", EditText.class);
        target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tvTemplate, "field 'tvTemplate'", TextView.class);
        target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", AREditor.class);
        target.lnContainer = Utils.findRequiredViewAsType(source, R.id.lnContainer, "field 'lnContainer'", LinearLayout.class);
        // lnChooseTemplate, like ivArrowExtends, is both stored on the activity and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.lnChooseTemplate, "field 'lnChooseTemplate' and method 'onClick'");
        target.lnChooseTemplate = Utils.castView(view, R.id.lnChooseTemplate, "field 'lnChooseTemplate'", LinearLayout.class);
        view7f0a01e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views get only click listeners; the activity holds no field for them,
        // so they are reachable afterwards only through this binding's fields.
        view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
        view7f0a016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAttack, "method 'onClick'");
        view7f0a0161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSend, "method 'onClick'");
        view7f0a01a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnCC, "method 'onClick'");
        view7f0a01e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnBCC, "method 'onClick'");
        view7f0a01dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnRecipientEmail, "method 'onClick'");
        view7f0a0211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local and nulling the field first makes a repeated unbind hit
        // the exception below instead of touching released views.
        TypingEmailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its references to the layout after unbinding.
        target.ivArrowExtends = null;
        target.lnExpand = null;
        target.flbContainerCC = null;
        target.flbContainerBCC = null;
        target.flbContainerTo = null;
        target.edtCC = null;
        target.edtBCC = null;
        target.edtContent = null;
        target.edtSubject = null;
        target.edtTo = null;
        target.tvTemplate = null;
        target.editor = null;
        target.lnContainer = null;
        target.lnChooseTemplate = null;

        // Each listener is detached before its reference is dropped so the anonymous listeners,
        // which capture the activity, no longer link the views to it.
        view7f0a0160.setOnClickListener(null);
        view7f0a0160 = null;
        view7f0a01e4.setOnClickListener(null);
        view7f0a01e4 = null;
        view7f0a016b.setOnClickListener(null);
        view7f0a016b = null;
        view7f0a0161.setOnClickListener(null);
        view7f0a0161 = null;
        view7f0a01a1.setOnClickListener(null);
        view7f0a01a1 = null;
        view7f0a01e1.setOnClickListener(null);
        view7f0a01e1 = null;
        view7f0a01dc.setOnClickListener(null);
        view7f0a01dc = null;
        view7f0a0211.setOnClickListener(null);
        view7f0a0211 = null;
    }
}
