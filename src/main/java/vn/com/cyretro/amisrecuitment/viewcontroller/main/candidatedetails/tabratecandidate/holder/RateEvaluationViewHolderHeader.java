/*
 * Row holder for the header entry of the evaluation list, showing a DataEvaluationEntity's
 * evaluation template name in tvHeader. findViewByID must bind tvHeader before binData runs, since
 * binData writes to it directly.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

public class RateEvaluationViewHolderHeader extends BaseViewHolder<DataEvaluationEntity> {
    @BindView(R.id.tvHeader)
    TextView tvHeader;


    public RateEvaluationViewHolderHeader(View itemView) {
        super(itemView);
    }

    @Override
    public void findViewByID(View view) {
        try {
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void binData(DataEvaluationEntity item, int pos) {
        try {
            // A null item or an unbound tvHeader throws here and goes to handleException, so a
            // recycled row keeps its previous text.
            tvHeader.setText(item.getEvaluationTemplateName());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
