/*
 * Unbinder for RateEvaluationViewHolderHeader. Construction finds tvHeader in the source view and
 * stores it on the holder, and unbind releases it.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class RateEvaluationViewHolderHeader_ViewBinding implements Unbinder {
  private RateEvaluationViewHolderHeader target;

  @UiThread
  public RateEvaluationViewHolderHeader_ViewBinding(RateEvaluationViewHolderHeader target,
      View source) {
    this.target = target;

    // Throws when the layout lacks tvHeader or that view is not a TextView.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateEvaluationViewHolderHeader target = this.target;
    // Target is cleared before the view field, so a repeated unbind fails here rather than
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
