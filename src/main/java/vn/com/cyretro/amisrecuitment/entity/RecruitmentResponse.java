/*
 * One recruitment entry for a candidate: candidate, channel, detail, recruitment and round IDs,
 * two status values, a title and a modified date. Each is mapped from a JSON key by
 * @SerializedName, and there is also a local selection flag. Several fields are public and also
 * have accessors, so they can be changed either way. RecruitmentID is an Integer, so unlike the
 * other IDs it is null rather than 0 when its key is missing.
 */
package vn.com.cyretro.amisrecuitment.entity;

import com.google.gson.annotations.SerializedName;

public class RecruitmentResponse {
    @SerializedName("CandidateID")
    private int CandidateID;

    /**
     * Kept as a raw string, because no date parsing happens here.
     */
    @SerializedName("ModifiedDate")
    public String ModifiedDate;

    @SerializedName("RecruitmentChannelID")
    public int RecruitmentChannelID;
    /**
     * id chi tiết tuyển dụng
     */
    @SerializedName("RecruitmentDetailID")
    private int RecruitmentDetailID;

    /**
     * Id tuyển dụng
     */
    @SerializedName("RecruitmentID")
    private Integer RecruitmentID;

    /**
     * Id vòng tuyển dụng
     */
    @SerializedName("RecruitmentRoundID")
    private int RecruitmentRoundID;
    /**
     * trạng thái
     */
    @SerializedName("Status")
    private int Status;
    /**
     * tên vị trí tuyển dụng
     */
    @SerializedName("RecruitmentTitle")
    public String RecruitmentTitle;


    /**
     * A separate key from Status. Both are plain ints with no named values here.
     */
    @SerializedName("StatusRecruitment")
    public int StatusRecruitment;

    public int getStatusRecruitment() {
        return StatusRecruitment;
    }

    private boolean isSelect = false;

    public int getCandidateID() {
        return CandidateID;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public int getRecruitmentChannelID() {
        return RecruitmentChannelID;
    }

    public int getRecruitmentDetailID() {
        return RecruitmentDetailID;
    }

    /**
     * May return null, and unboxing a null into an int throws NullPointerException.
     */
    public Integer getRecruitmentID() {
        return RecruitmentID;
    }

    public int getRecruitmentRoundID() {
        return RecruitmentRoundID;
    }

    public int getStatus() {
        return Status;
    }

    public String getRecruitmentTitle() {
        return RecruitmentTitle;
    }

    public void setCandidateID(int candidateID) {
        CandidateID = candidateID;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setRecruitmentChannelID(int recruitmentChannelID) {
        RecruitmentChannelID = recruitmentChannelID;
    }

    public void setRecruitmentDetailID(int recruitmentDetailID) {
        RecruitmentDetailID = recruitmentDetailID;
    }

    public void setRecruitmentID(Integer recruitmentID) {
        RecruitmentID = recruitmentID;
    }

    public void setRecruitmentRoundID(int recruitmentRoundID) {
        RecruitmentRoundID = recruitmentRoundID;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        RecruitmentTitle = recruitmentTitle;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStatusRecruitment(int statusRecruitment) {
        StatusRecruitment = statusRecruitment;
    }
}
