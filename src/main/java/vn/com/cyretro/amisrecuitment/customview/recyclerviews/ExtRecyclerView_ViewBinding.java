/*
 * Binds three child views of an ExtRecyclerView (the swipe-refresh layout, the list and the
 * message area) onto its fields by id, and clears them on unbind. Each lookup fails at bind time
 * if the id is missing or the view has a different type. unbind nulls target before clearing the
 * fields, so a second call throws instead of running again.
 */
package vn.com.cyretro.amisrecuitment.customview.recyclerviews;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class ExtRecyclerView_ViewBinding implements Unbinder {
  private ExtRecyclerView target;

  @UiThread
  public ExtRecyclerView_ViewBinding(ExtRecyclerView target) {
    // Passes the target as the source view, so the ids are searched within the ExtRecyclerView's
    // own view tree.
    this(target, target);
  }

  @UiThread
  public ExtRecyclerView_ViewBinding(ExtRecyclerView target, View source) {
    this.target = target;

    target.swSwipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swSwipeRefreshLayout, "field 'swSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.flMessage =
        Utils.findRequiredViewAsType(source, R.id.flMessage, "field 'flMessage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtRecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swSwipeRefreshLayout = null;
    target.rvRecyclerView = null;
    target.flMessage = null;
  }
}
