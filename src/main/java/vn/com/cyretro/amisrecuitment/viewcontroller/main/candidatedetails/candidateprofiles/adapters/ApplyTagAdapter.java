/*
 * Shows a candidate's tags as a list of labels, each with the tag's name on a background tinted
 * with the tag's own color. The adapter inflates item_candidate_apply_tag for each row and passes
 * the entity at that position to ViewHolder.binData. Errors while binding go to
 * MISACommon.handleException rather than being thrown.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;

public class ApplyTagAdapter extends BaseListAdapter<CandidateTagEntity, ApplyTagAdapter.ViewHolder> {
    public ApplyTagAdapter(Context context) {
        super(context);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_candidate_apply_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // The catch also covers failures reading mData at this position, so a bad index is
            // handled instead of escaping the layout pass.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public class ViewHolder extends BaseViewHolder<CandidateTagEntity> {
        @BindView(R.id.tvTag)
        TextView tvTag;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void binData(CandidateTagEntity data, int position) {
            tvTag.setText(data.TagName);
            // With a null or empty TagColor the background is not touched, so the row keeps
            // whatever background it already has.
            if (!MISACommon.isNullOrEmpty(data.TagColor)) {
                try {
                    // The rounded background is loaded through the adapter's context and recolored
                    // with the parsed tag color. If loading or parsing fails, the exception is
                    // handled and the label keeps its previous background.
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_red_radius_normal);
                    drawable.setColorFilter(MISACommon.parseColor(data.TagColor), PorterDuff.Mode.SRC);
                    tvTag.setBackground(drawable);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        }

    }
}
