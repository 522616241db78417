/*
 * Binds ProcessView's RecyclerView field from a source view and fails if R.id.rvProcess is absent
 * or of the wrong type. unbind clears that field once, and a second call throws
 * IllegalStateException.
 */
package vn.com.cyretro.amisrecuitment.customview.processviews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class ProcessView_ViewBinding implements Unbinder {
  private ProcessView target;

  @UiThread
  public ProcessView_ViewBinding(ProcessView target) {
    // The view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public ProcessView_ViewBinding(ProcessView target, View source) {
    this.target = target;

    target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rvProcess, "field 'rvProcess'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProcess = null;
  }
}
