/*
 * Unbinder for AddEvaluationAdapter's row holder. It binds the holder's tvContent field to the
 * view with id tvTittle and clears it again in unbind.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class AddEvaluationAdapter$TabDetailViewHolder_ViewBinding implements Unbinder {
  private AddEvaluationAdapter.TabDetailViewHolder target;

  @UiThread
  public AddEvaluationAdapter$TabDetailViewHolder_ViewBinding(
      AddEvaluationAdapter.TabDetailViewHolder target, View source) {
    this.target = target;

    // The field name and the view id differ here. The quoted string names the field, not the id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEvaluationAdapter.TabDetailViewHolder target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
