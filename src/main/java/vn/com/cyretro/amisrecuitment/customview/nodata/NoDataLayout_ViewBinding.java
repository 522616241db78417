/*
 * Binds NoDataLayout's annotated fields to views found in a source view and wires the tab-detail
 * click, in the form ButterKnife.bind expects. The two-argument constructor does every lookup and
 * sets up the listener. unbind reverses this by nulling each field and detaching the listener, and
 * it may run only once.
 */
package vn.com.cyretro.amisrecuitment.customview.nodata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomLinearLayoutView;
import vn.com.cyretro.misapoint.R;

public class NoDataLayout_ViewBinding implements Unbinder {
  private NoDataLayout target;

  /**
   * Kept apart from target.layoutTabDetail so unbind can still detach the click listener after the
   * target fields are cleared.
   */
  private View viewLayoutTabDetail;

  @UiThread
  public NoDataLayout_ViewBinding(NoDataLayout target) {
    // Uses the layout itself as the search root, which fits views that inflate their children into
    // themselves.
    this(target, target);
  }

  @UiThread
  public NoDataLayout_ViewBinding(final NoDataLayout target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view with the id exists or the view has the wrong type,
    // and the description string names the field in the message.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", CustomImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, vn.com.cyretro.amisrecuitment.R.id.layoutTabDetail, "field 'layoutTabDetail' and method 'onViewClicked'");
    target.layoutTabDetail = Utils.castView(view, vn.com.cyretro.amisrecuitment.R.id.layoutTabDetail, "field 'layoutTabDetail'", CustomLinearLayoutView.class);
    viewLayoutTabDetail = view;
    // The debouncing listener drops further clicks that arrive before the next frame, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, vn.com.cyretro.amisrecuitment.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, vn.com.cyretro.amisrecuitment.R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, vn.com.cyretro.amisrecuitment.R.id.ivAdd, "field 'ivAdd'", CustomImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, vn.com.cyretro.amisrecuitment.R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, vn.com.cyretro.amisrecuitment.R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, vn.com.cyretro.amisrecuitment.R.id.rlNoData, "field 'rlNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDataLayout target = this.target;
    // Because target is cleared first, a second unbind fails with this exception instead of
    // touching the cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoData = null;
    target.tvNoData = null;
    target.layoutTabDetail = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivAdd = null;
    target.tvAdd = null;
    target.rlAdd = null;
    target.rlNoData = null;

    // Removing the listener stops later clicks on the view from reaching the former target.
    viewLayoutTabDetail.setOnClickListener(null);
    viewLayoutTabDetail = null;
  }
}
