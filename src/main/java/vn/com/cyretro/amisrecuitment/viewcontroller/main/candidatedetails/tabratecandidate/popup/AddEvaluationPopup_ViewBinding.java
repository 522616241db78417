/*
 * Unbinder for AddEvaluationPopup that assigns its rvPopupList field from the popup's root view
 * and nulls it on unbind.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class AddEvaluationPopup_ViewBinding implements Unbinder {
  private AddEvaluationPopup target;

  @UiThread
  public AddEvaluationPopup_ViewBinding(AddEvaluationPopup target, View source) {
    this.target = target;

    // Throws if the inflated layout has no RecyclerView with id rvPopupList.
    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEvaluationPopup target = this.target;
    // Stops a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
