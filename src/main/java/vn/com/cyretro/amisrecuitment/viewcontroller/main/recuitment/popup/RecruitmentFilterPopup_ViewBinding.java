/*
 * Uses ButterKnife to connect RecruitmentFilterPopup's rvPopupList field to the view with id
 * rvPopupList in the source view, and clears the field on unbind.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class RecruitmentFilterPopup_ViewBinding implements Unbinder {
  private RecruitmentFilterPopup target;

  @UiThread
  public RecruitmentFilterPopup_ViewBinding(RecruitmentFilterPopup target, View source) {
    this.target = target;

    // Throws when the view is missing from the source or is not a RecyclerView.
    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentFilterPopup target = this.target;
    // After the first unbind the target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
