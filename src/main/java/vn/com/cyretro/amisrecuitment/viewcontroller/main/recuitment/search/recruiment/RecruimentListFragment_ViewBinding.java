/*
 * Looks up the fragment's list, shimmer placeholder and empty-state views by id in its root view
 * and stores them in its fields. unbind drops the fragment reference and nulls each field, and it
 * throws if called a second time.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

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

public class RecruimentListFragment_ViewBinding implements Unbinder {
  private RecruimentListFragment target;

  @UiThread
  public RecruimentListFragment_ViewBinding(RecruimentListFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an exception naming the field.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.lnNodata = Utils.findRequiredViewAsType(source, R.id.lnNodata, "field 'lnNodata'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruimentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.sflShimmer = null;
    target.lnNodata = null;
    target.noDataLayout = null;
  }
}
