/*
 * Binds the tag row holder's single tvTag field from its view and clears it again in unbind. The
 * lookup throws if tvTag is missing or is not a TextView, and a second unbind throws because
 * target is already null.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class ApplyTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyTagAdapter.ViewHolder target;

  @UiThread
  public ApplyTagAdapter$ViewHolder_ViewBinding(ApplyTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
