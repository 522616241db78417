/*
 * Connects a ChangeRoundAdapter.ViewHolder to its row layout. The constructor looks up the round
 * icon, the round name text and the clickable container by id in the source view, and stores them
 * in the holder's fields. unbind later clears those fields. Each lookup throws an exception that
 * names the field if the view is absent or is of another type.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class ChangeRoundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeRoundAdapter.ViewHolder target;

  @UiThread
  public ChangeRoundAdapter$ViewHolder_ViewBinding(ChangeRoundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
    target.tvRoundName = Utils.findRequiredViewAsType(source, R.id.tvRoundName, "field 'tvRoundName'", TextView.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.lnItem, "field 'lnItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRoundAdapter.ViewHolder target = this.target;
    // Unbinding works once: target is cleared on the next line, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvRoundName = null;
    target.lnItem = null;
  }
}
