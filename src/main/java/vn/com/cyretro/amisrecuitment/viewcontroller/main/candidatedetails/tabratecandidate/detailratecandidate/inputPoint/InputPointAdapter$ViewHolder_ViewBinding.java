/*
 * Butter Knife binding that fills a score row holder's name, weight and score views from the row
 * layout, then clears them again on unbind.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.inputPoint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class InputPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InputPointAdapter.ViewHolder target;

  @UiThread
  public InputPointAdapter$ViewHolder_ViewBinding(InputPointAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.etScore, "field 'etScore'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPointAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.tvName = null;
    target.tvWeight = null;
    target.etScore = null;
  }
}
