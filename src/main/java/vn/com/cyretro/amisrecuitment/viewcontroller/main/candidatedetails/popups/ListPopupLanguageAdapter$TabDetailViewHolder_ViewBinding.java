/*
 * Fills a language row holder's icon, text and container fields from the row view. Each lookup
 * throws if the id is missing or the view has another type. unbind nulls the three fields once. A
 * second call throws IllegalStateException, because the first call cleared the target.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class ListPopupLanguageAdapter$TabDetailViewHolder_ViewBinding implements Unbinder {
    private ListPopupLanguageAdapter.TabDetailViewHolder target;


    @UiThread
    public ListPopupLanguageAdapter$TabDetailViewHolder_ViewBinding(ListPopupLanguageAdapter.TabDetailViewHolder target,
            View source) {
        this.target = target;

        target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imvIcon, "field 'imvIcon'", AppCompatImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.lnFilterItem = Utils.findRequiredViewAsType(source, R.id.lnFilterItem, "field 'lnFilterItem'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder reachable, so its fields can still be cleared after
        // this.target is nulled.
        ListPopupLanguageAdapter.TabDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIcon = null;
        target.tvContent = null;
        target.lnFilterItem = null;

    }
}
