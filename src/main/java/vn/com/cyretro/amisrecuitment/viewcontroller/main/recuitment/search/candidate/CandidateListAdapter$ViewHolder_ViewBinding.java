/*
 * Connects a CandidateListAdapter.ViewHolder to the views of one inflated row: the constructor
 * finds each view by id in source and stores it in the holder's fields, and unbind sets those
 * fields back to null.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;

public class CandidateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CandidateListAdapter.ViewHolder target;

  @UiThread
  public CandidateListAdapter$ViewHolder_ViewBinding(CandidateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view has another class,
    // and the quoted field name appears in that error.
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imvAvatar, "field 'imvAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvJobPositionName = Utils.findRequiredViewAsType(source, R.id.tvJobPositionName, "field 'tvJobPositionName'", TextView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateListAdapter.ViewHolder target = this.target;
    // unbind may run only once, because target is cleared here and a repeat call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAvatar = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvJobPositionName = null;
    target.viewStatus = null;
  }
}
