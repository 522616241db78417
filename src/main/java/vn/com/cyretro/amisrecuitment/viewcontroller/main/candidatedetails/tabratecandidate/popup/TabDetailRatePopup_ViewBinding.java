/*
 * Binds the popup's rvPopupList field to the RecyclerView with that id in the popup layout, and
 * clears it on unbind. A second unbind throws IllegalStateException, because the first one nulls
 * the target reference.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class TabDetailRatePopup_ViewBinding implements Unbinder {
  private TabDetailRatePopup target;

  @UiThread
  public TabDetailRatePopup_ViewBinding(TabDetailRatePopup target, View source) {
    this.target = target;

    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDetailRatePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
