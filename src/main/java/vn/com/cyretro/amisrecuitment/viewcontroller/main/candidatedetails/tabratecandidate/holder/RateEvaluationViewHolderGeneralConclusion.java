/*
 * Row holder for an evaluation list entry that shows one ButtonRate and registers itself as that
 * button's click listener.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.holder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.button.ButtonRate;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

public class RateEvaluationViewHolderGeneralConclusion extends BaseViewHolder<DataEvaluationEntity> implements View.OnClickListener {
    @BindView(R.id.btnGeneralConclusion)
    ButtonRate btnGeneralConclusion;


    public RateEvaluationViewHolderGeneralConclusion(View itemView) {
        super(itemView);

    }

    @Override
    public void binData(DataEvaluationEntity item, int pos) {

    }

    @Override
    public void findViewByID(View view) {
        try {
            // Fills btnGeneralConclusion from the view. This must run before the listener line, or
            // the field is still null and setOnClickListener throws.
            ButterKnife.bind(this, view);
            btnGeneralConclusion.setOnClickListener(this);
        } catch (Exception e) {
            // Any failure, including a missing view id, goes to the shared handler instead of
            // crashing the list.
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onClick(View v) {

    }
}
