/*
 * Wires the nine views of RateEvaluationAdapter.RateEvaluationViewHolderGeneralConclusion,
 * inflated from item_tab_candidate_rate_v2, to the holder's fields and clears them in unbind.
 * Unlike the default row's binding it has no ratingBar, tvRate or tvInterview, so the v2 layout
 * needs only the ids listed here. The holder keeps these references from construction until unbind
 * runs, which it may do once.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;

public class RateEvaluationAdapter$RateEvaluationViewHolderGeneralConclusion_ViewBinding implements Unbinder {
  private RateEvaluationAdapter.RateEvaluationViewHolderGeneralConclusion target;

  @UiThread
  public RateEvaluationAdapter$RateEvaluationViewHolderGeneralConclusion_ViewBinding(
      RateEvaluationAdapter.RateEvaluationViewHolderGeneralConclusion target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, throws
    // IllegalStateException with the quoted field name, and fields assigned on earlier lines stay
    // set.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // ivPass is cast to the app's CustomImageView, so the view in the layout must be that class or
    // a subclass of it.
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.ivPass, "field 'ivPass'", CustomImageView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tvPass, "field 'tvPass'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    target.lnPass = Utils.findRequiredViewAsType(source, R.id.lnPass, "field 'lnPass'", LinearLayout.class);
    target.imgOnlineExam = Utils.findRequiredViewAsType(source, R.id.imgOnlineExam, "field 'imgOnlineExam'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateEvaluationAdapter.RateEvaluationViewHolderGeneralConclusion target = this.target;
    // Fails on a second call, since target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvDescription = null;
    target.ivPass = null;
    target.tvPass = null;
    target.tvDate = null;
    target.ivMore = null;
    target.lnPass = null;
    target.imgOnlineExam = null;
  }
}
