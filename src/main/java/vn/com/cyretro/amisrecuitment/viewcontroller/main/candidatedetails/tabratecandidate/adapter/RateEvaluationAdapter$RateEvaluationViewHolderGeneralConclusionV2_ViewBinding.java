/*
 * Binds the single ButtonRate of
 * RateEvaluationAdapter.RateEvaluationViewHolderGeneralConclusionV2, taken from the
 * item_rate_general_conclusion layout, and releases it in unbind.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.button.ButtonRate;

public class RateEvaluationAdapter$RateEvaluationViewHolderGeneralConclusionV2_ViewBinding implements Unbinder {
  private RateEvaluationAdapter.RateEvaluationViewHolderGeneralConclusionV2 target;

  @UiThread
  public RateEvaluationAdapter$RateEvaluationViewHolderGeneralConclusionV2_ViewBinding(
      RateEvaluationAdapter.RateEvaluationViewHolderGeneralConclusionV2 target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field name if btnGeneralConclusion is absent or
    // is not a ButtonRate.
    target.btnGeneralConclusion = Utils.findRequiredViewAsType(source, R.id.btnGeneralConclusion, "field 'btnGeneralConclusion'", ButtonRate.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateEvaluationAdapter.RateEvaluationViewHolderGeneralConclusionV2 target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGeneralConclusion = null;
  }
}
