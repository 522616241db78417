/*
 * Looks up the company row's image, name and switch views inside the given row view and assigns
 * them to the holder's fields; unbind nulls those fields again and may run only once per binding.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;

public class CompanyListAdapter$CompanyListViewHolder_ViewBinding implements Unbinder {
  private CompanyListAdapter.CompanyListViewHolder target;

  @UiThread
  public CompanyListAdapter$CompanyListViewHolder_ViewBinding(
      CompanyListAdapter.CompanyListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is missing from the row view
    // or the view found has another type.
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.ivCompany, "field 'ivCompany'", CustomImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListAdapter.CompanyListViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompany = null;
    target.tvCompanyName = null;
    target.ivSwitch = null;
  }
}
