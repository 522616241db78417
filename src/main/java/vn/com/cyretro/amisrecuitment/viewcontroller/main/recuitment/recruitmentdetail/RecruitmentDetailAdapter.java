/*
 * Shows recruitment rounds as expandable sections of candidates and filters those candidates by
 * keyword and status. The unfiltered data is kept as a JSON string set through setListRootData.
 * Every filter call parses that string again with Gson, so each filter starts from the complete
 * list rather than from the result of the previous one. Filtering replaces each round's candidate
 * list and publishes the rows through setNewData; when a keyword is given it also returns three
 * counts. Binding wires section and view-more clicks to flip flags stored on the round item, which
 * the view holder then applies.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;

public class RecruitmentDetailAdapter extends BaseListAdapter<RecruitmentRoundDetail, RecruitmentDetailViewHolder> {
    /**
     * Candidate callback handed to every view holder this adapter creates.
     */
    private IEventCallbackCustomize<Candidate> mCandidateListener;
    /**
     * JSON of the unfiltered round list, read only by getRootList; it must be set before filter is
     * called for any rounds to be found.
     */
    String listRootData;

    public RecruitmentDetailAdapter(Context mContext, IEventCallbackCustomize<Candidate> adapterListener) {
        super(mContext);
        this.mCandidateListener = adapterListener;
    }

    /**
     * Inflates the section layout against parent for its layout params but does not attach it,
     * since a view holder's view must not be attached yet.
     */
    @NonNull
    @Override
    public RecruitmentDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_section_recruitment_detail, parent, false);
        return new RecruitmentDetailViewHolder(view, mCandidateListener);
    }

    /**
     * Click listeners are set again on every bind, because a recycled holder would otherwise keep
     * lambdas that capture a previous row's item. The expand and view-more flags live on the item,
     * not the holder, so they survive recycling; each click flips one flag and asks the holder to
     * redraw that part. Any exception is passed to handleException and not rethrown.
     */
    @Override
    public void onBindViewHolder(@NonNull RecruitmentDetailViewHolder holder, int position) {
        try {
            RecruitmentRoundDetail item = mData.get(position);
            holder.bindData(item, position);
            holder.tvViewMore.setOnClickListener(view -> {
                item.setViewMore(!item.getViewMore());
                holder.setUpViewMore();
            });
            holder.lnSection.setOnClickListener(view -> {
                item.setExpanded(!item.getExpanded());
                holder.setUpExpand();
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Lọc danh sách ứng viên theo text
     *
     * @param keyword  chuỗi text tìm kiếm
     * @param statusId trạng thái của ứng viên
     * @return Array [Total search, Total candidate, Total candidate no status]
     */
    public List<Integer> filter(String keyword, int statusId) {
        // Works on a fresh copy parsed from listRootData, so the candidate lists replaced below
        // never shrink the base for the next call. Status 0 is the value counted as no status:
        // statusId 0 keeps every status, 2 keeps only status 0, and any other value keeps only
        // non-zero statuses.
        try {
            List<RecruitmentRoundDetail> listRecruitmentDetail = getRootList();
            //Tổng số ứng viên khớp từ khóa
            int totalSearch = 0;
            // With no keyword, only the status split is applied and an empty list is returned, so
            // callers get no totals in this case.
            if (MISACommon.isNullOrEmpty(keyword)) {
                List<RecruitmentRoundDetail> listData = new ArrayList<>();
                // With no keyword and statusId 0, the whole root list is shown unchanged.
                if (statusId == 0) {
                    setNewData(listRecruitmentDetail);
                    return new ArrayList<>();
                } else {
                    if (statusId == 2) {
                        for (RecruitmentRoundDetail item : listRecruitmentDetail) {
                            List<Candidate> listCandidate = new ArrayList<>();
                            for (Candidate candidate : item.getCandidates())
                                if (candidate.getStatus() == 0) listCandidate.add(candidate);

                            item.setCandidates(listCandidate);
                            item.setUpItem();
                            listData.add(item);

                        }
                        setNewData(listData);
                        return new ArrayList<>();
                    } else {
                        //Chỉ giữ ứng viên có trạng thái khác 0
                        for (RecruitmentRoundDetail item : listRecruitmentDetail) {
                            List<Candidate> listCandidate = new ArrayList<>();
                            for (Candidate candidate : item.getCandidates())
                                if (candidate.getStatus() != 0) listCandidate.add(candidate);

                            item.setCandidates(listCandidate);
                            item.setUpItem();
                            listData.add(item);

                        }
                        setNewData(listData);
                        return new ArrayList<>();

                    }

                }
            } else {
                // Whatever status is kept, the three returned counts cover every keyword match:
                // [all matches, matches with non-zero status, matches with status 0]. Example: 5
                // matches, 2 of them with status 0, give [5, 3, 2] for statusId 0, for 2 and for
                // any other value, while the rows show 5, 2 or 3 candidates.
                List<Integer> arrTotal = new ArrayList<>();
                //Số ứng viên khớp từ khóa có trạng thái được lọc
                int totalNotQualified = 0;
                List<RecruitmentRoundDetail> listData = new ArrayList<>();
                if (statusId == 0) {
                    //Giữ mọi ứng viên khớp từ khóa
                    for (RecruitmentRoundDetail item : listRecruitmentDetail) {
                        List<Candidate> listCandidate = new ArrayList<>();
                        for (Candidate candidate : item.getCandidates()) {
                            // A candidate matches if its name, mobile or email, once lower-cased,
                            // contains the keyword; the keyword itself is not lower-cased here.
                            // Null or empty fields are skipped before toLowerCase is called. The
                            // fields are tried in that order and continue stops at the first hit,
                            // so a candidate whose name and email both match is added and counted
                            // once.
                            if (!MISACommon.isNullOrEmpty(candidate.getCandidateName()) && candidate.getCandidateName().toLowerCase().contains(keyword)) {
                                if (candidate.getStatus() == 0) totalNotQualified++;
                                listCandidate.add(candidate);
                                totalSearch++;
                                continue;

                            }
                            if (!MISACommon.isNullOrEmpty(candidate.getMobile()) && candidate.getMobile().toLowerCase().contains(keyword)) {
                                if (candidate.getStatus() == 0) totalNotQualified++;
                                listCandidate.add(candidate);
                                totalSearch++;
                                continue;

                            }

                            if (!MISACommon.isNullOrEmpty(candidate.getEmail()) && candidate.getEmail().toLowerCase().contains(keyword)) {
                                if (candidate.getStatus() == 0) totalNotQualified++;
                                listCandidate.add(candidate);
                                totalSearch++;
                                continue;

                            }
                        }

                        item.setCandidates(listCandidate);
                        item.setUpItem();
                        listData.add(item);

                    }

                    setNewData(listData);
                    arrTotal.add(totalSearch);
                    //Số ứng viên có trạng thái khác 0
                    arrTotal.add(totalSearch - totalNotQualified);
                    //Số ứng viên có trạng thái 0
                    arrTotal.add(totalNotQualified);
                    return arrTotal;
                } else if (statusId == 2) {
                    //Chỉ giữ ứng viên có trạng thái 0
                    for (RecruitmentRoundDetail item : listRecruitmentDetail) {
                        List<Candidate> listCandidate = new ArrayList<>();
                        for (Candidate candidate : item.getCandidates()) {
                            if (!MISACommon.isNullOrEmpty(candidate.getCandidateName()) && candidate.getCandidateName().toLowerCase().contains(keyword)) {
                                if (candidate.getStatus() == 0) {
                                    listCandidate.add(candidate);
                                    totalNotQualified++;

                                }
                                // In this branch a matching candidate with a non-zero status still
                                // counts toward totalSearch but is left out of the rows shown.
                                totalSearch++;
                                continue;
                            }
                            if (!MISACommon.isNullOrEmpty(candidate.getMobile()) && candidate.getMobile().toLowerCase().contains(keyword)) {
                                if (candidate.getStatus() == 0) {
                                    listCandidate.add(candidate);
                                    totalNotQualified++;

                                }
                                totalSearch++;
                                continue;
                            }

                            if (!MISACommon.isNullOrEmpty(candidate.getEmail()) && candidate.getEmail().toLowerCase().contains(keyword)) {
                                if (candidate.getStatus() == 0) {
                                    listCandidate.add(candidate);
                                    totalNotQualified++;

                                }
                                totalSearch++;
                                continue;
                            }

                        }
                        item.setCandidates(listCandidate);
                        item.setUpItem();
                        listData.add(item);

                    }
                    setNewData(listData);
                    arrTotal.add(totalSearch);
                    //Số ứng viên có trạng thái khác 0
                    arrTotal.add(totalSearch - totalNotQualified);
                    //Số ứng viên có trạng thái 0
                    arrTotal.add(totalNotQualified);
                    return arrTotal;
                } else {
                    //Chỉ giữ ứng viên có trạng thái khác 0
                    for (RecruitmentRoundDetail item : listRecruitmentDetail) {
                        List<Candidate> listCandidate = new ArrayList<>();
                        for (Candidate candidate : item.getCandidates()) {
                            if (!MISACommon.isNullOrEmpty(candidate.getCandidateName()) && candidate.getCandidateName().toLowerCase().contains(keyword)) {
                                // Here totalNotQualified counts matches with a non-zero status,
                                // the opposite of the two branches above, so its place in the
                                // returned list is swapped below.
                                if (candidate.getStatus() != 0) {
                                    listCandidate.add(candidate);
                                    totalNotQualified++;

                                }
                                totalSearch++;
                                continue;
                            }
                            if (!MISACommon.isNullOrEmpty(candidate.getMobile()) && candidate.getMobile().toLowerCase().contains(keyword)) {
                                if (candidate.getStatus() != 0) {
                                    listCandidate.add(candidate);
                                    totalNotQualified++;

                                }
                                totalSearch++;
                                continue;
                            }

                            if (!MISACommon.isNullOrEmpty(candidate.getEmail()) && candidate.getEmail().toLowerCase().contains(keyword)) {
                                if (candidate.getStatus() != 0) {
                                    listCandidate.add(candidate);
                                    totalNotQualified++;

                                }
                                totalSearch++;
                                continue;
                            }

                        }
                        item.setCandidates(listCandidate);
                        item.setUpItem();
                        listData.add(item);

                    }
                    setNewData(listData);
                    arrTotal.add(totalSearch);
                    //Số ứng viên có trạng thái khác 0
                    arrTotal.add(totalNotQualified);
                    //Số ứng viên có trạng thái 0
                    arrTotal.add(totalSearch - totalNotQualified);
                    return arrTotal;
                }

            }
        } catch (Exception e) {
            // Any failure ends here and yields no totals, including the null list that getRootList
            // returns when listRootData was never set.
            MISACommon.handleException(e);
            return new ArrayList<>();
        }
    }

    /**
     * Parses listRootData into new RecruitmentRoundDetail objects on each call. The anonymous
     * TypeToken subclass keeps the generic element type, so Gson builds RecruitmentRoundDetail
     * instances rather than maps. Gson returns null for a null string.
     */
    public List<RecruitmentRoundDetail> getRootList() {
        Type listType = new TypeToken<ArrayList<RecruitmentRoundDetail>>() {
        }.getType();
        return new Gson().fromJson(listRootData, listType);
    }

    @Override
    public void setNewData(List<RecruitmentRoundDetail> mData) {
        super.setNewData(mData);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Stores the JSON that getRootList parses. Replacing it changes the base for the next filter
     * call but does not refresh the rows already shown.
     */
    public void setListRootData(String listRootData) {
        this.listRootData = listRootData;
    }
}
