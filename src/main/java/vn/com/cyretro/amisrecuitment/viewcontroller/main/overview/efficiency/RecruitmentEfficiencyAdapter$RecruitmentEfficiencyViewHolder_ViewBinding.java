/*
 * Attaches the views of one RecruitmentEfficiencyViewHolder row to the holder's fields by finding
 * each one by id in the row view, and releases them in unbind. The holder's binData later reads
 * the two text views, and the adapter reads the two progress bars, so all of them must be attached
 * before the first bind.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.efficiency;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class RecruitmentEfficiencyAdapter$RecruitmentEfficiencyViewHolder_ViewBinding implements Unbinder {
  private RecruitmentEfficiencyAdapter.RecruitmentEfficiencyViewHolder target;

  @UiThread
  public RecruitmentEfficiencyAdapter$RecruitmentEfficiencyViewHolder_ViewBinding(
      RecruitmentEfficiencyAdapter.RecruitmentEfficiencyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row view or the view has a different type,
    // so a layout change fails when the row is created.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.progressNeedRecruited = Utils.findRequiredViewAsType(source, R.id.progressNeedRecruited, "field 'progressNeedRecruited'", ProgressBar.class);
    target.lnOne = Utils.findRequiredViewAsType(source, R.id.lnOne, "field 'lnOne'", LinearLayout.class);
    target.progressRecruited = Utils.findRequiredViewAsType(source, R.id.progressRecruited, "field 'progressRecruited'", ProgressBar.class);
    target.lnTwo = Utils.findRequiredViewAsType(source, R.id.lnTwo, "field 'lnTwo'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentEfficiencyAdapter.RecruitmentEfficiencyViewHolder target = this.target;
    // The first unbind clears target, so a repeated call throws here instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released; the holder should not be bound
    // again afterwards.
    target.tvUser = null;
    target.progressNeedRecruited = null;
    target.lnOne = null;
    target.progressRecruited = null;
    target.lnTwo = null;
    target.tvTotalCount = null;
  }
}
