/*
 * Fills one candidate row: the name, an avatar built from the name, colour and avatar id, and
 * phone and email lines that are hidden when empty. Status 0 also adds a reject mark to the
 * avatar. The view fields are assigned by CandidateItemViewHolder_ViewBinding, and
 * CandidateAdapter calls bindData for each row.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail.candidate;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;

public class CandidateItemViewHolder extends ExtRecyclerViewHolder<Candidate> {
    @BindView(R.id.imvAvatar)
    AvatarView imvAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvEmail)
    TextView tvEmail;

    public CandidateItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Candidate candidate, int position) {
        // A null candidate returns at once, so a recycled row keeps whatever the previous
        // candidate left in it.
        if (candidate == null) return;
        try {
            String candidateName = candidate.getCandidateName();
            if (MISACommon.isNullOrEmpty(candidateName)) {
                // Text is cleared on purpose because holders are recycled; without this, a reused
                // row would still show an earlier candidate's name.
                tvName.setText("");
            } else {
                tvName.setText(candidateName);
            }
            // Status 0 passes ic_candidate_reject as the check image, and any other status passes
            // 0.
            imvAvatar.setTextAvatar(candidateName, candidate.getAvatarColor())
                    .setAvatarFromId(candidate.getAvatar())
                    .setImageCheck(candidate.getStatus() == 0 ? R.drawable.ic_candidate_reject : 0);
            if (MISACommon.isNullOrEmpty(candidate.getMobile())) {
                tvPhoneNumber.setText("");
                tvPhoneNumber.setVisibility(View.GONE);
            } else {
                tvPhoneNumber.setVisibility(View.VISIBLE);
                tvPhoneNumber.setText(candidate.getMobile());
            }
            if (MISACommon.isNullOrEmpty(candidate.getEmail())) {
                tvEmail.setText("");
                tvEmail.setVisibility(View.GONE);
            } else {
                tvEmail.setVisibility(View.VISIBLE);
                tvEmail.setText(candidate.getEmail());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
