/*
 * Binds the three view fields of a candidate-resource row holder to views found by id in the row,
 * and clears them again on unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type. Afterwards
 * the holder can use its fields directly.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.candidateresource;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class CandidateResourceAdapter$CandidateResourceVH_ViewBinding implements Unbinder {
  private CandidateResourceAdapter.CandidateResourceVH target;

  /**
   * Must run on the UI thread and after the row layout is inflated, because each lookup searches
   * the given source view.
   */
  @UiThread
  public CandidateResourceAdapter$CandidateResourceVH_ViewBinding(
      CandidateResourceAdapter.CandidateResourceVH target, View source) {
    this.target = target;

    target.ivBgCandidateRecruitment = Utils.findRequiredViewAsType(source, R.id.ivBgCandidateRecruitment, "field 'ivBgCandidateRecruitment'", AppCompatImageView.class);
    target.tvCandidateResourceName = Utils.findRequiredViewAsType(source, R.id.tvCandidateResourceName, "field 'tvCandidateResourceName'", TextView.class);
    target.tvResourcePercent = Utils.findRequiredViewAsType(source, R.id.tvResourcePercent, "field 'tvResourcePercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateResourceAdapter.CandidateResourceVH target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.ivBgCandidateRecruitment = null;
    target.tvCandidateResourceName = null;
    target.tvResourcePercent = null;
  }
}
