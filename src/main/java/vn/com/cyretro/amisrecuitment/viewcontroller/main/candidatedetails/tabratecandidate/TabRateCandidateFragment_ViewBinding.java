/*
 * Links the views of the rate-candidate tab to fields of TabRateCandidateFragment, looking each
 * one up by its id in the source view. It also attaches click listeners that forward taps to the
 * fragment's handler methods. unbind reverses this: it clears the fragment's fields, removes the
 * listeners and drops this object's own references. unbind must be called only once, after the
 * constructor.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class TabRateCandidateFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used there to detect a second unbind.
     */
    private TabRateCandidateFragment target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View rlAddEvaluationMySelfView;
    private View lnRecruitmentView;
    private View lnFilterView;
    private View rlAddView;


    @UiThread
    public TabRateCandidateFragment_ViewBinding(final TabRateCandidateFragment target, View source) {
        this.target = target;

        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
        target.rvResultTrain = Utils.findRequiredViewAsType(source, R.id.rvResultTrain, "field 'rvResultTrain'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.lnFilter, "field 'lnFilter' and method 'OnClickFilter'");
        target.lnFilter = Utils.castView(view, R.id.lnFilter, "field 'lnFilter'", LinearLayout.class);
        lnFilterView = view;
        // The debouncing listener ignores a click that follows another one too quickly, so a fast
        // double tap runs OnClickFilter only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickFilter();
            }
        });
        target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
        target.lnResultTrain = Utils.findRequiredViewAsType(source, R.id.lnResultTrain, "field 'lnResultTrain'", LinearLayout.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoDataTab, "field 'rlNoData'", LinearLayout.class);
        target.swFreshLayout = Utils.findRequiredViewAsType(source, R.id.swFreshLayout, "field 'swFreshLayout'", SwipeRefreshLayout.class);

        // The lnRecruitment field is bound to the view with id lnRecipient; the field name and the
        // id differ.
        view = Utils.findRequiredView(source, R.id.lnRecipient, "field 'lnRecruitment' and method 'OnClickRecruitment'");
        target.lnRecruitment = Utils.castView(view, R.id.lnRecipient, "field 'lnRecruitment'", LinearLayout.class);
        lnRecruitmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickRecruitment();
            }
        });
        target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tvRecipient, "field 'tvRecipient'", TextView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", AppCompatImageView.class);
        target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.ivDropDown, "field 'ivDropDown'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.rlAddEvaluationMySelf, "field 'rlAddEvaluationMySelf' and method 'onClickRateMyself'");
        target.rlAddEvaluationMySelf = Utils.castView(view, R.id.rlAddEvaluationMySelf, "field 'rlAddEvaluationMySelf'", RelativeLayout.class);
        rlAddEvaluationMySelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRateMyself();
            }
        });

        // rlAdd only gets a click handler and has no matching field in the fragment.
        view = Utils.findRequiredView(source, R.id.rlAdd, "method 'onClickQuickRate'");
        rlAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQuickRate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TabRateCandidateFragment target = this.target;
        // A second call throws, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment holds no views once its layout is gone.
        target.rcvData = null;
        target.rvResultTrain = null;
        target.lnFilter = null;
        target.nested = null;
        target.lnResultTrain = null;
        target.tvTotalCount = null;
        target.rlNoData = null;
        target.swFreshLayout = null;
        target.lnRecruitment = null;
        target.tvRecipient = null;
        target.imgStatus = null;
        target.ivDropDown = null;
        target.rlAddEvaluationMySelf = null;

        // The listeners are removed first, so a late click cannot reach the fragment; then the
        // view references are dropped.
        lnFilterView.setOnClickListener(null);
        lnFilterView = null;
        lnRecruitmentView.setOnClickListener(null);
        lnRecruitmentView = null;
        rlAddEvaluationMySelfView.setOnClickListener(null);
        rlAddEvaluationMySelfView = null;
        rlAddView.setOnClickListener(null);
        rlAddView = null;
    }
}
