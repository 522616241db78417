/*
 * Binds five fields of a conversion-rate row holder to views in the row: the colored icon, the
 * title area, the ratio text, the progress bar and the title text. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type. unbind
 * nulls all five fields and refuses to run twice.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;

public class ConversionRateAdapter$RatioCandidateViewHolder_ViewBinding implements Unbinder {
  private ConversionRateAdapter.RatioCandidateViewHolder target;

  /**
   * Runs on the UI thread with the inflated row as source.
   */
  @UiThread
  public ConversionRateAdapter$RatioCandidateViewHolder_ViewBinding(
      ConversionRateAdapter.RatioCandidateViewHolder target, View source) {
    this.target = target;

    target.ivConversion = Utils.findRequiredViewAsType(source, R.id.ivConversion, "field 'ivConversion'", CircleImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tvRatio, "field 'tvRatio'", TextView.class);
    target.progressDone = Utils.findRequiredViewAsType(source, R.id.progressDone, "field 'progressDone'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionRateAdapter.RatioCandidateViewHolder target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConversion = null;
    target.rlTitle = null;
    target.tvRatio = null;
    target.progressDone = null;
    target.tvTitle = null;
  }
}
