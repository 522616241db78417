/*
 * Butter Knife binding for DirectionalActivity. It finds frmContainer and flCover in the decor
 * view, or in a given view, and assigns them to the activity, throwing if either is missing or of
 * another type. unbind nulls both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class DirectionalActivity_ViewBinding implements Unbinder {
    private DirectionalActivity target;

    @UiThread
    public DirectionalActivity_ViewBinding(DirectionalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DirectionalActivity_ViewBinding(DirectionalActivity target, View source) {
        this.target = target;

        target.frmContainer = Utils.findRequiredViewAsType(source, R.id.frmContainer, "field 'frmContainer'", FrameLayout.class);
        target.flCover = Utils.findRequiredViewAsType(source, R.id.flCover, "field 'flCover'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectionalActivity target = this.target;
        // A cleared target means unbind already ran; failing here stops the fields being cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frmContainer = null;
        target.flCover = null;
    }
}
