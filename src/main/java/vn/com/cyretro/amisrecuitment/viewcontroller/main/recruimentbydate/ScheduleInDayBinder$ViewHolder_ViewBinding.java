/*
 * Connects the fields of ScheduleInDayBinder.ViewHolder to the views of an inflated item layout
 * through ButterKnife's Unbinder contract. The constructor looks up each view by id and casts it
 * to the field's type. unbind() reverses this by dropping the holder reference and setting every
 * field to null, so the views can be released.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class ScheduleInDayBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder between construction and unbind(); once it is null, the binding counts
   * as cleared.
   */
  private ScheduleInDayBinder.ViewHolder target;

  @UiThread
  public ScheduleInDayBinder$ViewHolder_ViewBinding(ScheduleInDayBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and of this type to exist; the quoted field name
    // only appears in the error ButterKnife raises when it does not.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTypeInterview = Utils.findRequiredViewAsType(source, R.id.tvTypeInterview, "field 'tvTypeInterview'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", CircleImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.lnDetailCalendar = Utils.findRequiredViewAsType(source, R.id.lnDetailCalendar, "field 'lnDetailCalendar'", CustomLinearLayoutView.class);
    target.rlDetailCandidate = Utils.findRequiredViewAsType(source, R.id.rlDetailCandidate, "field 'rlDetailCandidate'", RelativeLayout.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", CustomLinearLayoutView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleInDayBinder.ViewHolder target = this.target;
    // A second call to unbind() fails here instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields means any later unbind() call sees null and throws.
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.tvTypeInterview = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivStatus = null;
    target.tvPosition = null;
    target.lnDetailCalendar = null;
    target.rlDetailCandidate = null;
    target.lnContent = null;
  }
}
