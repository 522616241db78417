/*
 * Connects ReasonRemoveFragment's annotated view fields and its submit handler to the inflated
 * layout. The constructor looks up each required view by ID and casts it to the field's type. It
 * also attaches a debouncing click listener to tvSubmit that calls onClickSubmit, and unbind
 * reverses all of it.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;

public class ReasonRemoveFragment_ViewBinding implements Unbinder {
  private ReasonRemoveFragment target;

  /**
   * Keeps the submit view so unbind can still detach its click listener after the fragment's field
   * is cleared.
   */
  private View view7f0a0432;

  @UiThread
  public ReasonRemoveFragment_ViewBinding(final ReasonRemoveFragment target, View source) {
    this.target = target;

    View view;
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'tbToolbar'", CustomToolbar.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rvReason, "field 'rvReason'", RecyclerView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    target.swSendEmail = Utils.findRequiredViewAsType(source, R.id.swSendEmail, "field 'swSendEmail'", SwitchCompat.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rvTime, "field 'rvTime'", RecyclerView.class);
    // The submit view is looked up once and serves both the field and the click listener; the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view7f0a0432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonRemoveFragment target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolbar = null;
    target.rvReason = null;
    target.edtReason = null;
    target.swSendEmail = null;
    target.rvTime = null;
    target.tvSubmit = null;

    view7f0a0432.setOnClickListener(null);
    view7f0a0432 = null;
  }
}
