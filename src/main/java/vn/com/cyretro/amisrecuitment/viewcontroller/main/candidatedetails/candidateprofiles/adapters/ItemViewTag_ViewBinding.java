/*
 * Fills ItemViewTag's tvTag from the inflated layout and clears it again on unbind;
 * ButterKnife.bind finds this class by the target's name.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class ItemViewTag_ViewBinding implements Unbinder {
    private ItemViewTag target;

    @UiThread
    public ItemViewTag_ViewBinding(ItemViewTag target) {
        this(target, target);
    }

    @UiThread
    public ItemViewTag_ViewBinding(ItemViewTag target, View source) {
        this.target = target;

        // The lookup throws, naming the field, if R.id.tvTag is missing or not a TextView.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemViewTag target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
    }
}
