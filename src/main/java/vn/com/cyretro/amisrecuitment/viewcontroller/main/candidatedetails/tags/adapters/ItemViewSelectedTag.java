/*
 * Standalone chip view for one selected tag. It inflates item_tag_selected into itself, binds the
 * child views and shows the tag name with optional background and text colors parsed from the
 * entity. A tap on the unselect icon hands the current entity to a TagCallBack. The constructor
 * binds the entity it was given right away, and bindData can swap in another later.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;

/**
 * Item tag đã được select
 */
@SuppressLint("ViewConstructor")
public class ItemViewSelectedTag extends LinearLayout {
    public Context context;
    /**
     * The tag currently shown. bindData replaces it only when given a non-null tag.
     */
    public CandidateTagEntity entity;
    public TagCallBack mOnClickItemCallback;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.lnTag)
    LinearLayout lnTag;
    @BindView(R.id.ivUnSelect)
    AppCompatImageView ivUnSelect;

    public ItemViewSelectedTag(Context context, CandidateTagEntity entity, TagCallBack mOnClickItemCallback) {
        super(context);
        this.context = context;
        this.entity = entity;
        this.mOnClickItemCallback = mOnClickItemCallback;
        // Inflating with this as the root attaches the layout's children to this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_selected, this);
        // Binding must come before bindData, which reads the bound views.
        ButterKnife.bind(this, view);
        // A null argument makes bindData draw the entity passed to the constructor.
        bindData(null);
    }

    public void bindData(@Nullable CandidateTagEntity data) {
        // A null argument keeps the previous entity; with no entity at all nothing is drawn.
        if (data != null) {
            this.entity = data;
        }
        if (entity == null) {
            return;
        }
        tvContent.setText(entity.TagName);
        // The background is tinted only when TagColor is non-empty. If it is empty or fails to
        // parse, the current background stays.
        if (!MISACommon.isNullOrEmpty(entity.TagColor)) {
            try {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_blue_radius_xlarge_selector);
                int backGroundColor = MISACommon.parseColor(entity.TagColor);
                // SRC mode paints with the tag color instead of blending it with the drawable's
                // own color.
                drawable.setColorFilter(backGroundColor, PorterDuff.Mode.SRC);
                lnTag.setBackground(drawable);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (!MISACommon.isNullOrEmpty(entity.TextColor)) {
            try {
                int textColor = MISACommon.parseColor(entity.TextColor);
                tvContent.setTextColor(textColor);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The listener reads entity at click time, so after a rebind it reports the newest tag.
        ivUnSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemCallback != null) {
                    mOnClickItemCallback.onClick(entity);
                }
            }
        });
    }

    public interface TagCallBack {
        void onClick(CandidateTagEntity tag);
    }

}
