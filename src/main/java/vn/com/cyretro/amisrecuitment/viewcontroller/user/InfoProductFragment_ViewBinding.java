/*
 * Connects a bound InfoProductFragment to its layout. The constructor looks up three required
 * views and stores them in the fragment's fields. It also gives rlLayout and tvPolicy debounced
 * click listeners that forward to target.onClick. unbind reverses all of this, and it can run
 * once.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomRelativeLayoutView;

public class InfoProductFragment_ViewBinding implements Unbinder {
  private InfoProductFragment target;

  /**
   * Kept so that unbind can detach the listeners set on these views.
   */
  private View rlLayoutView;

  private View tvPolicyView;

  @UiThread
  public InfoProductFragment_ViewBinding(final InfoProductFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes findRequiredViewAsType throw, naming the field
    // from its description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rlImage, "field 'rlImage'", CustomRelativeLayoutView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlLayout, "method 'onClick'");
    rlLayoutView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables on the main thread, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPolicy, "method 'onClick'");
    tvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above and throw.
    this.target = null;

    target.toolbar = null;
    target.rlImage = null;
    target.tvVersion = null;

    rlLayoutView.setOnClickListener(null);
    rlLayoutView = null;
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
  }
}
