/*
 * List adapter for the recruitment popup. Each row shows a recruitment title, a status icon chosen
 * from the entry's recruitment status, and an end icon that appears only when the entry is marked
 * selected. onCreateViewHolder inflates item_recruitment_popup into a TabDetailViewHolder, and
 * onBindViewHolder passes it the entry at that position. A tap sets that entry's select flag
 * before calling the OnClickItem callback. The entries live in the inherited mData.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;

public class RecruitmentPopupAdapter extends BaseListAdapter<RecruitmentResponse, RecruitmentPopupAdapter.TabDetailViewHolder> {
    /**
     * Tap callback from the constructor. When it is null, a tap only marks the entry selected.
     */
    private OnClickItem onClickItem;

    public RecruitmentPopupAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }


    @Override
    public void onBindViewHolder(@NonNull RecruitmentPopupAdapter.TabDetailViewHolder holder, int position) {
        try {
            // An out-of-range position throws and goes to handleException, leaving the row unbound
            // instead of crashing the list.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public RecruitmentPopupAdapter.TabDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new RecruitmentPopupAdapter.TabDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recruitment_popup, parent, false));

    }

    public interface OnClickItem {
        void onClickItem(RecruitmentResponse item, int pos);
    }

    /**
     * Non-static inner class, so it reaches the adapter's mData, context and onClickItem.
     */
    public class TabDetailViewHolder extends BaseViewHolder<RecruitmentResponse> implements
            View.OnClickListener {
        @BindView(R.id.imvIconEnd)
        AppCompatImageView imvIconEnd;
        @BindView(R.id.imvIcon)
        AppCompatImageView imvIcon;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.lnFilterItem)
        LinearLayout lnFilterItem;

        public TabDetailViewHolder(View itemView) {
            super(itemView);
            // The whole row responds to taps, not only the title.
            itemView.setOnClickListener(this);
        }

        @Override
        public void binData(RecruitmentResponse item, int pos) {
            try {
                tvContent.setText(MISACommon.getStringData(item.getRecruitmentTitle()));
                // The else branch hides the icon explicitly because holders are recycled. Without
                // it, a row reused for an unselected entry would keep the icon from an earlier
                // selected one.
                if (item.isSelect()) {
                    imvIconEnd.setVisibility(View.VISIBLE);
                } else {
                    imvIconEnd.setVisibility(View.GONE);
                }
                // Shown on every bind whatever the status. The drawable id comes from
                // ContextCommon.getImageIDByStatus applied to getStatusRecruitment.
                imvIcon.setVisibility(View.VISIBLE);
                // If the returned id matches no drawable, getDrawable throws and the catch below
                // runs. The title is already set, but the icon is not updated.
                imvIcon.setBackgroundDrawable(context.getResources().getDrawable(ContextCommon.getImageIDByStatus(item.getStatusRecruitment())));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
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
        public void onClick(View v) {
            try {
                // The entry is changed in place. This method does not rebind the row, so the end
                // icon on screen changes only when the row is bound again. Earlier selected
                // entries are not reset here.
                RecruitmentResponse item = mData.get(getAdapterPosition());
                item.setSelect(true);
                if (onClickItem != null) {
                    // The callback receives the same object whose select flag was just set.
                    onClickItem.onClickItem(item, getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
