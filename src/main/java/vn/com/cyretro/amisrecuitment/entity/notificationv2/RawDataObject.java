/*
 * Carries the variable details attached to a notification, such as candidate, recruitment, round,
 * comment and schedule names, plus a status code. Fields without an annotation map to JSON keys by
 * their own names under Gson's default naming. The lowercase fields at the end use @SerializedName
 * to map capitalised keys. getStatusPropose is the one method with logic: it checks Status with
 * isNumeric, parses it and hands the number with a Context to EProcessExecutionStatus for display
 * text. The rest are plain accessors, apart from getRecruitmentTitle, which turns null into an
 * empty string.
 */
package vn.com.cyretro.amisrecuitment.entity.notificationv2;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class RawDataObject {
    private String RecruitmentID;
    private String CandidateID;
    /**
     * Status, CourseName, ProposeName and StatusText are public, so code can read or write them
     * without going through the accessors.
     */
    public String Status;
    private String CandidateName;
    private String TitleName;
    public String CourseName;
    private String RegistrationExpiryDate;
    private String PeriodName;
    private String RoundName;
    private String OldTalentPoolName;
    private String TalentPoolName;
    private String OldRecruitmentTitle;
    private String RecruitmentTitle;
    private String Examiner;
    private String ExamName;
    private String TagName;
    private String OrganizationUnitSuitable;
    private String TaskName;
    private String ParentCommentPersonName;
    private String ScheduleTitle;
    public String ProposeName;
    public String StatusText;

    /**
     * Sets only the two IDs; every other field stays null until a setter or deserialisation fills
     * it.
     */
    public RawDataObject(String recruitmentID, String candidateID) {
        RecruitmentID = recruitmentID;
        CandidateID = candidateID;
    }

    /**
     * A null Status is treated as 0 and still passed on, while a non-numeric one returns an empty
     * string without calling getValueString. Example: Status 3 parses to 3, and the result is
     * whatever Processing.getValueString returns for 3 with the given context.
     */
    public String getStatusPropose(Context context) {
        int status = 0;
        if (Status != null) {
            if (!isNumeric(Status)) {
                return "";
            } else {
                status = Integer.parseInt(Status);
            }
        }
        return EProcessExecutionStatus.Processing.getValueString(status, context);
    }

    /**
     * True whenever Double.parseDouble accepts the text, which also covers decimal and exponent
     * forms; the parsed value itself is discarded. A null argument would throw
     * NullPointerException, which is not caught here, so getStatusPropose checks for null first.
     */
    private static boolean isNumeric(String strNum) {
        try {
            double d = Double.parseDouble(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }


    public String getCandidateID() {
        return CandidateID;
    }

    public String getCandidateName() {
        return CandidateName;
    }

    public String getCourseName() {
        return CourseName;
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getExamName() {
        return ExamName;
    }

    public String getExaminer() {
        return Examiner;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getOldRecruitmentTitle() {
        return OldRecruitmentTitle;
    }

    public String getOldTalentPoolName() {
        return OldTalentPoolName;
    }

    public String getOrganizationUnitSuitable() {
        return OrganizationUnitSuitable;
    }

    public String getParentCommentPersonName() {
        return ParentCommentPersonName;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public String getProposeName() {
        return ProposeName;
    }

    public String getRecruitmentID() {
        return RecruitmentID;
    }

    public String getRecruitmentTitle() {
        // Returns an empty string for a missing title, so callers can format or display it without
        // a null check.
        if (RecruitmentTitle == null) {
            return "";
        }
        return RecruitmentTitle;
    }

    public String getRegistrationExpiryDate() {
        return RegistrationExpiryDate;
    }

    public UUID getRoleID() {
        return roleID;
    }

    public String getRoundName() {
        return RoundName;
    }

    public String getScheduleTitle() {
        return ScheduleTitle;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public String getTagName() {
        return TagName;
    }

    public String getTalentPoolName() {
        return TalentPoolName;
    }

    public String getTaskName() {
        return TaskName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public UUID getUserID() {
        return userID;
    }

    public void setCandidateID(String candidateID) {
        CandidateID = candidateID;
    }

    public void setCandidateName(String candidateName) {
        CandidateName = candidateName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public void setExaminer(String examiner) {
        Examiner = examiner;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setOldRecruitmentTitle(String oldRecruitmentTitle) {
        OldRecruitmentTitle = oldRecruitmentTitle;
    }

    public void setOldTalentPoolName(String oldTalentPoolName) {
        OldTalentPoolName = oldTalentPoolName;
    }

    public void setOrganizationUnitSuitable(String organizationUnitSuitable) {
        OrganizationUnitSuitable = organizationUnitSuitable;
    }

    public void setParentCommentPersonName(String parentCommentPersonName) {
        ParentCommentPersonName = parentCommentPersonName;
    }

    public void setPeriodName(String periodName) {
        PeriodName = periodName;
    }

    public void setProposeName(String proposeName) {
        ProposeName = proposeName;
    }

    public void setRecruitmentID(String recruitmentID) {
        RecruitmentID = recruitmentID;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        RecruitmentTitle = recruitmentTitle;
    }

    public void setRegistrationExpiryDate(String registrationExpiryDate) {
        RegistrationExpiryDate = registrationExpiryDate;
    }

    public void setRoleID(UUID roleID) {
        this.roleID = roleID;
    }

    public void setRoundName(String roundName) {
        RoundName = roundName;
    }

    public void setScheduleTitle(String scheduleTitle) {
        ScheduleTitle = scheduleTitle;
    }

    /**
     * Changing Status changes what getStatusPropose returns; the value is not validated here.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public void setTalentPoolName(String talentPoolName) {
        TalentPoolName = talentPoolName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserID(UUID userID) {
        this.userID = userID;
    }

    // Abstract items for Recruitment

    @SerializedName("EmployeeCode")
    private String employeeCode;
    /**
     * Like EmployeeCode above, each annotation in this group maps a capitalised JSON key onto a
     * lowercase field name.
     */
    @SerializedName("EmployeeName")
    private String employeeName;
    @SerializedName("RoleID")
    private UUID roleID;
    /**
     * UserID and RoleID are read as UUID, so their JSON values have to be in standard UUID text
     * form for Gson to parse them.
     */
    @SerializedName("UserID")
    private UUID userID;
    @SerializedName("DateRange")
    private String dateRange;
    @SerializedName("FromDate")
    private String fromDate;
    @SerializedName("ToDate")
    private String toDate;
    @SerializedName("Total")
    private String total;
    /**
     * This Type is a String, separate from the int Type on NotificationV2Entity.
     */
    @SerializedName("Type")
    private String type;
}
