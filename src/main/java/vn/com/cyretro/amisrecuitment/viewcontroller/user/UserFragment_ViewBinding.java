/*
 * Connects UserFragment to its layout. The constructor finds each required view by id, casts it to
 * the field's type and assigns it to the fragment. It also routes clicks on ivBack and rlCompany
 * to onClickView through debouncing listeners. unbind undoes all of this by nulling the fields and
 * removing the listeners. It may run only once, because target is cleared and a second call
 * throws.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.line.CustomViewLine;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  private View ivBackView;

  private View rlCompanyView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, using the quoted text to name the field and method. The view
    // is also kept in ivBackView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", CustomImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The type is checked against the given class, and the quoted name appears in the error if the
    // cast or lookup fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatarUser, "field 'ivAvatar'", CircleImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", CustomViewLine.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCompany, "field 'rlCompany' and method 'onClickView'");
    target.rlCompany = Utils.castView(view, R.id.rlCompany, "field 'rlCompany'", CardView.class);
    rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // target is null after the first unbind, so this check makes a repeated call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivAvatar = null;
    target.tvFullName = null;
    target.tvMail = null;
    target.rlToolbar = null;
    target.rcvData = null;
    target.tvItem = null;
    target.line = null;
    target.tvAvatar = null;
    target.rlCompany = null;

    // The stored views drop their listeners, which hold the fragment, so it is no longer reachable
    // through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
  }
}
