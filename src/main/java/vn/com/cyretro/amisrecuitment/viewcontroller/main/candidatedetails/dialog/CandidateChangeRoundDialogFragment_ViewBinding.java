/*
 * Attaches CandidateChangeRoundDialogFragment's rvRounds and close button to the inflated layout
 * and detaches them on unbind.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class CandidateChangeRoundDialogFragment_ViewBinding implements Unbinder {
    private CandidateChangeRoundDialogFragment target;

    /**
     * Kept so unbind can remove the close listener set below.
     */
    private View view7f0a0170;

    @UiThread
    public CandidateChangeRoundDialogFragment_ViewBinding(final CandidateChangeRoundDialogFragment target, View source) {
        this.target = target;

        View view;
        target.rvRounds = Utils.findRequiredViewAsType(source, R.id.rvRounds, "field 'rvRounds'", RecyclerView.class);
        // Throws if R.id.ivClose is missing; the description names the method it serves.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
        view7f0a0170 = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first has
        // been handled, so a fast double tap does not dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CandidateChangeRoundDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRounds = null;

        // Removing the listener drops the view's reference to the fragment.
        view7f0a0170.setOnClickListener(null);
        view7f0a0170 = null;
    }
}
