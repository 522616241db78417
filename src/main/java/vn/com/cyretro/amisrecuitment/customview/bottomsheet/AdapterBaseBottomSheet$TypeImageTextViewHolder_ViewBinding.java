/*
 * Binds the image, background layout and text views of an image-and-text row to the holder's
 * fields, and later clears them, as a ButterKnife Unbinder. The constructor does every lookup
 * against the row view. unbind may run only once, because it nulls the stored holder and a second
 * call throws.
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

public class AdapterBaseBottomSheet$TypeImageTextViewHolder_ViewBinding implements Unbinder {
  private AdapterBaseBottomSheet.TypeImageTextViewHolder target;

  @UiThread
  public AdapterBaseBottomSheet$TypeImageTextViewHolder_ViewBinding(
      AdapterBaseBottomSheet.TypeImageTextViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is not in the row or the view is not of the given class,
    // and the message names the field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CustomImageView.class);
    target.lnBackground = Utils.findRequiredViewAsType(source, R.id.lnBackground, "field 'lnBackground'", CustomLinearLayoutView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBaseBottomSheet.TypeImageTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.lnBackground = null;
    target.tvText = null;
  }
}
