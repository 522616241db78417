/*
 * Binds MarkAllAsReadNotifyPopup's rvPopupList field to the view with that id under the given
 * layout. unbind later clears both that field and the stored popup.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.popup.markallread;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class MarkAllAsReadNotifyPopup_ViewBinding implements Unbinder {
  private MarkAllAsReadNotifyPopup target;

  @UiThread
  public MarkAllAsReadNotifyPopup_ViewBinding(MarkAllAsReadNotifyPopup target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not a RecyclerView.
    target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkAllAsReadNotifyPopup target = this.target;
    // The target is nulled on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPopupList = null;
  }
}
