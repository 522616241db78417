/*
 * Connects the rating-with-comment row holder to its layout. The constructor fills sixteen holder
 * fields with views found by id under source, and unbind sets them back to null. On top of the
 * views the rating-only holder binds, it also binds the suggestion label and the suggestion list.
 * The fields are valid only between construction and unbind, and a second unbind on the same
 * instance throws.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.materialratingbar.MaterialRatingBar;

public class RateDetailAdapter$DetailRateTypeRateViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind nulls it, which makes any later unbind call fail.
   */
  private RateDetailAdapter.DetailRateTypeRateViewHolder target;

  /**
   * Runs on the main thread. Each required lookup finds the view by id and casts it, and throws
   * with the quoted field name if the view is missing or has the wrong class.
   */
  @UiThread
  public RateDetailAdapter$DetailRateTypeRateViewHolder_ViewBinding(
      RateDetailAdapter.DetailRateTypeRateViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.edInputRate = Utils.findRequiredViewAsType(source, R.id.edInputRate, "field 'edInputRate'", EditText.class);
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tvRequired, "field 'tvRequired'", TextView.class);
    target.rlRate = Utils.findRequiredViewAsType(source, R.id.rlRate, "field 'rlRate'", RelativeLayout.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tvSuggestion, "field 'tvSuggestion'", TextView.class);
    // The field is named rcv, but it is looked up by the id rvSuggestion. The description string
    // uses the field name, so an error reports 'rcv'.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rvSuggestion, "field 'rcv'", RecyclerView.class);
    target.lnLikeOrDis = Utils.findRequiredViewAsType(source, R.id.lnLikeOrDis, "field 'lnLikeOrDis'", LinearLayout.class);
    target.lnActive = Utils.findRequiredViewAsType(source, R.id.lnActive, "field 'lnActive'", LinearLayout.class);
    target.lnUnActive = Utils.findRequiredViewAsType(source, R.id.lnUnActive, "field 'lnUnActive'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.ivUnLike = Utils.findRequiredViewAsType(source, R.id.ivUnLike, "field 'ivUnLike'", ImageView.class);
    target.tvUnLike = Utils.findRequiredViewAsType(source, R.id.tvUnLike, "field 'tvUnLike'", TextView.class);
    target.lnContainerItem = Utils.findRequiredViewAsType(source, R.id.lnContainerItem, "field 'lnContainerItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared first, so a repeated call fails here with IllegalStateException and
    // does not null the fields a second time.
    RateDetailAdapter.DetailRateTypeRateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder releases its references to the row's views.
    target.tvTitle = null;
    target.tvDescription = null;
    target.ratingBar = null;
    target.edInputRate = null;
    target.tvRequired = null;
    target.rlRate = null;
    target.tvSuggestion = null;
    target.rcv = null;
    target.lnLikeOrDis = null;
    target.lnActive = null;
    target.lnUnActive = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivUnLike = null;
    target.tvUnLike = null;
    target.lnContainerItem = null;
  }
}
