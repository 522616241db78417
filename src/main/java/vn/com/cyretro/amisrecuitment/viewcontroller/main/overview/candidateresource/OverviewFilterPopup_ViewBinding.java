/*
 * Binds the popup's single RecyclerView field to the view with id rvPopupList in the popup layout,
 * and clears it on unbind. The lookup throws if that view is missing or is not a RecyclerView. A
 * second unbind throws because target is already null.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.candidateresource;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class OverviewFilterPopup_ViewBinding implements Unbinder {
  private OverviewFilterPopup target;

  @UiThread
  public OverviewFilterPopup_ViewBinding(OverviewFilterPopup target, View source) {
    this.target = target;

    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewFilterPopup target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null fields on a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
