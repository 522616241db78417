/*
 * Unbinder that ButterKnife.bind uses for RateEvaluationViewHolderGeneralConclusion. The
 * constructor looks up btnGeneralConclusion in the source view and assigns it to the holder, and
 * unbind clears both that field and its own target reference.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.button.ButtonRate;

public class RateEvaluationViewHolderGeneralConclusion_ViewBinding implements Unbinder {
  private RateEvaluationViewHolderGeneralConclusion target;

  @UiThread
  public RateEvaluationViewHolderGeneralConclusion_ViewBinding(
      RateEvaluationViewHolderGeneralConclusion target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a ButtonRate, so a
    // wrong layout fails at this lookup.
    target.btnGeneralConclusion = Utils.findRequiredViewAsType(source, R.id.btnGeneralConclusion, "field 'btnGeneralConclusion'", ButtonRate.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateEvaluationViewHolderGeneralConclusion target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGeneralConclusion = null;
  }
}
