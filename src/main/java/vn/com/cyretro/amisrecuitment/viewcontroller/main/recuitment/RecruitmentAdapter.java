/*
 * Adapts RecruitmentItem rows for a recycler list. Each row inflates item_recruitment and is
 * wrapped in a RecruitmentItemViewHolder. Its content comes from that holder's bindData, and taps
 * are forwarded to the click callback inherited from ExtRecyclerViewAdapter.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import android.content.Context;
import android.view.View;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem;

public class RecruitmentAdapter extends ExtRecyclerViewAdapter<RecruitmentItem, RecruitmentItemViewHolder> {

    public RecruitmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_recruitment;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new RecruitmentItemViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(final ExtRecyclerViewHolder holder, final RecruitmentItem recruitmentItem, final int position) {
        // Only RecruitmentItemViewHolder instances are bound; any other holder type passed in is
        // left as it is.
        if (holder instanceof RecruitmentItemViewHolder) {
            RecruitmentItemViewHolder itemViewHolder = (RecruitmentItemViewHolder) holder;
            itemViewHolder.bindData(recruitmentItem, position);
            // The listener is replaced on every bind, so it reports the item and position of the
            // latest binding; the position is the one captured at bind time, not looked up at
            // click time.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MISACommon.disableView(v);
                    // A callback is optional; when none has been set, the tap is ignored.
                    if (mOnClickItemCallback != null) {
                        mOnClickItemCallback.onItemClick(recruitmentItem, position);
                    }
                }
            });
        }
    }

}
