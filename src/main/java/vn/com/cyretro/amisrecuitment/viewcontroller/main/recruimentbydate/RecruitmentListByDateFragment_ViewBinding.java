/*
 * Connects the fragment's view fields to views in the inflated layout and clears them again. The
 * constructor looks up each id in source and casts it to the field's type; ButterKnife throws if a
 * required view is missing or has another type. unbind nulls all six fields and the stored target.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.customview.nodata.NoDataLayout;

public class RecruitmentListByDateFragment_ViewBinding implements Unbinder {
  private RecruitmentListByDateFragment target;

  @UiThread
  public RecruitmentListByDateFragment_ViewBinding(RecruitmentListByDateFragment target,
      View source) {
    this.target = target;

    target.imgAva = Utils.findRequiredViewAsType(source, R.id.imgAva, "field 'imgAva'", CircleImageView.class);
    target.tvNoAvatar = Utils.findRequiredViewAsType(source, R.id.tvNoAvatar, "field 'tvNoAvatar'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.icCalendar = Utils.findRequiredViewAsType(source, R.id.icCalendar, "field 'icCalendar'", ImageView.class);
    target.swSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swSwipeRefreshLayout, "field 'swSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentListByDateFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAva = null;
    target.tvNoAvatar = null;
    target.rvData = null;
    target.icCalendar = null;
    target.swSwipeRefreshLayout = null;
    target.noDataLayout = null;
  }
}
