/*
 * Butter Knife binding for AloneFragmentActivity. The one-argument constructor searches the
 * window's decor view and the two-argument one searches the given view, assigning frmContainer or
 * throwing if it is missing or of another type. unbind clears the field and the binding's own
 * target, so a second unbind throws IllegalStateException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class AloneFragmentActivity_ViewBinding implements Unbinder {
    private AloneFragmentActivity target;

    @UiThread
    public AloneFragmentActivity_ViewBinding(AloneFragmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AloneFragmentActivity_ViewBinding(AloneFragmentActivity target, View source) {
        this.target = target;

        target.frmContainer = Utils.findRequiredViewAsType(source, R.id.frmContainer, "field 'frmContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AloneFragmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frmContainer = null;
    }
}
