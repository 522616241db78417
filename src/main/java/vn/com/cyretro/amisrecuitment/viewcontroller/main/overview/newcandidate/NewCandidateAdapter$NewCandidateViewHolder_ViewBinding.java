/*
 * Binds and clears the four annotated views of NewCandidateAdapter.NewCandidateViewHolder in the
 * same way: required lookups by ID under source, and an unbind that succeeds only once.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.newcandidate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;

public class NewCandidateAdapter$NewCandidateViewHolder_ViewBinding implements Unbinder {
  private NewCandidateAdapter.NewCandidateViewHolder target;

  @UiThread
  public NewCandidateAdapter$NewCandidateViewHolder_ViewBinding(
      NewCandidateAdapter.NewCandidateViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // ivStatus must be a CircleImageView in the bound layout, or the typed lookup fails.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", CircleImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCandidateAdapter.NewCandidateViewHolder target = this.target;
    // A repeated unbind throws instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting each field releases the holder's view references.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivStatus = null;
    target.tvPosition = null;
  }
}
