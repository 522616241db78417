/*
 * Wires a TabDetailViewHolder's icon, text and container fields to the views in its row layout,
 * and clears them again on unbind. unbind nulls the stored target first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class TabDetailRateAdapter$TabDetailViewHolder_ViewBinding implements Unbinder {
  private TabDetailRateAdapter.TabDetailViewHolder target;

  @UiThread
  public TabDetailRateAdapter$TabDetailViewHolder_ViewBinding(
      TabDetailRateAdapter.TabDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
    // another type there, fails here rather than leaving a null field.
    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imvIcon, "field 'imvIcon'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.lnFilterItem, "field 'lnFilterItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDetailRateAdapter.TabDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIcon = null;
    target.tvContent = null;
    target.lnFilterItem = null;
  }
}
