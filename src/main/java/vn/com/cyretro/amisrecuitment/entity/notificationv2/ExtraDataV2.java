/*
 * Holds string ids, a link and a tag list for a notification; the seven-argument constructor
 * copies each argument into its matching field, and the no-argument constructor leaves every field
 * null.
 */
package vn.com.cyretro.amisrecuitment.entity.notificationv2;

public class ExtraDataV2 {
    public String RecruitmentID;
    public String CandidateID;
    public String CandidateScheduleDetailID;
    public String RecruitmentURL;
    public String CandidateCommentID;
    public String ListTagUserIDs;
    public String CandidateScheduleID;

    /**
     * Neither constructor sets Title, so it stays null until assigned directly.
     */
    public String Title;

    public ExtraDataV2(String RecruitmentID, String candidateID, String candidateScheduleDetailID, String recruitmentURL, String candidateCommentID,String listTagUserIDs,String candidateScheduleID) {
        this.RecruitmentID = RecruitmentID;
        this.CandidateID = candidateID;
        this.CandidateScheduleDetailID = candidateScheduleDetailID;
        this.RecruitmentURL = recruitmentURL;
        this.CandidateCommentID = candidateCommentID;
        this.ListTagUserIDs = listTagUserIDs;
        this.CandidateScheduleID = candidateScheduleID;
    }

    public ExtraDataV2() {

    }
}
