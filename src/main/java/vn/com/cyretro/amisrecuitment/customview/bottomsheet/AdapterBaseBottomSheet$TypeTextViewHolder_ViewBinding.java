/*
 * Binds the three views of a text-only row to the holder's fields and clears them again on unbind,
 * using the same lookups as the image-and-text row since both rows share one layout.
 */
package vn.com.cyretro.amisrecuitment.customview.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class AdapterBaseBottomSheet$TypeTextViewHolder_ViewBinding implements Unbinder {
  private AdapterBaseBottomSheet.TypeTextViewHolder target;

  @UiThread
  public AdapterBaseBottomSheet$TypeTextViewHolder_ViewBinding(
      AdapterBaseBottomSheet.TypeTextViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CustomImageView.class);
    target.lnBackground = Utils.findRequiredViewAsType(source, R.id.lnBackground, "field 'lnBackground'", CustomLinearLayoutView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored holder is read and cleared before its fields are touched, so the null check also
    // guards against a repeated unbind.
    AdapterBaseBottomSheet.TypeTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.lnBackground = null;
    target.tvText = null;
  }
}
