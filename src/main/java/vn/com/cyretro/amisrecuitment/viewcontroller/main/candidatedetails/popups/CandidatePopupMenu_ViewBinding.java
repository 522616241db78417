/*
 * Wires the copy and delete views to the popup's onClick, and keeps each view so that unbind can
 * detach its listener again. Both listeners are debouncing, so a rapid repeat tap is dropped
 * instead of firing the callback twice.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class CandidatePopupMenu_ViewBinding implements Unbinder {
    private CandidatePopupMenu target;

    /**
     * Kept only so that unbind can clear the listener set on this view.
     */
    private View view7f0a03c3;
    private View view7f0a03cc;

    @UiThread
    public CandidatePopupMenu_ViewBinding(final CandidatePopupMenu target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onClick'");
        view7f0a03c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
        view7f0a03cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here. The target is cleared before the views, so every later call
        // fails the same way.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a03c3.setOnClickListener(null);
        view7f0a03c3 = null;
        view7f0a03cc.setOnClickListener(null);
        view7f0a03cc = null;

    }
}
