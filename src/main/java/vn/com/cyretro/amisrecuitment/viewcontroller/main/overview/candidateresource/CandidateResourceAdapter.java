/*
 * Shows ChannelEntity items as rows with a tinted background image, the channel name and its rate
 * as a percentage, and reports row taps. onCreateViewHolder inflates the row layout.
 * onBindViewHolder takes the item from mData, lets the holder fill its views, and sets a click
 * listener. That listener disables the tapped view and then passes the entity and position to the
 * ICandidateResourceCallback given to the constructor. Any exception thrown while binding goes to
 * MISACommon.handleException instead of reaching the RecyclerView.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.candidateresource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.overview.reportchanel.ChannelEntity;

public class CandidateResourceAdapter extends BaseListAdapter<ChannelEntity, CandidateResourceAdapter.CandidateResourceVH> {

    public static class CandidateResourceVH extends ExtRecyclerViewHolder<ChannelEntity> {

        @BindView(R.id.ivBgCandidateRecruitment)
        AppCompatImageView ivBgCandidateRecruitment;
        @BindView(R.id.tvCandidateResourceName)
        TextView tvCandidateResourceName;
        @BindView(R.id.tvResourcePercent)
        TextView tvResourcePercent;

        public CandidateResourceVH(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ChannelEntity data, int position) {
            // A null item returns early, so a reused holder keeps whatever its views showed for
            // the previous item.
            if (data == null) return;
            // getColor is used as a color resource id and resolved through ContextCompat.getColor,
            // not as a ready color value.
            ivBgCandidateRecruitment.setColorFilter(ContextCompat.getColor(context, data.getColor()));
            tvCandidateResourceName.setText(MISACommon.getStringData(data.getChannelName()));
            // The rate is joined with "%" before display, so a rate of 25 shows as "25%".
            tvResourcePercent.setText(MISACommon.getStringData((data.getRate()) + "%"));
        }
    }

    private ICandidateResourceCallback mListener;

    public CandidateResourceAdapter(Context context, ICandidateResourceCallback candidateResourceCallback) {
        super(context);
        mListener = candidateResourceCallback;
    }

    public Filter getFilter() {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull CandidateResourceVH holder, int position) {
        try {
            ChannelEntity channelEntity = mData.get(position);
            holder.bindData(channelEntity, position);
            // The lambda captures the entity and position as they were at bind time, and those are
            // the values passed back on tap.
            holder.itemView.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // The callback from the constructor must not be null, or a tap throws outside the
                // try block.
                mListener.selectCandidateResourceCallback(channelEntity, position);
            });
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public CandidateResourceVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_candidate_resource, parent, false);
        return new CandidateResourceVH(view);
    }

    /**
     * Implemented by the screen that owns the list, to learn which channel row was tapped.
     */
    public interface ICandidateResourceCallback{
        void selectCandidateResourceCallback(ChannelEntity channelEntity, int position);
    }
}
