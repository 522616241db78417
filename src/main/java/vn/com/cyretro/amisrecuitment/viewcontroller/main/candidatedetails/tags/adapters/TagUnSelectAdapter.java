/*
 * Lists the tags not yet attached to the candidate, each with its name and a coloured dot. A tap
 * on a row goes to the base adapter's mOnClickItemCallback with that tag and its position. The row
 * layout and the holder come from the overrides below.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;

/**
 * Danh sách thẻ chưa gắn cho ứng viên; chạm một dòng để gắn thẻ đó.
 */
public class TagUnSelectAdapter extends ExtRecyclerViewAdapter<CandidateTagEntity, TagUnSelectAdapter.ViewHolder> {
    public TagUnSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_tag_unselect;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, CandidateTagEntity itemData, int position) {
        // The cast to ViewHolder inside always succeeds because onCreateContentViewHolder only
        // ever creates this ViewHolder.
        try {
            ((ViewHolder) holder).bindData(itemData, position);
            // Passes the position captured at bind time. If no callback is set, taps do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (mOnClickItemCallback != null) {
                    mOnClickItemCallback.onItemClick(itemData, position);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public class ViewHolder extends ExtRecyclerViewHolder<CandidateTagEntity> {
        TextView tvContent;
        View vColor;
        /**
         * Saved once from the inflated layout so that a recycled row can be reset to it.
         */
        Drawable mDefaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            vColor = itemView.findViewById(R.id.vColor);
            mDefaultBackground = vColor.getBackground();
        }

        @Override
        public void bindData(CandidateTagEntity itemData, int position) {
            tvContent.setText(MISACommon.getStringData(itemData.TagName));
            // Chấm màu theo màu của thẻ, màu không hợp lệ thì giữ màu mặc định
            vColor.setBackground(mDefaultBackground);
            if (!MISACommon.isNullOrEmpty(itemData.TagColor)) {
                try {
                    GradientDrawable dot = new GradientDrawable();
                    dot.setShape(GradientDrawable.OVAL);
                    // If parsing throws, setBackground below is never reached, so the default
                    // reset above stays in place.
                    dot.setColor(MISACommon.parseColor(itemData.TagColor));
                    vColor.setBackground(dot);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
