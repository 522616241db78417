/*
 * Finds the required RecyclerView in the popup's view and stores it in the popup's field. unbind
 * clears that field and works only once; a second call throws IllegalStateException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class BatchPopup_ViewBinding implements Unbinder {
    private BatchPopup target;


    @UiThread
    public BatchPopup_ViewBinding(BatchPopup target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a RecyclerView, and names the field in the
        // message.
        target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BatchPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPopupList = null;

    }
}
