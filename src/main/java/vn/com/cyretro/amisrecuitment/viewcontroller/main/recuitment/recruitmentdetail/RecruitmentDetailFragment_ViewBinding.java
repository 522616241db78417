/*
 * Connects the fragment's eight view fields to their views in the layout and clears them again, in
 * the way ButterKnife's generated bindings do. The constructor looks up each view by ID in the
 * source view and stores it in the matching field, failing if a view is missing or of the wrong
 * type. unbind sets all eight fields back to null and drops the fragment reference, so a second
 * call throws an IllegalStateException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.searchview.SearchView;

public class RecruitmentDetailFragment_ViewBinding implements Unbinder {
  private RecruitmentDetailFragment target;

  @UiThread
  public RecruitmentDetailFragment_ViewBinding(RecruitmentDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view has a different class, so a
    // layout without one of these IDs fails here.
    target.swSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swSwipeRefreshLayout, "field 'swSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", SearchView.class);
    target.lnFilterCandidate = Utils.findRequiredViewAsType(source, R.id.lnFilterCandidate, "field 'lnFilterCandidate'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tvRound, "field 'tvRound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentDetailFragment target = this.target;
    // Clearing target first makes this check reject any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swSwipeRefreshLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.sflShimmer = null;
    target.vSearch = null;
    target.lnFilterCandidate = null;
    target.tvTotalCount = null;
    target.tvRound = null;
  }
}
