/*
 * Attaches DialogMessage's message, cancel and reject text views from the inflated layout and
 * clears them on unbind.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class DialogMessage_ViewBinding implements Unbinder {
    private DialogMessage target;

    @UiThread
    public DialogMessage_ViewBinding(DialogMessage target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is missing or is not a TextView; fields
        // looked up before a failure stay set.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogMessage target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.tvCancel = null;
        target.tvReject = null;
    }
}
