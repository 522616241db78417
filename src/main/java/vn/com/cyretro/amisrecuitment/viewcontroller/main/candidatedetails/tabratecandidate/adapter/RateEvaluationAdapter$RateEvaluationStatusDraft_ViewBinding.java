/*
 * Wires the seven views of RateEvaluationAdapter.RateEvaluationStatusDraft to the holder's fields
 * and releases them in unbind. It looks up the same ids as the status-4 binding, because the
 * adapter inflates item_rate_candidate_status_4 for both holders. The binding keeps the holder
 * only until unbind, which nulls every field.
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

public class RateEvaluationAdapter$RateEvaluationStatusDraft_ViewBinding implements Unbinder {
  private RateEvaluationAdapter.RateEvaluationStatusDraft target;

  @UiThread
  public RateEvaluationAdapter$RateEvaluationStatusDraft_ViewBinding(
      RateEvaluationAdapter.RateEvaluationStatusDraft target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, citing the quoted field, when an id is
    // missing or its view has a different type.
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
    RateEvaluationAdapter.RateEvaluationStatusDraft target = this.target;
    // Guards against a repeated unbind: target is cleared before the fields, so a second call
    // finds null and throws.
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
