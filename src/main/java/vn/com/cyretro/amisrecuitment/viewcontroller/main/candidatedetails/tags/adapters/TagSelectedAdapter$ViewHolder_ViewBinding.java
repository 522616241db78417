/*
 * Binding for TagSelectedAdapter.ViewHolder: it finds tvContent and ivUnSelect by id in the given
 * row view and assigns them to the holder, and unbind clears both.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class TagSelectedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagSelectedAdapter.ViewHolder target;

  @UiThread
  public TagSelectedAdapter$ViewHolder_ViewBinding(TagSelectedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is absent from the row or has another view type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivUnSelect = Utils.findRequiredViewAsType(source, R.id.ivUnSelect, "field 'ivUnSelect'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagSelectedAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivUnSelect = null;
  }
}
