/*
 * Uses ButterKnife to look up the tvContent and lnFilterItem views for a filter row holder, and
 * sets both fields back to null on unbind.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class RecruitmentFilterItemViewHolder_ViewBinding implements Unbinder {
  private RecruitmentFilterItemViewHolder target;

  @UiThread
  public RecruitmentFilterItemViewHolder_ViewBinding(RecruitmentFilterItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or if the view found there has a different
    // type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.lnFilterItem, "field 'lnFilterItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentFilterItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of running
    // again.
    this.target = null;

    target.tvContent = null;
    target.lnFilterItem = null;
  }
}
