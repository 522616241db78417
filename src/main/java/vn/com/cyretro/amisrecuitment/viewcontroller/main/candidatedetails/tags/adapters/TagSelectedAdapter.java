/*
 * RecyclerView adapter that lists selected tags as chips, using the same item_tag_selected layout
 * as the standalone chip view. ExtRecyclerViewAdapter holds the items and the click callback. This
 * class supplies the layout, creates holders, binds each row and sends taps on the unselect icon
 * to mOnClickItemCallback with the row's item and position. Each holder keeps the layout's
 * original background and text colors, so a recycled row does not keep the colors of an earlier
 * tag.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;

public class TagSelectedAdapter extends ExtRecyclerViewAdapter<CandidateTagEntity, TagSelectedAdapter.ViewHolder> {
    public TagSelectedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_tag_selected;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, CandidateTagEntity itemData, int position) {
        // The cast relies on onCreateContentViewHolder returning this ViewHolder. Any exception
        // goes to handleException, so one bad row does not stop binding.
        try {
            ((ViewHolder) holder).bindData(itemData, position);
            ((ViewHolder) holder).ivUnSelect.setOnClickListener(v -> {
                if (mOnClickItemCallback != null) {
                    mOnClickItemCallback.onItemClick(itemData, position);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public class ViewHolder extends ExtRecyclerViewHolder<CandidateTagEntity> {

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.ivUnSelect)
        AppCompatImageView ivUnSelect;

        /**
         * Captured in the constructor, before any bindData, so they hold the layout's own look.
         */
        private final Drawable defaultBackground;
        private final ColorStateList defaultTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = itemView.getBackground();
            defaultTextColors = tvContent.getTextColors();
        }

        @Override
        public void bindData(CandidateTagEntity itemData, int position) {
            tvContent.setText(itemData.TagName);
            // Resetting first matters for recycling. Example: a row that showed a red tag and is
            // rebound to a tag with an empty TagColor returns to the default background instead of
            // staying red.
            itemView.setBackground(defaultBackground);
            tvContent.setTextColor(defaultTextColors);
            if (!MISACommon.isNullOrEmpty(itemData.TagColor)) {
                try {
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_blue_radius_xlarge_selector);
                    int backGroundColor = MISACommon.parseColor(itemData.TagColor);
                    // The tag color replaces the drawable's own color through SRC mode, and the
                    // result becomes the row background.
                    drawable.setColorFilter(backGroundColor, PorterDuff.Mode.SRC);
                    itemView.setBackground(drawable);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (!MISACommon.isNullOrEmpty(itemData.TextColor)) {
                try {
                    // A color that fails to parse is logged and leaves the default text color in
                    // place.
                    int textColor = MISACommon.parseColor(itemData.TextColor);
                    tvContent.setTextColor(textColor);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
