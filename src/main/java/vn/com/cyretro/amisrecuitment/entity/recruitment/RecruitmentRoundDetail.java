/*
 * Holds one recruitment round with its candidates and splits them for display into a preview list
 * and a view-more list. After Candidates is set, setUpItem must be called to fill total, reject,
 * mListPreview, mListViewMore and itemCanViewMore; setCandidates alone does not refresh them. The
 * expand and view-more flags are separate view state with their own defaults.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.Model;

public class RecruitmentRoundDetail extends Model {
    /**
     * Number of candidates shown before the rest move to the view-more list; with 5 candidates, 3
     * go to the preview and 2 remain.
     */
    public static final int PREVIEW_ITEM_COUNT = 3;
    /**
     * Both lists are null until setUpItem runs with non-null Candidates, and each such call
     * replaces them with new lists.
     */
    private List<Candidate> mListPreview,mListViewMore;

    //fields
    private String ModifiedBy;
    private int RecruitmentRoundID;
    private String OldData;
    private int RoundType;
    private String RoundTypeColor;
    private String EvaluationFormIDs;
    private boolean IsSystem;
    private List<Candidate> Candidates;
    private String CreatedBy;
    private String RecruitmentRoundDetailEvaluations;
    /**
     * CountCandidate is a stored value, separate from total, which setUpItem counts from the
     * Candidates list.
     */
    private int CountCandidate;
    private String TenantID;
    private String RecruitmentRoundName;
    private String CreatedDate;
    private int State;
    private String EditVersion;
    private int SortOrder;
    private int RecruitmentID;
    private String EvaluationFormNames;
    private String ModifiedDate;
    private String PassWarningCode;
    /**
     * total and reject are public and recomputed by every setUpItem call, so values written to
     * them directly are lost on the next call.
     */
    public int total = 0;
    public int reject = 0;
    private int itemCanViewMore = 0;
    private double EditVersionConvert;
    /**
     * isExpanded starts true and isViewMore starts false; both are wrapper Booleans, so a null
     * passed to their setters is stored as is.
     */
    private Boolean isExpanded = true;//default
    private Boolean isViewMore = false;//default

    /**
     * Resets the counts and rebuilds both display lists from Candidates in list order. For
     * example, five candidates with statuses 0, 1, 0, 2, 1 give total 5, reject 2, the first three
     * in the preview, the last two in view-more, and itemCanViewMore 2. With two candidates, both
     * go to the preview and itemCanViewMore is 0.
     */
    public void setUpItem() {
        try {
            total = 0;
            reject = 0;
            // With no Candidates both counts end at 0, but the old lists and itemCanViewMore are
            // left as they were, and the lists are still null on a first call.
            if (Candidates == null)
                return;
            mListPreview = new ArrayList<>();
            mListViewMore = new ArrayList<>();
            final int totalItem = Candidates.size();
            total = totalItem;
            if (totalItem > PREVIEW_ITEM_COUNT) {
                for (int i = 0; i < totalItem; i++) {
                    // Only status 0 counts toward reject; every other status counts only toward
                    // total.
                    if (Candidates.get(i).getStatus() == 0)
                        reject++;
                    // Indexes 0 to 2 fill the preview and the rest fill view-more, keeping the
                    // original order in both.
                    if (i < PREVIEW_ITEM_COUNT) {
                        mListPreview.add(Candidates.get(i));
                    } else {
                        mListViewMore.add(Candidates.get(i));
                    }
                }
                itemCanViewMore = totalItem - PREVIEW_ITEM_COUNT;
            } else {
                for (int i = 0; i < totalItem; i++) {
                    if (Candidates.get(i).getStatus() == 0)
                        reject++;
                    mListPreview.add(Candidates.get(i));
                }
                // Set to 0 so that an earlier, larger list does not leave a stale view-more count.
                itemCanViewMore = 0;
            }
        } catch (Exception e) {
            // Any exception, such as one from a null element in Candidates, goes to
            // MISACommon.handleException instead of being thrown. The fields keep whatever was set
            // before it occurred.
            MISACommon.handleException(e);
        }

    }

    public int getRecruitmentRoundID() {
        return RecruitmentRoundID;
    }

    public String getOldData() {
        return OldData;
    }

    public int getRoundType() {
        return RoundType;
    }

    public String getRoundTypeColor() {
        return RoundTypeColor;
    }

    public String getEvaluationFormIDs() {
        return EvaluationFormIDs;
    }

    public boolean isSystem() {
        return IsSystem;
    }

    public List<Candidate> getCandidates() {
        return Candidates;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getRecruitmentRoundDetailEvaluations() {
        return RecruitmentRoundDetailEvaluations;
    }

    public int getCountCandidate() {
        return CountCandidate;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getRecruitmentRoundName() {
        return RecruitmentRoundName;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getState() {
        return State;
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public int getRecruitmentID() {
        return RecruitmentID;
    }

    public String getEvaluationFormNames() {
        return EvaluationFormNames;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getPassWarningCode() {
        return PassWarningCode;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setRecruitmentRoundID(int recruitmentRoundID) {
        RecruitmentRoundID = recruitmentRoundID;
    }

    public void setOldData(String oldData) {
        OldData = oldData;
    }

    public void setRoundType(int roundType) {
        RoundType = roundType;
    }

    public void setRoundTypeColor(String roundTypeColor) {
        RoundTypeColor = roundTypeColor;
    }

    public void setEvaluationFormIDs(String evaluationFormIDs) {
        EvaluationFormIDs = evaluationFormIDs;
    }

    public void setSystem(boolean system) {
        IsSystem = system;
    }

    /**
     * Does not call setUpItem, so the counts and display lists reflect the previous candidates
     * until it is called.
     */
    public void setCandidates(List<Candidate> candidates) {
        Candidates = candidates;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setRecruitmentRoundDetailEvaluations(String recruitmentRoundDetailEvaluations) {
        RecruitmentRoundDetailEvaluations = recruitmentRoundDetailEvaluations;
    }

    public void setCountCandidate(int countCandidate) {
        CountCandidate = countCandidate;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setRecruitmentRoundName(String recruitmentRoundName) {
        RecruitmentRoundName = recruitmentRoundName;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setState(int state) {
        State = state;
    }

    public void setEditVersion(String editVersion) {
        EditVersion = editVersion;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public void setRecruitmentID(int recruitmentID) {
        RecruitmentID = recruitmentID;
    }

    public void setEvaluationFormNames(String evaluationFormNames) {
        EvaluationFormNames = evaluationFormNames;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setPassWarningCode(String passWarningCode) {
        PassWarningCode = passWarningCode;
    }

    /**
     * Returns the list built by setUpItem, or null if setUpItem has not yet run with candidates.
     */
    public List<Candidate> getListPreview() {
        return mListPreview;
    }

    public List<Candidate> getListViewMore() {
        return mListViewMore;
    }

    public int getItemCanViewMore() {
        return itemCanViewMore;
    }

    public double getEditVersionConvert() {
        return EditVersionConvert;
    }

    public void setEditVersionConvert(double editVersionConvert) {
        EditVersionConvert = editVersionConvert;
    }

    public Boolean getExpanded() {
        return isExpanded;
    }

    public void setExpanded(Boolean expanded) {
        isExpanded = expanded;
    }

    public Boolean getViewMore() {
        return isViewMore;
    }

    public void setViewMore(Boolean viewMore) {
        isViewMore = viewMore;
    }

    /**
     * Overrides the computed count; the next setUpItem call replaces it.
     */
    public void setItemCanViewMore(int itemCanViewMore) {
        this.itemCanViewMore = itemCanViewMore;
    }
}
