/*
 * Wires the seven views of RateEvaluationAdapter.RateEvaluationStatus4ViewHolder to the holder's
 * fields, and clears them again in unbind. ButterKnife.bind finds this class from the holder's
 * binary name plus the _ViewBinding suffix, so the name must keep its $ form. The constructor
 * fills each field once. unbind is the only way to drop those references, and it can run only once
 * per binding.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.button.ButtonRate;

public class RateEvaluationAdapter$RateEvaluationStatus4ViewHolder_ViewBinding implements Unbinder {
  private RateEvaluationAdapter.RateEvaluationStatus4ViewHolder target;

  @UiThread
  public RateEvaluationAdapter$RateEvaluationStatus4ViewHolder_ViewBinding(
      RateEvaluationAdapter.RateEvaluationStatus4ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view has another type. The layout must therefore hold all seven ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInterview = Utils.findRequiredViewAsType(source, R.id.tvInterview, "field 'tvInterview'", TextView.class);
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tvRequest, "field 'tvRequest'", TextView.class);
    target.tvDateRequest = Utils.findRequiredViewAsType(source, R.id.tvDateRequest, "field 'tvDateRequest'", TextView.class);
    target.btnRate = Utils.findRequiredViewAsType(source, R.id.btnRate, "field 'btnRate'", ButtonRate.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateEvaluationAdapter.RateEvaluationStatus4ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvInterview = null;
    target.tvRequest = null;
    target.tvDateRequest = null;
    target.btnRate = null;
    target.ivMore = null;
  }
}
