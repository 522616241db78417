/*
 * Connects a ConversionRateFragment to its views: the constructor finds rvConversionRate inside
 * source and stores it in the fragment, and unbind clears that field and the held target, so each
 * binding can be released only once.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class ConversionRateFragment_ViewBinding implements Unbinder {
  private ConversionRateFragment target;

  @UiThread
  public ConversionRateFragment_ViewBinding(ConversionRateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // RecyclerView, so a layout mismatch fails here rather than leaving a null field.
    target.rvConversionRate = Utils.findRequiredViewAsType(source, R.id.rvConversionRate, "field 'rvConversionRate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConversionRate = null;
  }
}
