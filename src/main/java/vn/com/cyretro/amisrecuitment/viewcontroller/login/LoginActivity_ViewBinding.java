/*
 * Looks up each login-screen view by id under a root view, stores it in the matching LoginActivity
 * field, and sends clicks from ten of those views to the one LoginActivity.onClick, which must
 * tell them apart by the clicked view's id. All binding happens in the constructor, so it has to
 * run after the activity's layout is in place, because every lookup here is required. unbind
 * reverses the work: it clears the activity's fields and detaches every listener. The view* fields
 * exist only so unbind can reach the clickable views, including lnSelectLanguage, which has no
 * field on the activity.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Binds the login views by id and sends every listed click to LoginActivity.onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private LoginActivity target;
  /**
   * Each view* field holds a view that was given a click listener here, kept only so unbind can
   * remove that listener later.
   */
  private View viewLnHidePassword;
  private View viewBtnLogin;
  private View viewLnClearText;
  private View viewLnClearDomain;
  private View viewTvTitle;
  private View viewTvForgotPassword;
  private View viewIvBack;
  private View viewLnSelectLanguage;
  private View viewTvMisaJsc;
  private View viewTvAmisApp;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window
    // content rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Every id below must exist in source with a compatible type; otherwise the Utils calls throw
    // IllegalStateException quoting the description string, so removing or retyping one of these
    // views in the layout fails here when the screen opens.
    this.target = target;

    // Scratch variable: findRequiredView then castView lets a single lookup fill the activity
    // field and receive the listener.
    View view;
    target.edtID = Utils.findRequiredViewAsType(source, R.id.edtID, "field 'edtID'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after a previous one, so a
    // fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view itself as p0, so onClick has to switch on p0's
        // id to decide what happened.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnClearText, "field 'lnClearText' and method 'onClick'");
    target.lnClearText = Utils.castView(view, R.id.lnClearText, "field 'lnClearText'", LinearLayout.class);
    viewLnClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edtPassword and ivHidePassword get fields only; the show/hide listener sits on the
    // lnHidePassword container, not on the icon.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.ivHidePassword = Utils.findRequiredViewAsType(source, R.id.ivHidePassword, "field 'ivHidePassword'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.lnHidePassword, "field 'lnHidePassword' and method 'onClick'");
    target.lnHidePassword = Utils.castView(view, R.id.lnHidePassword, "field 'lnHidePassword'", LinearLayout.class);
    viewLnHidePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onClick'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    viewTvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound without listeners, so any click handling for them has to be set
    // up somewhere other than this constructor.
    target.lnBackSelectAnotherDomain = Utils.findRequiredViewAsType(source, R.id.lnBackSelectAnotherDomain, "field 'lnBackSelectAnotherDomain'", LinearLayout.class);
    target.tvSelectAnotherDomain = Utils.findRequiredViewAsType(source, R.id.tvSelectAnotherDomain, "field 'tvSelectAnotherDomain'", TextView.class);
    target.edtDomain = Utils.findRequiredViewAsType(source, R.id.edtDomain, "field 'edtDomain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAmisApp, "field 'tvAmisApp' and method 'onClick'");
    target.tvAmisApp = Utils.castView(view, R.id.tvAmisApp, "field 'tvAmisApp'", TextView.class);
    viewTvAmisApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMisaJsc, "field 'tvMisaJsc' and method 'onClick'");
    target.tvMisaJsc = Utils.castView(view, R.id.tvMisaJsc, "field 'tvMisaJsc'", TextView.class);
    viewTvMisaJsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnMainContent = Utils.findRequiredViewAsType(source, R.id.lnMainContent, "field 'lnMainContent'", LinearLayout.class);
    target.lnBottom = Utils.findRequiredViewAsType(source, R.id.lnBottom, "field 'lnBottom'", LinearLayout.class);
    target.lnDomain = Utils.findRequiredViewAsType(source, R.id.lnDomain, "field 'lnDomain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lnClearDomain, "field 'lnClearDomain' and method 'onClick'");
    target.lnClearDomain = Utils.castView(view, R.id.lnClearDomain, "field 'lnClearDomain'", LinearLayout.class);
    viewLnClearDomain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three social-login images and the flag image are bound as fields only, with no listener
    // attached here.
    target.ivLoginWithGoogle = Utils.findRequiredViewAsType(source, R.id.ivLoginWithGoogle, "field 'ivLoginWithGoogle'", ImageView.class);
    target.ivLoginWithApple = Utils.findRequiredViewAsType(source, R.id.ivLoginWithApple, "field 'ivLoginWithApple'", ImageView.class);
    target.ivLoginWithMicrosort = Utils.findRequiredViewAsType(source, R.id.ivLoginWithMicrosort, "field 'ivLoginWithMicrosort'", ImageView.class);
    target.ivNationalFlag = Utils.findRequiredViewAsType(source, R.id.ivNationalFlag, "field 'ivNationalFlag'", AppCompatImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // lnSelectLanguage is looked up only to get a listener; the activity has no field for it, so
    // viewLnSelectLanguage is its only reference.
    view = Utils.findRequiredView(source, R.id.lnSelectLanguage, "method 'onClick'");
    viewLnSelectLanguage = view;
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
    LoginActivity target = this.target;
    // Makes unbind one-shot: the first call clears target, so any later call throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field filled by the constructor so the activity no longer holds the
    // views; a field bound above needs a matching null here.
    target.edtID = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.lnClearText = null;
    target.edtPassword = null;
    target.ivHidePassword = null;
    target.lnHidePassword = null;
    target.tvForgotPassword = null;
    target.btnLogin = null;
    target.lnBackSelectAnotherDomain = null;
    target.tvSelectAnotherDomain = null;
    target.edtDomain = null;
    target.tvAmisApp = null;
    target.tvMisaJsc = null;
    target.lnMainContent = null;
    target.lnBottom = null;
    target.lnDomain = null;
    target.lnClearDomain = null;
    target.ivLoginWithGoogle = null;
    target.ivLoginWithApple = null;
    target.ivLoginWithMicrosort = null;
    target.ivNationalFlag = null;
    target.scrollView = null;

    // Detaches each listener because the anonymous listeners hold the activity through target, and
    // the views would otherwise keep it reachable.
    viewLnHidePassword.setOnClickListener(null);
    viewLnHidePassword = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewLnClearText.setOnClickListener(null);
    viewLnClearText = null;
    viewLnClearDomain.setOnClickListener(null);
    viewLnClearDomain = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLnSelectLanguage.setOnClickListener(null);
    viewLnSelectLanguage = null;
    viewTvMisaJsc.setOnClickListener(null);
    viewTvMisaJsc = null;
    viewTvAmisApp.setOnClickListener(null);
    viewTvAmisApp = null;
  }
}
