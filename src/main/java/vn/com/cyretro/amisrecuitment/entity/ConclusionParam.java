/*
 * Carries one conclusion record for a candidate: candidate, schedule, template, evaluation and
 * recruitment IDs, the comment text, evaluation date, pass flag, sender, state, status and tenant.
 * Each field has a @SerializedName giving its JSON key, so Gson maps the PascalCase JSON names
 * onto these camelCase fields directly, whatever the accessors are called. Numeric IDs are
 * primitive ints, so a missing key reads back as 0 rather than null, while the date stays an
 * unparsed string.
 */
package vn.com.cyretro.amisrecuitment.entity;

import com.google.gson.annotations.SerializedName;

public class ConclusionParam {


    /**
     * ID ứng viên
     */
    @SerializedName("CandidateID")
    private int candidateID;



    /**
     * ID lịch
     */
    @SerializedName("CandidateScheduleID")
    private int candidateScheduleID;

    /**
     * Nội dung kết luận
     */
    @SerializedName("Comment")
    private String comment;


    /**
     * Ngày đánh giá
     */
    @SerializedName("EvaluateDate")
    private String evaluateDate;

    /**
     * ID mẫu đánh giá
     */
    @SerializedName("EvaluateTemplateID")
    private int evaluateTemplateID;

    /**
     * Id đánh giá ứng viên
     */
    @SerializedName("EvaluationCandidateID")
    private int evaluationCandidateID;

    /**
     * Tên mẫu đánh giá
     */
    @SerializedName("EvaluationTemplateName")
    private String evaluationTemplateName;


    /**
     * đạt hay không đạt
     */
    @SerializedName("IsPass")
    private boolean isPass;

    /**
     *  id tin tuyển dụng
     */
    @SerializedName("RecruitmentID")
    private int recruitmentID;
    /**
     *  tiêu đề tin tuyển dụng
     */
    @SerializedName("RecruitmentTitle")
    private String recruitmentTitle;

    /**
     * Sender and tenant identifiers are Strings, unlike the int IDs above, so they carry the JSON
     * text as given and default to null.
     */
    @SerializedName("SenderID")
    private String senderID;

    @SerializedName("SenderName")
    private String senderName;

    /**
     * State and status are plain ints with no named constants here; a missing key leaves 0.
     */
    @SerializedName("State")
    private int state;

    @SerializedName("Status")
    private int status;

    @SerializedName("TenantID")
    private String tenantID;

    /**
     * Getters and setters only copy values and do no validation or conversion.
     */
    public int getCandidateID() {
        return candidateID;
    }

    public int getCandidateScheduleID() {
        return candidateScheduleID;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Returned exactly as received, because no date parsing happens in this class.
     */
    public String getEvaluateDate() {
        return evaluateDate;
    }

    public int getEvaluateTemplateID() {
        return evaluateTemplateID;
    }

    public int getEvaluationCandidateID() {
        return evaluationCandidateID;
    }

    public String getEvaluationTemplateName() {
        return evaluationTemplateName;
    }

    public int getRecruitmentID() {
        return recruitmentID;
    }

    public String getRecruitmentTitle() {
        return recruitmentTitle;
    }

    public String getSenderID() {
        return senderID;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getTenantID() {
        return tenantID;
    }

    public boolean isPass() {
        return isPass;
    }

    /**
     * None of the setters check ranges, so zero or negative IDs are stored as is.
     */
    public void setCandidateID(int candidateID) {
        this.candidateID = candidateID;
    }

    public void setCandidateScheduleID(int candidateScheduleID) {
        this.candidateScheduleID = candidateScheduleID;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEvaluateDate(String evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public void setEvaluateTemplateID(int evaluateTemplateID) {
        this.evaluateTemplateID = evaluateTemplateID;
    }

    public void setEvaluationCandidateID(int evaluationCandidateID) {
        this.evaluationCandidateID = evaluationCandidateID;
    }

    public void setEvaluationTemplateName(String evaluationTemplateName) {
        this.evaluationTemplateName = evaluationTemplateName;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public void setRecruitmentID(int recruitmentID) {
        this.recruitmentID = recruitmentID;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        this.recruitmentTitle = recruitmentTitle;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }
}
