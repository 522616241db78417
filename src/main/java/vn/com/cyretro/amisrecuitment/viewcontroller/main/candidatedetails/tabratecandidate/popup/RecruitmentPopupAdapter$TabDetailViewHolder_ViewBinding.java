/*
 * Unbinder for RecruitmentPopupAdapter's row holder. The constructor looks up the two icons, the
 * title text and the row container in the item view and assigns them to the holder. unbind clears
 * all four fields and its own target.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class RecruitmentPopupAdapter$TabDetailViewHolder_ViewBinding implements Unbinder {
  private RecruitmentPopupAdapter.TabDetailViewHolder target;

  @UiThread
  public RecruitmentPopupAdapter$TabDetailViewHolder_ViewBinding(
      RecruitmentPopupAdapter.TabDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a mismatched item
    // layout fails here rather than later in binData.
    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imvIcon, "field 'imvIcon'", AppCompatImageView.class);
    target.imvIconEnd = Utils.findRequiredViewAsType(source, R.id.imvIconEnd, "field 'imvIconEnd'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.lnFilterItem, "field 'lnFilterItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentPopupAdapter.TabDetailViewHolder target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder keeps no references to the item layout's views.
    target.imvIcon = null;
    target.imvIconEnd = null;
    target.tvContent = null;
    target.lnFilterItem = null;
  }
}
