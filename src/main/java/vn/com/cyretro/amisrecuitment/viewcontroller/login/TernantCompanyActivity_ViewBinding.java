/*
 * Connects TernantCompanyActivity's RecyclerView and Continue button to views found under a layout
 * root, and routes clicks on Continue and on the finish view to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses every
 * binding and may run only once.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class TernantCompanyActivity_ViewBinding implements Unbinder {
  private TernantCompanyActivity target;

  private View btnContinueView;

  private View finishView;

  @UiThread
  public TernantCompanyActivity_ViewBinding(TernantCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TernantCompanyActivity_ViewBinding(final TernantCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClick'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", TextView.class);
    btnContinueView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before passing
    // the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TernantCompanyActivity target = this.target;
    // target is set to null first, so a second unbind call fails here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.btnContinue = null;

    // The listeners are removed so the views no longer keep a reference to the activity through
    // the anonymous classes.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
