/*
 * Connects ChooseRecruitmentFragment to its layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and routes clicks on the container and the cancel icon to
 * onViewClicked. unbind reverses all of it.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruiment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.searchview.SearchView;

public class ChooseRecruitmentFragment_ViewBinding implements Unbinder {
  private ChooseRecruitmentFragment target;

  /**
   * Kept so that unbind can detach the click listeners set here.
   */
  private View lnContainerView;

  private View icCancelView;

  @UiThread
  public ChooseRecruitmentFragment_ViewBinding(final ChooseRecruitmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", SearchView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
    // This view is both a bound field and a click source, so it is looked up once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.lnContainerRecruitment, "field 'lnContainerRecruitment' and method 'onViewClicked'");
    target.lnContainerRecruitment = Utils.castView(view, R.id.lnContainerRecruitment, "field 'lnContainerRecruitment'", LinearLayout.class);
    lnContainerView = view;
    // The debouncing listener drops a click that arrives right after an accepted one, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_cancel, "method 'onViewClicked'");
    icCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRecruitmentFragment target = this.target;
    // A second unbind fails fast, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rvData = null;
    target.lnNoData = null;
    target.lnContainerRecruitment = null;

    lnContainerView.setOnClickListener(null);
    lnContainerView = null;
    icCancelView.setOnClickListener(null);
    icCancelView = null;
  }
}
