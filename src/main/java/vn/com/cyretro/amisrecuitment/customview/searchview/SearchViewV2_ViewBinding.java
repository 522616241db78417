/*
 * Connects SearchViewV2's annotated fields and click methods to the views of its inflated layout.
 * The constructor looks up each required id in source, assigns the typed views to the target's
 * fields and routes the clear and filter clicks to onClickClear and onClickFillter through
 * debouncing listeners. unbind reverses this once, nulling the fields and detaching the listeners.
 */
package vn.com.cyretro.amisrecuitment.customview.searchview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class SearchViewV2_ViewBinding implements Unbinder {
  private SearchViewV2 target;

  private View ivClearView;

  private View ivFilterView;

  @UiThread
  public SearchViewV2_ViewBinding(SearchViewV2 searchView) {
    // With no separate source, the view itself is searched for the ids.
    this(searchView, searchView);
  }

  @UiThread
  public SearchViewV2_ViewBinding(final SearchViewV2 searchView, View source) {
    this.target = searchView;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    searchView.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClickClear'");
    searchView.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", AppCompatImageView.class);
    // The clear icon's view is kept so unbind can remove its listener.
    ivClearView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        searchView.onClickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilter, "field 'ivFilter' and method 'onClickFillter'");
    searchView.ivFilter = Utils.castView(view, R.id.ivFilter, "field 'ivFilter'", AppCompatImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        searchView.onClickFillter();
      }
    });
    searchView.lnRootView = Utils.findRequiredViewAsType(source, R.id.lnRootView, "field 'lnRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewV2 target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.ivClear = null;
    target.ivFilter = null;
    target.lnRootView = null;

    // Removing the listeners stops clicks from reaching the target after unbinding.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
  }
}
