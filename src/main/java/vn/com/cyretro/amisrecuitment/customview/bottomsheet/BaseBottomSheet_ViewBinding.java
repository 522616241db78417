/*
 * Finds the RecyclerView with id rcvData in the given view and stores it in
 * BaseBottomSheet.rcvData, failing if it is absent or of another class. unbind clears that field
 * and throws if it is called a second time.
 */
package vn.com.cyretro.amisrecuitment.customview.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class BaseBottomSheet_ViewBinding implements Unbinder {
  private BaseBottomSheet target;

  @UiThread
  public BaseBottomSheet_ViewBinding(BaseBottomSheet target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
  }
}
