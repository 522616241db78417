/*
 * Binds the child views of a calendar row into the fields of a CalendarAdapter.CalendarViewHolder,
 * and clears them again on request. The constructor finds each view by id in the given source view
 * and stores it in the holder's matching field. unbind nulls those same eight fields and can
 * succeed once per binding object.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.adapter;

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

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it becomes null after unbind.
   */
  private CalendarAdapter.CalendarViewHolder target;

  @UiThread
  public CalendarAdapter$CalendarViewHolder_ViewBinding(CalendarAdapter.CalendarViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type. The quoted string names the field in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTypeInterview = Utils.findRequiredViewAsType(source, R.id.tvTypeInterview, "field 'tvTypeInterview'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", CircleImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.lnDetailCalendar = Utils.findRequiredViewAsType(source, R.id.lnDetailCalendar, "field 'lnDetailCalendar'", CustomLinearLayoutView.class);
    target.rlDetailCandidate = Utils.findRequiredViewAsType(source, R.id.rlDetailCandidate, "field 'rlDetailCandidate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.CalendarViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding object supports a single
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call stops at the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.tvTime = null;
    target.tvTypeInterview = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivStatus = null;
    target.tvPosition = null;
    target.lnDetailCalendar = null;
    target.rlDetailCandidate = null;
  }
}
