/*
 * Binds the fragment's toolbar, shimmer and list fields to views found by id in the given root. It
 * clears them on unbind so the fragment no longer holds those views.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;

public class RequestEvaluationFragment_ViewBinding implements Unbinder {
  private RequestEvaluationFragment target;

  @UiThread
  public RequestEvaluationFragment_ViewBinding(RequestEvaluationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has a different type, and the
    // error names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ExtRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestEvaluationFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sflShimmer = null;
    target.recyclerView = null;
  }
}
