/*
 * Wires the views of one recruitment row into the fields of a RecruimentAdapter.ViewHolder, and
 * later clears them. The constructor looks up each view by id inside the row's root view and
 * stores it in the matching field. unbind drops the target and nulls every field, so the holder no
 * longer references the row's views.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class RecruimentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecruimentAdapter.ViewHolder target;

  @UiThread
  public RecruimentAdapter$ViewHolder_ViewBinding(RecruimentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout. A
    // typed lookup also throws if the view has another type. vSeparator and viewLine are kept as
    // plain View.
    target.imvState = Utils.findRequiredViewAsType(source, R.id.imvState, "field 'imvState'", ImageView.class);
    target.tvDivisionName = Utils.findRequiredViewAsType(source, R.id.tvDivisionName, "field 'tvDivisionName'", TextView.class);
    target.vSeparator = Utils.findRequiredView(source, R.id.vSeparator, "field 'vSeparator'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvJobPositionName = Utils.findRequiredViewAsType(source, R.id.tvJobPositionName, "field 'tvJobPositionName'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
    target.tvCandidateTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvCandidateTotalAmount, "field 'tvCandidateTotalAmount'", TextView.class);
    target.tvCandidateAmountNew = Utils.findRequiredViewAsType(source, R.id.tvCandidateAmountNew, "field 'tvCandidateAmountNew'", TextView.class);
    target.lnNeedRecruit = Utils.findRequiredViewAsType(source, R.id.lnNeedRecruit, "field 'lnNeedRecruit'", LinearLayout.class);
    target.tvTotalNeed = Utils.findRequiredViewAsType(source, R.id.tvTotalNeed, "field 'tvTotalNeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruimentAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvState = null;
    target.tvDivisionName = null;
    target.vSeparator = null;
    target.viewLine = null;
    target.tvJobPositionName = null;
    target.tvDepartmentName = null;
    target.tvCandidateTotalAmount = null;
    target.tvCandidateAmountNew = null;
    target.lnNeedRecruit = null;
    target.tvTotalNeed = null;
  }
}
