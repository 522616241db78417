/*
 * Assigns the search activity's ViewPager, TabLayout and search box to its fields and sends clicks
 * on icBack to onFinish; unbind undoes both. The one-argument constructor uses the window's decor
 * view as the root for every lookup.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.searchview.SearchViewV2;

public class SearchRecruimentAndCandidateActivity_ViewBinding implements Unbinder {
  private SearchRecruimentAndCandidateActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back icon.
   */
  private View view7f0a0139;

  @UiThread
  public SearchRecruimentAndCandidateActivity_ViewBinding(SearchRecruimentAndCandidateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchRecruimentAndCandidateActivity_ViewBinding(final SearchRecruimentAndCandidateActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewV2.class);
    view = Utils.findRequiredView(source, R.id.icBack, "method 'onFinish'");
    view7f0a0139 = view;
    // The debouncing listener ignores rapid repeated clicks, so one burst of taps calls onFinish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecruimentAndCandidateActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.searchView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
