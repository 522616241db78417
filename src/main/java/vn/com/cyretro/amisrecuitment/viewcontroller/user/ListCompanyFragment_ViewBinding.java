/*
 * Binds the fragment's toolbar and list fields to views looked up by id in the given root view,
 * and fails if either view is missing or has the wrong type. Unbinding sets both fields back to
 * null.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;

public class ListCompanyFragment_ViewBinding implements Unbinder {
  private ListCompanyFragment target;

  @UiThread
  public ListCompanyFragment_ViewBinding(ListCompanyFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCompanyFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvData = null;
  }
}
