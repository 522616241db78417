/*
 * Wires RecuitmentFragment to its layout: each view field is looked up by id in the given root
 * view, and the filter row's clicks go to onClickFilter through a debouncing listener. unbind
 * reverses this by nulling the fragment's view fields and detaching the click listener.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;

public class RecuitmentFragment_ViewBinding implements Unbinder {
  private RecuitmentFragment target;

  /**
   * The filter row is kept here so unbind can remove its click listener after the fragment's field
   * has been cleared.
   */
  private View lnFilterView;

  @UiThread
  public RecuitmentFragment_ViewBinding(final RecuitmentFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from source or the view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnFilter, "field 'lnFilter' and method 'onClickFilter'");
    target.lnFilter = Utils.castView(view, R.id.lnFilter, "field 'lnFilter'", LinearLayout.class);
    lnFilterView = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilter();
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ExtRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecuitmentFragment target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vSearch = null;
    target.lnFilter = null;
    target.tvTotalCount = null;
    target.sflShimmer = null;
    target.recyclerView = null;

    // Removing the listener drops its captured reference to the fragment.
    lnFilterView.setOnClickListener(null);
    lnFilterView = null;
  }
}
