/*
 * Shows candidate search results in a RecyclerView, with one row per candidate holding the avatar,
 * name, phone and email line, job position and a status marker. When a search value is set, the
 * first matching text in each field is coloured through HTML. The list comes from the caller by
 * reference, so the caller changes it and then notifies the adapter. onBindViewHolder builds each
 * row and sets a click listener that passes that candidate to the CandidateClickListener.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinalwb.are.android.inner.Html;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;

/**
 * Adapter danh sách ứng viên
 */
public class CandidateListAdapter extends RecyclerView.Adapter<CandidateListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so items the owner adds show up here once the adapter is
     * notified.
     */
    ArrayList<Candidate> listCandidate;
    CandidateClickListener mCallback;
    String searchValue;

    public CandidateListAdapter(ArrayList<Candidate> listCandidate, CandidateClickListener mCallback) {
        this.listCandidate = listCandidate;
        this.mCallback = mCallback;
    }

    public interface CandidateClickListener {
        void onCandidateClick(Candidate candidate);
    }

    /**
     * Binds one row from the candidate at position; any exception is printed and the rest of the
     * row keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            final Candidate candidate = listCandidate.get(position);

            //khai báo biến
            String candidateName, jobPositionName, phoneNumber, email;
            // Null or empty fields become empty strings, so the matching and formatting below
            // never see null.
            candidateName = MISACommon.isNullOrEmpty(candidate.getCandidateName()) ? "" : candidate.getCandidateName();
            jobPositionName = MISACommon.isNullOrEmpty(candidate.getJobPositionName()) ? "" : candidate.getJobPositionName();
            phoneNumber = MISACommon.isNullOrEmpty(candidate.getMobile()) ? "" : candidate.getMobile();
            email = MISACommon.isNullOrEmpty(candidate.getEmail()) ? "" : candidate.getEmail();

            //Gán dữ liệu
            holder.imvAvatar.setTextAvatar(candidateName, candidate.getAvatarColor()).setAvatarFromId(candidate.getAvatar()).setImageCheck(0);
            holder.imvAvatar.setImageCheck(0);

            // Status 0 gives a blue marker, any other non-null status a green one, and a null
            // status hides the marker.
            if (candidate.getStatus() != null) {
                holder.viewStatus.setVisibility(View.VISIBLE);
                holder.viewStatus.setBackgroundResource(candidate.getStatus() == 0 ? R.drawable.bg_blue_tiny_radius :
                        R.drawable.bg_green_tiny_radius);
            } else {
                holder.viewStatus.setVisibility(View.GONE);
            }

            // In search mode every text is either highlighted or HTML-escaped, because all of it
            // goes through Html.fromHtml and raw characters such as < or & would otherwise be read
            // as markup.
            if (searchValue != null && !searchValue.isEmpty()) {
                Matcher matcherCandidateName = getMatcher(candidateName);
                if (matcherCandidateName.find()) {
                    candidateName = replaceWithResult(candidateName, matcherCandidateName.group(1));
                } else {
                    candidateName = TextUtils.htmlEncode(candidateName);
                }

                // Only in search mode is the contact line hidden when both phone and email are
                // empty; the plain branch always shows it.
                if (MISACommon.isNullOrEmpty(phoneNumber) && MISACommon.isNullOrEmpty(email)) {
                    holder.tvPhoneNumber.setVisibility(View.GONE);
                } else {
                    String inserted = "";
                    Matcher matcherEmail = getMatcher(email);
                    if (matcherEmail.find()) {
                        email = replaceWithResult(email, matcherEmail.group(1));
                    } else {
                        email = TextUtils.htmlEncode(email);
                    }
                    Matcher matcherPhoneNumber = getMatcher(phoneNumber);
                    if (matcherPhoneNumber.find()) {
                        phoneNumber = replaceWithResult(phoneNumber, matcherPhoneNumber.group(1));
                    } else {
                        phoneNumber = TextUtils.htmlEncode(phoneNumber);
                    }
                    holder.tvPhoneNumber.setVisibility(View.VISIBLE);
                    // The phone part and the dash appear only when a phone number exists;
                    // otherwise the line holds just the email.
                    if (!MISACommon.isNullOrEmpty(phoneNumber)) {
                        inserted = String.format("%s - %s", phoneNumber, email);
                    } else {
                        inserted = email;
                    }
                    holder.tvPhoneNumber.setText(Html.fromHtml(inserted));
                }

                Matcher matcherJobPosition = getMatcher(jobPositionName);
                if (matcherJobPosition.find()) {
                    jobPositionName = replaceWithResult(jobPositionName, matcherJobPosition.group(1));
                } else {
                    jobPositionName = TextUtils.htmlEncode(jobPositionName);
                }
                holder.tvName.setText(Html.fromHtml(candidateName));
                holder.tvJobPositionName.setText(Html.fromHtml(jobPositionName));
                // Visibility is decided from the raw getter, not the escaped text, so an empty job
                // position hides the line.
                holder.tvJobPositionName.setVisibility(MISACommon.isNullOrEmpty(candidate.getJobPositionName()) ?
                        View.GONE : View.VISIBLE);
            } else {
                holder.tvName.setText(candidateName);
                String inserted;
                if (!MISACommon.isNullOrEmpty(phoneNumber)) {
                    inserted = String.format("%s - %s", phoneNumber, email);
                } else {
                    inserted = email;
                }
                holder.tvPhoneNumber.setText(inserted);
                holder.tvPhoneNumber.setVisibility(View.VISIBLE);
                holder.tvJobPositionName.setText(jobPositionName);
                holder.tvJobPositionName.setVisibility(MISACommon.isNullOrEmpty(candidate.getJobPositionName()) ?
                        View.GONE : View.VISIBLE);
            }

            // A new listener is set on every bind, so a recycled row reports the candidate it
            // shows now and not an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onCandidateClick(candidate);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the quoted search value in a case-insensitive pattern, so characters such as . or *
     * are matched literally; for single-line text the greedy leading .* makes group(1) hold the
     * last match rather than the first.
     */
    private Matcher getMatcher(String value) {
        // tìm theo chuỗi nguyên văn, không phân biệt hoa thường
        Pattern pattern = Pattern.compile(".*((?i)" + Pattern.quote(searchValue) + ").*");
        return pattern.matcher(value);
    }

    private String replaceWithResult(String value, String group) {
        // Only the first exact-case occurrence of the group is wrapped; the text on both sides of it
        // is escaped apart from the tag.
        int start = value.indexOf(group);
        // For example, searching "an" in "Anna Tran" captures "an" from "Tran", and indexOf finds
        // it at 7, giving the escaped "Anna Tr" followed by the coloured "an".
        return TextUtils.htmlEncode(value.substring(0, start)) + "<font color='#2680EB'>" + TextUtils.htmlEncode(group)
                + "</font>" + TextUtils.htmlEncode(value.substring(start + group.length()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_candidate_2, parent, false);

        //bind view
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return listCandidate.size();
    }

    /**
     * Its view fields are filled by the ButterKnife binding in its constructor and read by
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //avatar ứng viên
        @BindView(R.id.imvAvatar)
        AvatarView imvAvatar;

        //tên ứng viên
        @BindView(R.id.tvName)
        TextView tvName;

        //số điện thoại ứng viên
        @BindView(R.id.tvPhoneNumber)
        TextView tvPhoneNumber;

        //tên vị trí công việc
        @BindView(R.id.tvJobPositionName)
        TextView tvJobPositionName;

        @BindView(R.id.viewStatus)
        View viewStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            //bind view
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Takes effect only for rows bound afterwards; rows already on screen keep their old
     * highlighting until the adapter is notified.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
