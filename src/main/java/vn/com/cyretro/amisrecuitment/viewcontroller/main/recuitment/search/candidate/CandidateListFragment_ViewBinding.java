/*
 * Connects a CandidateListFragment to the views in its inflated layout: the constructor finds the
 * list, the shimmer, the empty-state container and the empty-state layout by id and stores them in
 * the fragment's fields, and unbind clears them again.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.nodata.NoDataLayout;

public class CandidateListFragment_ViewBinding implements Unbinder {
  private CandidateListFragment target;

  @UiThread
  public CandidateListFragment_ViewBinding(CandidateListFragment target, View source) {
    this.target = target;

    // The field rvData is filled from the rvCandidate id, and each lookup fails at once if the id
    // is missing or the view has another class.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvCandidate, "field 'rvData'", RecyclerView.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.lnNodata = Utils.findRequiredViewAsType(source, R.id.lnNodata, "field 'lnNodata'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateListFragment target = this.target;
    // unbind may run only once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.sflShimmer = null;
    target.lnNodata = null;
    target.noDataLayout = null;
  }
}
