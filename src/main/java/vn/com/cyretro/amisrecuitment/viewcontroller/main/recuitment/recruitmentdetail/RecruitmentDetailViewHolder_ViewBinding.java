/*
 * Looks up the views of RecruitmentDetailViewHolder by id and stores them in its fields, and
 * clears those fields again on unbind. ButterKnife.bind in the holder's constructor creates an
 * instance of this class for the holder's item view.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class RecruitmentDetailViewHolder_ViewBinding implements Unbinder {
  private RecruitmentDetailViewHolder target;

  @UiThread
  public RecruitmentDetailViewHolder_ViewBinding(RecruitmentDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type, so
    // layout changes show up when the holder is created.
    target.lnSection = Utils.findRequiredViewAsType(source, R.id.lnSection, "field 'lnSection'", LinearLayout.class);
    target.imvDecorate = Utils.findRequiredViewAsType(source, R.id.imvDecorate, "field 'imvDecorate'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imvArrow = Utils.findRequiredViewAsType(source, R.id.imvArrow, "field 'imvArrow'", AppCompatImageView.class);
    target.rvCandidate = Utils.findRequiredViewAsType(source, R.id.rvCandidate, "field 'rvCandidate'", RecyclerView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tvViewMore, "field 'tvViewMore'", TextView.class);
    target.vSeparatorTitle = Utils.findRequiredView(source, R.id.vSeparatorTitle, "field 'vSeparatorTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentDetailViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the holder's fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnSection = null;
    target.imvDecorate = null;
    target.tvTitle = null;
    target.imvArrow = null;
    target.rvCandidate = null;
    target.tvViewMore = null;
    target.vSeparatorTitle = null;
  }
}
