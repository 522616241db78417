/*
 * Binds the view fields of ConclusionFragment to views in its layout and releases them again. The
 * constructor fills each field from the given root view by id. unbind, reached through the
 * Unbinder that the fragment keeps, sets the same fields to null and drops the fragment reference,
 * so the views are not held after the fragment is destroyed.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;

public class ConclusionFragment_ViewBinding implements Unbinder {
  private ConclusionFragment target;

  @UiThread
  public ConclusionFragment_ViewBinding(ConclusionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class, and the quoted field name appears in that error.
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tvRequired, "field 'tvRequired'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.ivUnLike = Utils.findRequiredViewAsType(source, R.id.ivUnLike, "field 'ivUnLike'", ImageView.class);
    target.tvUnLike = Utils.findRequiredViewAsType(source, R.id.tvUnLike, "field 'tvUnLike'", TextView.class);
    target.btnSendRate = Utils.findRequiredViewAsType(source, R.id.btnSendRate, "field 'btnSendRate'", TextView.class);
    target.edInputRate = Utils.findRequiredViewAsType(source, R.id.edInputRate, "field 'edInputRate'", EditText.class);
    target.lnActive = Utils.findRequiredViewAsType(source, R.id.lnActive, "field 'lnActive'", LinearLayout.class);
    target.lnUnActive = Utils.findRequiredViewAsType(source, R.id.lnUnActive, "field 'lnUnActive'", LinearLayout.class);
    target.ctbConclusion = Utils.findRequiredViewAsType(source, R.id.ctbConclusion, "field 'ctbConclusion'", CustomToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConclusionFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail at once with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRequired = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivUnLike = null;
    target.tvUnLike = null;
    target.btnSendRate = null;
    target.edInputRate = null;
    target.lnActive = null;
    target.lnUnActive = null;
    target.ctbConclusion = null;
  }
}
