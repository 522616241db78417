/*
 * Binds SearchView's four view fields to the inflated layout and routes the filter icon's clicks
 * to onClickFillter. The clear icon gets no click binding here; SearchView sets that listener
 * itself in initViews. unbind may run only once, after which the fields are null and the filter
 * listener is removed.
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

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View ivFilterView;

  @UiThread
  public SearchView_ViewBinding(SearchView searchView) {
    // The view serves as its own source for the id lookups.
    this(searchView, searchView);
  }

  @UiThread
  public SearchView_ViewBinding(final SearchView searchView, View source) {
    this.target = searchView;

    searchView.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", TextView.class);
    // ivClear is only looked up and typed, with no click method attached, so one lookup suffices.
    searchView.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", AppCompatImageView.class);
    View view = Utils.findRequiredView(source, R.id.ivFilter, "field 'ivFilter' and method 'onClickFillter'");
    searchView.ivFilter = Utils.castView(view, R.id.ivFilter, "field 'ivFilter'", AppCompatImageView.class);
    ivFilterView = view;
    // Clicks on the filter icon pass through the debouncing listener before reaching
    // onClickFillter.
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
    SearchView target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.ivClear = null;
    target.ivFilter = null;
    target.lnRootView = null;

    // Only the filter listener was installed by this binder, so it is the only one removed.
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
  }
}
