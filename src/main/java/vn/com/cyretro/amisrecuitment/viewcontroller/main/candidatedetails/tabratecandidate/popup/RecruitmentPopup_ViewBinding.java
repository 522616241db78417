/*
 * Unbinder for RecruitmentPopup. The constructor fills rvPopupList from the popup view, and unbind
 * releases it along with the stored target.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class RecruitmentPopup_ViewBinding implements Unbinder {
  private RecruitmentPopup target;

  @UiThread
  public RecruitmentPopup_ViewBinding(RecruitmentPopup target, View source) {
    this.target = target;

    // Throws when the layout has no RecyclerView under rvPopupList.
    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentPopup target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
