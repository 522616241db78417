/*
 * Binds a council row's avatar image, name text and avatar text into a
 * CouncilAdapter.CouncilViewHolder. unbind clears those three fields again and works once per
 * binding object.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;

public class CouncilAdapter$CouncilViewHolder_ViewBinding implements Unbinder {
  private CouncilAdapter.CouncilViewHolder target;

  @UiThread
  public CouncilAdapter$CouncilViewHolder_ViewBinding(CouncilAdapter.CouncilViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouncilAdapter.CouncilViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvAvatar = null;
  }
}
