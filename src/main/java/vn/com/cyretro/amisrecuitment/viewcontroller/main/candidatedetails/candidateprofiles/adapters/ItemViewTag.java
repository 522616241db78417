/*
 * Shows one candidate tag as a clickable label tinted with the tag's color. The constructor
 * inflates and binds the layout, then draws through bindData, which can be called again to show
 * another entity in the same view; a click reports whichever entity is stored at that moment.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;

/**
 * The lint check is off because the only constructor takes an entity and a callback, so this view
 * must be built in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class ItemViewTag extends LinearLayout {
    @BindView(R.id.tvTag)
    TextView tvTag;
    public CandidateTagEntity entity;
    public OnClickTagCallBack callback;

    public Context context;

    public ItemViewTag(Context context, CandidateTagEntity entity, OnClickTagCallBack callback) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_candidate_apply_tag, this);
        ButterKnife.bind(this, view);
        this.context = context;
        this.entity = entity;
        this.callback = callback;
        // Runs last because it reads tvTag, context and entity; passing null keeps the entity just
        // stored.
        bindData(null);
    }

    public void bindData(@Nullable CandidateTagEntity entity) {
        if (entity != null)
            this.entity = entity;
        tvTag.setText(this.entity.TagName);
        tvTag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onClickTag(ItemViewTag.this.entity);
            }
        });
        // With no color the background is left as it is. SRC mode paints the drawable's drawn area
        // in the parsed color, and any exception here goes to handleException.
        if (!MISACommon.isNullOrEmpty(this.entity.TagColor)) {
            try {
                Drawable bg = ContextCompat.getDrawable(context, R.drawable.bg_red_radius_normal);
                bg.setColorFilter(MISACommon.parseColor(this.entity.TagColor), PorterDuff.Mode.SRC);
                tvTag.setBackground(bg);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public interface OnClickTagCallBack {
        void onClickTag(CandidateTagEntity entity);
    }
}
