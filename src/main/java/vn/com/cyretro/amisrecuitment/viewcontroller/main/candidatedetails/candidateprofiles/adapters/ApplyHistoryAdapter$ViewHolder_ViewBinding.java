/*
 * Fills the ApplyHistoryAdapter row holder's view fields from the row's view by id, and unbind
 * clears them again. Each lookup is required: a missing id or a view of another class makes Utils
 * throw during construction. No listeners are attached here, so unbind only nulls fields. Calling
 * unbind twice throws because target is already null.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.processviews.ProcessView;

public class ApplyHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyHistoryAdapter.ViewHolder target;

  @UiThread
  public ApplyHistoryAdapter$ViewHolder_ViewBinding(ApplyHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvApplyPosition = Utils.findRequiredViewAsType(source, R.id.tvApplyPosition, "field 'tvApplyPosition'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.icCheck = Utils.findRequiredViewAsType(source, R.id.icCheck, "field 'icCheck'", ImageView.class);
    target.tvApplyLevel = Utils.findRequiredViewAsType(source, R.id.tvApplyLevel, "field 'tvApplyLevel'", TextView.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tvApplyStatus, "field 'tvApplyStatus'", TextView.class);
    target.ivApplyStatus = Utils.findRequiredViewAsType(source, R.id.ivApplyStatus, "field 'ivApplyStatus'", AppCompatImageView.class);
    target.pvProcess = Utils.findRequiredViewAsType(source, R.id.pvProcess, "field 'pvProcess'", ProcessView.class);
    // line and lineApplyStatus are bound as plain View without a cast, since the holder only
    // toggles their visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.lineApplyStatus = Utils.findRequiredView(source, R.id.lineApplyStatus, "field 'lineApplyStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyPosition = null;
    target.tvDate = null;
    target.icCheck = null;
    target.tvApplyLevel = null;
    target.tvApplyStatus = null;
    target.ivApplyStatus = null;
    target.pvProcess = null;
    target.line = null;
    target.lineApplyStatus = null;
  }
}
