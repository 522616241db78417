/*
 * Connects IntroActivity's fields to views looked up by id, either in the window's decor view or
 * in a given root view. Taps on the login view reach onClickLogin through a debouncing listener.
 * The lookups are required, so a layout missing any of these ids fails during binding. unbind
 * reverses the binding by clearing every bound field and the click listener, and a second call
 * throws because target is already null.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.intro;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  /**
   * Kept separately so that unbind can still detach the click listener after the target's btnLogin
   * field has been cleared.
   */
  private View viewBtnLogin;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves two purposes: the view is stored as btnLogin and also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClickLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
    target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'indicator1'", RadioButton.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", RadioButton.class);
    target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'indicator3'", RadioButton.class);
    target.indicator4 = Utils.findRequiredViewAsType(source, R.id.indicator4, "field 'indicator4'", RadioButton.class);
    target.indicator5 = Utils.findRequiredViewAsType(source, R.id.indicator5, "field 'indicator5'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroActivity target = this.target;
    // The target field doubles as the binding state: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnLogin = null;
    target.indicator1 = null;
    target.indicator2 = null;
    target.indicator3 = null;
    target.indicator4 = null;
    target.indicator5 = null;
    target.radioGroup = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
