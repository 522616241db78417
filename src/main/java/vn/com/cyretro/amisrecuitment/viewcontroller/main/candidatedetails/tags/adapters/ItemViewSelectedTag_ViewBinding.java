/*
 * Binding for ItemViewSelectedTag: the constructor finds tvContent, lnTag and ivUnSelect by id in
 * the source view and assigns them to the target, and unbind clears them.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class ItemViewSelectedTag_ViewBinding implements Unbinder {
  private ItemViewSelectedTag target;

  @UiThread
  public ItemViewSelectedTag_ViewBinding(ItemViewSelectedTag target) {
    // The target itself is the source view, since its inflated children live inside it.
    this(target, target);
  }

  @UiThread
  public ItemViewSelectedTag_ViewBinding(ItemViewSelectedTag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the message
    // names the field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lnTag = Utils.findRequiredViewAsType(source, R.id.lnTag, "field 'lnTag'", LinearLayout.class);
    target.ivUnSelect = Utils.findRequiredViewAsType(source, R.id.ivUnSelect, "field 'ivUnSelect'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewSelectedTag target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.lnTag = null;
    target.ivUnSelect = null;
  }
}
