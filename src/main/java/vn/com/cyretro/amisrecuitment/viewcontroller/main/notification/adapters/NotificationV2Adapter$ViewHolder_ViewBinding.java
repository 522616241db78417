/*
 * Binds a NotificationV2Adapter.ViewHolder to one row's views. The constructor finds four views by
 * id inside source and stores them in the holder's fields. unbind sets those fields to null and
 * drops the holder, so it can run only once.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;

public class NotificationV2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationV2Adapter.ViewHolder target;

  @UiThread
  public NotificationV2Adapter$ViewHolder_ViewBinding(NotificationV2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or if the view is not of the given
    // class. The quoted field name goes into that error message.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationV2Adapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.ivAvatar = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
