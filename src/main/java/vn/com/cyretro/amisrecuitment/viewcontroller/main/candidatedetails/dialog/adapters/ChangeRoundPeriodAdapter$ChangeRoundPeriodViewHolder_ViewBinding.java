/*
 * Connects a ChangeRoundPeriodAdapter.ChangeRoundPeriodViewHolder to its period row layout. The
 * constructor finds four views by id in the source view and stores them in the holder: the period
 * name text, the nested list of rounds, the expand/collapse area and its arrow icon. unbind sets
 * those four fields back to null. Each lookup throws, naming the field, if the view is absent or
 * is of another type.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class ChangeRoundPeriodAdapter$ChangeRoundPeriodViewHolder_ViewBinding implements Unbinder {
  private ChangeRoundPeriodAdapter.ChangeRoundPeriodViewHolder target;

  @UiThread
  public ChangeRoundPeriodAdapter$ChangeRoundPeriodViewHolder_ViewBinding(
      ChangeRoundPeriodAdapter.ChangeRoundPeriodViewHolder target, View source) {
    this.target = target;

    target.tvPeriodName = Utils.findRequiredViewAsType(source, R.id.tvPeriodName, "field 'tvPeriodName'", AppCompatTextView.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rlExpand, "field 'rlExpand'", RelativeLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRoundPeriodAdapter.ChangeRoundPeriodViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeriodName = null;
    target.rcvData = null;
    target.rlExpand = null;
    target.ivExpand = null;
  }
}
