/*
 * Connects a NotificationFragment to its layout: the constructor looks up the toolbar, shimmer
 * container and notification list in source by id and stores them in the fragment's fields, and
 * unbind sets those fields back to null. Each lookup is required, so an absent id or a view of
 * another type makes construction fail.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;

@SuppressWarnings("ALL")
public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'tbToolbar'", CustomToolbar.class);
    target.sflShimmer = Utils.findRequiredViewAsType(source, R.id.sflShimmer, "field 'sflShimmer'", ShimmerFrameLayout.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", ExtRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // Only one unbind is allowed; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolbar = null;
    target.sflShimmer = null;
    target.rvNotification = null;
  }
}
