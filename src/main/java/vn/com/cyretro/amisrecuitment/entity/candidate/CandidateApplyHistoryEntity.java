/*
 * Holds one entry of a candidate's application history. It has no @SerializedName, so with Gson's
 * default naming the PascalCase field names themselves are the JSON keys. It is Serializable with
 * no declared serialVersionUID, so the ID is computed from the class shape.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

import java.io.Serializable;

//Lịch sử ứng tuyển
public class CandidateApplyHistoryEntity implements Serializable {
    public int StatusTrain;

    public String RecruitmentChannelID;
    public String ChannelName;
    public String Score;
    public String StartTime;
    public String RecruitmentRoundName;
    public String RecruitmentTitle;
    public String ApplyDate;
    public String ModifiedDate;
    public String ReasonRemoved;
    /**
     * Boxed, so a missing value stays null rather than false.
     */
    public Boolean IsEmployee;

    public int RecruitmentID;
    public int RecruitmentRoundID;
    public int CandidateID;
    public int RecruitmentStatus;
    public int SortOrder;
    public int Status;
    public int CountEvaluation;
    public int TotalRound;
    public int RecruitmentPeriodID;

    public int getStatusTrain() {
        return StatusTrain;
    }
}
