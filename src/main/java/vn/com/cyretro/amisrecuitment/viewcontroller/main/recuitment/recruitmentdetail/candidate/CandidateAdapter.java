/*
 * Binds a list of Candidate items to rows inflated from item_candidate. Each row's fields are
 * filled by CandidateItemViewHolder.bindData, and a tap on a row passes that row's Candidate to
 * the inherited mClickCustomize callback. The list mData, mInflater and the callback all come from
 * BaseListAdapter.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail.candidate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;

public class CandidateAdapter extends BaseListAdapter<Candidate, CandidateItemViewHolder> {
    public CandidateAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final CandidateItemViewHolder holder, final int position) {
        try {
            // The position captured here is also used when the row is tapped. Any exception from
            // binding or from setting up the listener goes to MISACommon.handleException instead
            // of propagating.
            holder.bindData(mData.get(position), position);
            holder.itemView.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // The callback is optional; with none set, a tap only runs MISACommon.disableView.
                if (mClickCustomize != null)
                    mClickCustomize.eventCallback(mData.get(position));
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public CandidateItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.item_candidate, parent, false);
        return new CandidateItemViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
