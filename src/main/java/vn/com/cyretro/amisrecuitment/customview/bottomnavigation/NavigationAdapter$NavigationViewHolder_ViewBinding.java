/*
 * Binds the three view fields of a NavigationViewHolder to the children of its item layout by id,
 * and fails at construction if any id is missing or of the wrong type. unbind clears those fields
 * and the held holder, and may be called only once.
 */
package vn.com.cyretro.amisrecuitment.customview.bottomnavigation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;

public class NavigationAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.NavigationViewHolder target;

  @UiThread
  public NavigationAdapter$NavigationViewHolder_ViewBinding(NavigationAdapter.NavigationViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or not of the given class; the string
    // names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CustomImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.NavigationViewHolder target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvCount = null;
    target.tvContent = null;
  }
}
