/*
 * Connects ChooseRecruitmentFormFragment to its layout. It looks up the search view, the list and
 * the empty-state view by id into the fragment's fields and routes clicks on the container and the
 * cancel icon to onViewClicked. unbind clears the fields and the listeners.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform;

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

public class ChooseRecruitmentFormFragment_ViewBinding implements Unbinder {
  private ChooseRecruitmentFormFragment target;

  private View lnContainerView;

  private View icCancelView;

  @UiThread
  public ChooseRecruitmentFormFragment_ViewBinding(final ChooseRecruitmentFormFragment target,
      View source) {
    this.target = target;

    View view;
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", SearchView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
    // The container is only a click source here, because the fragment has no field for it; the
    // view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.lnContainerRecruitment, "method 'onViewClicked'");
    lnContainerView = view;
    // Debouncing drops a click that arrives right after an accepted one.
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
    ChooseRecruitmentFormFragment target = this.target;
    // Calling unbind twice fails with IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rvData = null;
    target.lnNoData = null;

    lnContainerView.setOnClickListener(null);
    lnContainerView = null;
    icCancelView.setOnClickListener(null);
    icCancelView = null;
  }
}
