/*
 * Feeds the overview's new-candidate list: it inflates item_candidate_layout rows, fills each from
 * a CandidateNewsItem held in the inherited mData, and shows at most the first five items. A row
 * tap copies the candidate's ID, name and recruitment ID into a new Candidate and opens
 * CandidateDetailFragment for it through AloneFragmentActivity. Filtering is not provided;
 * getFilter returns null.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.newcandidate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.entity.overview.newcandidate.CandidateNewsItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

public class NewCandidateAdapter extends BaseListAdapter<CandidateNewsItem, NewCandidateAdapter.NewCandidateViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull final NewCandidateViewHolder holder, final int position) {
        try {
            // An out-of-range position or other failure goes to handleException, skipping both the
            // fill and the click listener.
            final CandidateNewsItem item = mData.get(position);
            holder.binData(item, position);
            holder.itemView.setOnClickListener(view -> {
                // Only these three fields are copied; the fragment receives this partial Candidate
                // and null as its second argument.
                Candidate candidate = new Candidate();
                candidate.setCandidateID(item.getCandidateID());
                candidate.setCandidateName(item.getCandidateName());
                candidate.setRecruitmentID(item.getRecruitmentID());
                AloneFragmentActivity.with(context)
                        .parameters(CandidateDetailFragment.newBundle(candidate, null))
                        .start(CandidateDetailFragment.class);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public NewCandidateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new NewCandidateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_candidate_layout, parent, false));
    }

    public NewCandidateAdapter(Context context) {
        super(context);
    }

    @Override
    public Filter getFilter() {
        return null;
    }
    @Override
    public int getItemCount() {
        // Caps the row count at five: eight items give five rows, three give three.
        return Math.min(mData.size(), 5);
    }

    /**
     * Holder for one candidate row; its fields are filled by findViewByID and read in binData.
     */
    public static class NewCandidateViewHolder extends BaseViewHolder<CandidateNewsItem> {
        @BindView(R.id.ivAvatar)
        AvatarView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivStatus)
        CircleImageView ivStatus;
        @BindView(R.id.tvPosition)
        TextView tvPosition;

        public NewCandidateViewHolder(View view) {
            super(view);
        }

        @Override
        public void binData(CandidateNewsItem item, int position) {
            try {
                tvName.setText(item.getCandidateName());
                tvPosition.setText(item.getTitle());
                // The status icon is hidden on every bind, whatever the item holds.
                ivStatus.setVisibility(View.GONE);
                // The avatar is loaded from a URL built from the candidate ID, with the name as
                // text avatar on a color from ContextCommon.getMatRamdomColor.
                ivAvatar.setAvatarFromUrl(ContextCommon.getUrlAvatarCandidateID(String.valueOf(item.getCandidateID())))
                        .setTextAvatar(item.getCandidateName(), ContextCommon.getMatRamdomColor(context))
                        .setImageCheck(0);
                itemView.setBackgroundResource(R.drawable.select_item_hover);
                // Fresh LinearLayout params on each bind give tvPosition full width, no left
                // margin and a _10sdp right margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 0;
                params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._10sdp);
                tvPosition.setLayoutParams(params);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View v) {
            try {
                // Until this runs, the @BindView fields stay null and binData fails inside its
                // catch.
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
