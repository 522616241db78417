/*
 * Finds the required RecyclerView in the language popup's view and stores it in the popup. unbind
 * clears it once; a second call throws IllegalStateException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class ListPopupLanguage_ViewBinding implements Unbinder {
    private ListPopupLanguage target;


    @UiThread
    public ListPopupLanguage_ViewBinding(ListPopupLanguage target, View source) {
        this.target = target;

        // Throws if rvPopupList is absent or is not a RecyclerView, and names the field in the
        // message.
        target.rvPopupList = Utils.findRequiredViewAsType(source, R.id.rvPopupList, "field 'rvPopupList'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ListPopupLanguage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPopupList = null;

    }
}
