/*
 * Row holder for the filter list that shows an item's name in blue when the item is selected and
 * in black otherwise.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase;

public class RecruitmentFilterItemViewHolder extends BaseViewHolder<FilterItemBase> {
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.lnFilterItem)
    LinearLayout lnFilterItem;

    /**
     * ham khoi tao
     */
    public RecruitmentFilterItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void findViewByID(View view) {

    }

    /**
     * binData
     */
    @Override
    public void binData(FilterItemBase item, int position) {
        // On a null item or an empty name the method returns without touching the views, so they
        // keep whatever text and colour they showed before.
        if (item == null) {
            return;
        }
        String content = item.getName();
        if (MISACommon.isNullOrEmpty(content)) {
            return;
        }
        tvContent.setText(content);
        // The colour is chosen from the selection flag on every bind. This is what lets the
        // adapter's full refresh recolour rows after a tap.
        tvContent.setTextColor(context.getResources().getColor(item.isSelected() ? R.color.textBlue : R.color.textBlack));
    }
}
