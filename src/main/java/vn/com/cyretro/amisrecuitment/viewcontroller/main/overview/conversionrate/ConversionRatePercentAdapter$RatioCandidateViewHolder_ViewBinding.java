/*
 * Attaches the views of one RatioCandidateViewHolder row to the holder's fields by finding each
 * one by id in the row view, and detaches them in unbind. ButterKnife.bind in the holder's
 * findViewByID creates this binding, and the percent adapter then reads these fields when it fills
 * a row.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;

public class ConversionRatePercentAdapter$RatioCandidateViewHolder_ViewBinding implements Unbinder {
  private ConversionRatePercentAdapter.RatioCandidateViewHolder target;

  @UiThread
  public ConversionRatePercentAdapter$RatioCandidateViewHolder_ViewBinding(
      ConversionRatePercentAdapter.RatioCandidateViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // a layout change shows up when the row is created, not later as a null field.
    target.ivConversion = Utils.findRequiredViewAsType(source, R.id.ivConversion, "field 'ivConversion'", CircleImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tvRatio, "field 'tvRatio'", TextView.class);
    target.ivNextRound = Utils.findRequiredViewAsType(source, R.id.ivNextRound, "field 'ivNextRound'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionRatePercentAdapter.RatioCandidateViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConversion = null;
    target.rlTitle = null;
    target.tvRatio = null;
    target.ivNextRound = null;
    target.tvTitle = null;
  }
}
