/*
 * Finds the six views of a user menu row (icon, label, right image, divider line, language label
 * and point label) and stores them in the holder; unbind nulls them all again and may run only
 * once.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.line.CustomViewLine;

public class UserAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.UserViewHolder target;

  @UiThread
  public UserAdapter$UserViewHolder_ViewBinding(UserAdapter.UserViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is absent or the view has a
    // different type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CustomImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", CustomImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", CustomViewLine.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tvItemMisaPoint = Utils.findRequiredViewAsType(source, R.id.tvItemMisaPoint, "field 'tvItemMisaPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.UserViewHolder target = this.target;
    // Unbinding twice throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvItem = null;
    target.ivRight = null;
    target.line = null;
    target.tvLanguage = null;
    target.tvItemMisaPoint = null;
  }
}
