/*
 * Binds the thirteen annotated view fields of OverviewEmailViewHolder by looking each ID up under
 * the given source view, and clears them again on unbind. The constructor sets target and all
 * fields; unbind can succeed only once per instance.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;

public class OverviewEmailViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private OverviewEmailViewHolder target;

  @UiThread
  public OverviewEmailViewHolder_ViewBinding(OverviewEmailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the ID is missing under
    // source or the view has another type, so layout and holder must agree.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tvSender, "field 'tvSender'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.lnTo = Utils.findRequiredViewAsType(source, R.id.lnTo, "field 'lnTo'", LinearLayout.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.lnSender = Utils.findRequiredViewAsType(source, R.id.lnSender, "field 'lnSender'", LinearLayout.class);
    target.tvFromEmail = Utils.findRequiredViewAsType(source, R.id.tvFromEmail, "field 'tvFromEmail'", TextView.class);
    target.tvToEmail = Utils.findRequiredViewAsType(source, R.id.tvToEmail, "field 'tvToEmail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewEmailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first; any later unbind then hits the check above.
    this.target = null;

    // Nulling the fields lets the holder stop referring to the views it was bound to.
    target.ivAvatar = null;
    target.tvSender = null;
    target.tvDesc = null;
    target.lnTo = null;
    target.tvTo = null;
    target.ivArrow = null;
    target.ivMore = null;
    target.tvCreateDate = null;
    target.lnSender = null;
    target.tvFromEmail = null;
    target.tvToEmail = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
