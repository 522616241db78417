/*
 * Shows recruitment items as rows in a RecyclerView and reports taps through IItemClickCallback.
 * The adapter renders straight from the list it was given, so the owner must change that same list
 * and then notify the adapter. Two constructor flags decide what a row shows. The first adds a
 * needed-headcount block. The second chooses between the item's own total and new-candidate counts
 * and a total summed over its rounds. setSearchValue sets text to highlight in titles, and it
 * takes effect on the next bind.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;

public class RecruimentAdapter extends RecyclerView.Adapter<RecruimentAdapter.ViewHolder> {

    IItemClickCallback callback;
    /**
     * Held by reference, as the constructor assigns it without copying, so rows reflect whatever
     * the caller puts in this list once it notifies.
     */
    ArrayList<RecruitmentItem> list;
    /**
     * Text to highlight in titles; null or empty turns highlighting off.
     */
    String searchValue;

    /**
     * Both flags are fixed for the adapter's life, because no setter changes them after
     * construction.
     */
    public RecruimentAdapter(boolean isNeedRecruitment, boolean isMainOverview, ArrayList<RecruitmentItem> list, IItemClickCallback callback) {
        this.isMainOverview = isMainOverview;
        this.isNeedRecruitment = isNeedRecruitment;
        this.list = list;
        this.callback = callback;
    }

    boolean isMainOverview;
    boolean isNeedRecruitment;

    @NonNull
    @Override
    public RecruimentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruitment, parent, false);
        return new RecruimentAdapter.ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecruimentAdapter.ViewHolder holder, int position) {
        try {
            RecruitmentItem item = list.get(position);
            // The listener is set again on every bind, so a recycled row reports the item now at
            // its position.
            holder.itemView.setOnClickListener(view -> {
                callback.onRecruimentClick(item);
            });
            holder.imvState.setBackground(holder.itemView.getContext().getDrawable(ContextCommon.getImageIDByStatus(item.getStatus())));
            if (searchValue != null && !searchValue.isEmpty()) {
                // Highlight the first case-insensitive occurrence of the search text in the title
                String strTmp = item.getTitle();
                // The leading greedy ".*" makes group 1 capture the last case-insensitive
                // occurrence, in the title's own casing. replaceFirst then wraps the first
                // exact-case occurrence of that captured text. Example: search "dev" on "Android
                // Developer" captures "Dev" and wraps it in a font tag. Pattern.quote keeps
                // characters such as "." or "+" in the search text literal.
                Matcher m1 = Pattern.compile(".*((?i)" + Pattern.quote(searchValue) + ").*").matcher(strTmp);
                if (m1.find()) {
                    String findValue = m1.group(1);
                    // Pattern.quote and quoteReplacement stop regex characters and "$" or "\" in
                    // the matched text from being read as pattern syntax or group references.
                    strTmp = strTmp.replaceFirst(Pattern.quote(findValue), Matcher.quoteReplacement("<font color='#2680EB'>" + findValue + "</font>"));
                }
                // Only this branch renders the title as HTML; the other branch sets it as literal
                // text.
                holder.tvDivisionName.setText(Html.fromHtml(strTmp));
            } else {
                holder.tvDivisionName.setText(item.getTitle());
            }

            // Only the non-overview branch adds to this total.
            int totalCandidate = 0;
            ArrayList<RecruitmentRoundDetail> roundDetails = item.getRecruitmentRounds();
            if (isNeedRecruitment) {
                holder.tvTotalNeed.setText(String.valueOf(item.getQuantity()));
                holder.lnNeedRecruit.setVisibility(View.VISIBLE);
            } else {
                holder.lnNeedRecruit.setVisibility(View.GONE);
                holder.tvTotalNeed.setText("");
            }
            // Overview mode reads the item's own counts. Example: NewCandidate 3 shows the
            // formatted new-candidate text, while 0 hides it. The separator is hidden and the line
            // shown here; the other branch does the reverse.
            if (isMainOverview) {
                holder.tvCandidateTotalAmount.setText(String.valueOf(item.getTotalCandidate()));
                holder.vSeparator.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.tvCandidateAmountNew.setText("");
                holder.tvCandidateAmountNew.setText(holder.itemView.getContext().getString(R.string.recruitment_new_candidate, String.valueOf(item.NewCandidate)));
                if (item.NewCandidate > 0) {
                    holder.tvCandidateAmountNew.setVisibility(View.VISIBLE);
                } else holder.tvCandidateAmountNew.setVisibility(View.GONE);
            } else {
                // Example: rounds with 4, 0 and 2 candidates give 6. When the helper reports the
                // rounds as null or empty, the total stays 0.
                if (!ContextCommon.isNullOrEmpty(roundDetails)) {
                    for (RecruitmentRoundDetail itemTmp : roundDetails) {
                        totalCandidate = totalCandidate + itemTmp.getCountCandidate();
                    }
                }
                holder.tvCandidateTotalAmount.setText(String.valueOf(totalCandidate));
                holder.vSeparator.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.GONE);
                // The new count is always formatted as 0 here. This branch never changes the
                // view's visibility, so it keeps the layout's value.
                holder.tvCandidateAmountNew.setText(holder.itemView.getContext().getString(R.string.recruitment_new_candidate, String.valueOf(0)));
            }

            holder.tvJobPositionName.setText(item.getJobPositionName());
            holder.tvDepartmentName.setText(item.getDepartmentName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so the owner must notify after every change to
        // that list.
        return list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, before onBindViewHolder reads
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imvState)
        ImageView imvState;

        @BindView(R.id.tvDivisionName)
        TextView tvDivisionName;

        @BindView(R.id.vSeparator)
        View vSeparator;

        @BindView(R.id.viewLine)
        View viewLine;

        @BindView(R.id.tvJobPositionName)
        TextView tvJobPositionName;

        @BindView(R.id.tvDepartmentName)
        TextView tvDepartmentName;

        @BindView(R.id.tvCandidateTotalAmount)
        TextView tvCandidateTotalAmount;

        @BindView(R.id.tvCandidateAmountNew)
        TextView tvCandidateAmountNew;

        @BindView(R.id.lnNeedRecruit)
        LinearLayout lnNeedRecruit;

        @BindView(R.id.tvTotalNeed)
        TextView tvTotalNeed;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the item of the tapped row.
     */
    public interface IItemClickCallback {
        void onRecruimentClick(RecruitmentItem item);
    }
}
