/*
 * Connects an AddEvaluationBottomSheetFragment to the views of its inflated layout. The
 * constructor looks up eight views by id in source and stores them in the fragment's fields. Four
 * of them (ivCancel, btnSendRate, lnRecruitment, lnFormEvaluation) also get a click listener that
 * calls the fragment's onViewClicked. unbind undoes both steps. It may run only once per instance:
 * the first call clears target, and any later call throws.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class AddEvaluationBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null and uses that null as the sign that the
     * bindings were already cleared.
     */
    private AddEvaluationBottomSheetFragment target;

    /**
     * This and the next three View fields keep the clickable views ivCancel, btnSendRate,
     * lnRecruitment and lnFormEvaluation, in that order, so unbind can remove their listeners
     * without looking the views up again.
     */
    private View view7f0a016b;

    private View view7f0a007d;

    private View view7f0a0213;

    private View view7f0a01fe;

    @UiThread
    public AddEvaluationBottomSheetFragment_ViewBinding(final AddEvaluationBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        target.tvTittleV1 = Utils.findRequiredViewAsType(source, R.id.tvTittleV1, "field 'tvTittleV1'", TextView.class);
        target.tvTittleV2 = Utils.findRequiredViewAsType(source, R.id.tvTittleV2, "field 'tvTittleV2'", TextView.class);
        target.tvRecruitment = Utils.findRequiredViewAsType(source, R.id.tvRecruitment, "field 'tvRecruitment'", TextView.class);
        target.tvRecruitmentForm = Utils.findRequiredViewAsType(source, R.id.tvRecruitmentForm, "field 'tvRecruitmentForm'", TextView.class);
        // Each clickable view is fetched first as a plain View because the same reference is cast
        // into the fragment's field and also kept in a private field for its listener.
        view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
        view7f0a016b = view;
        // All four listeners forward to the same onViewClicked, so the fragment must tell the
        // views apart by the id of the clicked view. DebouncingOnClickListener ignores a click
        // that comes in right after one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendRate, "field 'btnSendRate' and method 'onViewClicked'");
        target.btnSendRate = Utils.castView(view, R.id.btnSendRate, "field 'btnSendRate'", TextView.class);
        view7f0a007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnRecruitment, "field 'lnRecruitment' and method 'onViewClicked'");
        target.lnRecruitment = Utils.castView(view, R.id.lnRecruitment, "field 'lnRecruitment'", LinearLayout.class);
        view7f0a0213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnFormEvaluation, "field 'lnFormEvaluation' and method 'onViewClicked'");
        target.lnFormEvaluation = Utils.castView(view, R.id.lnFormEvaluation, "field 'lnFormEvaluation'", LinearLayout.class);
        view7f0a01fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddEvaluationBottomSheetFragment target = this.target;
        // A second unbind on the same instance fails here rather than working on fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTittleV1 = null;
        target.tvTittleV2 = null;
        target.tvRecruitment = null;
        target.tvRecruitmentForm = null;
        target.ivCancel = null;
        target.btnSendRate = null;
        target.lnRecruitment = null;
        target.lnFormEvaluation = null;

        // The anonymous listeners capture the final target. They are removed so the views no
        // longer reach the fragment through them after unbinding.
        view7f0a016b.setOnClickListener(null);
        view7f0a016b = null;
        view7f0a007d.setOnClickListener(null);
        view7f0a007d = null;
        view7f0a0213.setOnClickListener(null);
        view7f0a0213 = null;
        view7f0a01fe.setOnClickListener(null);
        view7f0a01fe = null;
    }
}
