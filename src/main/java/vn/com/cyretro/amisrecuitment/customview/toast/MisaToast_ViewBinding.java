/*
 * Looks up the required message TextView in the source view, stores it on the target, and clears
 * that field again on unbind; because the target reference is nulled first, a second unbind
 * throws.
 */
package vn.com.cyretro.amisrecuitment.customview.toast;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Binds the message text of the custom toast view.
 */
public class MisaToast_ViewBinding implements Unbinder {
  private MisaToast target;

  @UiThread
  public MisaToast_ViewBinding(MisaToast target, View source) {
    this.target = target;

    // Throws if R.id.tvMessage is missing from source or is not a TextView, so a layout mismatch
    // fails here at bind time.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisaToast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
  }
}
