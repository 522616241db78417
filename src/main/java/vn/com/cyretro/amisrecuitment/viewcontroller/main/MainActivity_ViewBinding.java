/*
 * Binds the main activity's bottom bar, view pager and cover layout to its fields, and clears them
 * again on unbind. Each lookup must find a view of the given type under the root, or binding
 * fails. Unbind may run only once, because it nulls the target and a second call finds it null and
 * throws.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.bottomnavigation.CustomBottomNavigation;
import vn.com.cyretro.amisrecuitment.customview.viewpager.NonSwipeViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the views are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", CustomBottomNavigation.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeViewPager.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.flCover, "field 'flCover'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.viewPager = null;
    target.flCover = null;
  }
}
