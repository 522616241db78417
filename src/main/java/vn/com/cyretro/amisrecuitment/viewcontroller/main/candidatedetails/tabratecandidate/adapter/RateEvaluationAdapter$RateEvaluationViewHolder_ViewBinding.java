/*
 * Wires the twelve views of RateEvaluationAdapter.RateEvaluationViewHolder, the default row built
 * from item_tab_candidate_rate, to the holder's fields and clears them in unbind. ButterKnife.bind
 * reaches this class through the holder's binary name plus the _ViewBinding suffix. This is the
 * largest set of ids among the adapter's bindings, since the default row shows stars, a score, a
 * pass result and an online-exam icon.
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
import vn.com.cyretro.materialratingbar.MaterialRatingBar;

public class RateEvaluationAdapter$RateEvaluationViewHolder_ViewBinding implements Unbinder {
  private RateEvaluationAdapter.RateEvaluationViewHolder target;

  @UiThread
  public RateEvaluationAdapter$RateEvaluationViewHolder_ViewBinding(
      RateEvaluationAdapter.RateEvaluationViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view type differs. The holder's findViewByID catches that, so the fields
    // after the failing line stay null.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInterview = Utils.findRequiredViewAsType(source, R.id.tvInterview, "field 'tvInterview'", TextView.class);
    // ratingBar must be a MaterialRatingBar, because the holder calls setRating on it with the
    // truncated score.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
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
    RateEvaluationAdapter.RateEvaluationViewHolder target = this.target;
    // unbind may run once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvInterview = null;
    target.ratingBar = null;
    target.tvRate = null;
    target.tvDescription = null;
    target.ivPass = null;
    target.tvPass = null;
    target.tvDate = null;
    target.ivMore = null;
    target.lnPass = null;
    target.imgOnlineExam = null;
  }
}
