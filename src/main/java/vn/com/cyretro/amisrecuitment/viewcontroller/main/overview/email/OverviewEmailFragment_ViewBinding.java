/*
 * Connects the three @BindView fields of OverviewEmailFragment to views in an inflated layout, and
 * disconnects them again. The constructor looks up each id in source and casts it to the field's
 * type, throwing if a view is missing. unbind sets every field back to null.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;

public class OverviewEmailFragment_ViewBinding implements Unbinder {
  private OverviewEmailFragment target;

  @UiThread
  public OverviewEmailFragment_ViewBinding(OverviewEmailFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ExtRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewEmailFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sflShimmer = null;
    target.recyclerView = null;
  }
}
