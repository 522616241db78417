/*
 * Models one candidate evaluation. Gson fills most fields from the PascalCase keys in their
 * annotations, and code sets the rest. The contents arrive as JSON text in evaluationContents.
 * setEvaluationContentList() parses that text into mEvaluationContentList, which
 * getEvaluationContentList() returns. So after Gson fills an entity, callers must call
 * setEvaluationContentList() before reading the parsed list, or they get the list it held before,
 * which is empty for a fresh entity. isEditRatting() compares the sender with the user ID held in
 * MISACache. The rest are plain accessors.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate.tabrate;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationContent;

public class DataEvaluationEntity {


    @SerializedName("Comment")
    private String comment;
    /**
     * Object-typed fields such as createdBy, modifiedBy, isEdit, oldData and receivers take
     * whatever JSON value arrives. Gson gives a String, Double, List or map for them, or null when
     * absent.
     */
    @SerializedName("CreatedBy")
    private Object createdBy;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("EditVersion")
    private String editVersion;
    @SerializedName("EvaluateDate")
    private String evaluateDate;
    /**
     * A boxed Integer, so a reply without EvaluateTemplateID leaves null here, while the int ids
     * below read 0 in that case.
     */
    @SerializedName("EvaluateTemplateID")
    private Integer evaluateTemplateID;
    @SerializedName("EvaluateTemplateScript")
    private Object evaluateTemplateScript;
    @SerializedName("IsEdit")
    private Object isEdit;
    @SerializedName("ModifiedBy")
    private Object modifiedBy;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("OldData")
    private Object oldData;
    @SerializedName("PassWarningCode")
    private Object passWarningCode;
    @SerializedName("Receivers")
    private Object receivers;
    /**
     * Kept as text exactly as received, and nothing here parses it into a number.
     */
    @SerializedName("Score")
    private String score;
    @SerializedName("TenantID")
    private String tenantID;

    @SerializedName("EvaluationCandidateID")
    private int evaluationCandidateID;
    @SerializedName("RecruitmentID")
    private int recruitmentID;
    @SerializedName("CandidateID")
    private int candidateID;

    /**
     * Raw JSON array text of the evaluation contents. setEvaluationContentList() turns it into the
     * typed list below.
     */
    @SerializedName("EvaluationContents")
    private String evaluationContents;

    /**
     * Parsed form of evaluationContents. It is rebuilt only by setEvaluationContentList(), so it
     * does not follow later changes to evaluationContents. It starts as an empty list.
     */
    private List<EvaluationContent> mEvaluationContentList = new ArrayList<>();
    @SerializedName("ScheduleTime")
    private String ScheduleTime;

    /**
     * Separate from status: this comes from the State key and status from the Status key.
     */
    @SerializedName("State")
    private int state;
    @SerializedName("IsReceiver")
    private Object isReceiver;
    /**
     * Boxed Boolean, so it is null when IsPass is absent, which is distinct from false. Unboxing
     * that null into a boolean throws NullPointerException.
     */
    @SerializedName("IsPass")
    private Boolean isPass;
    @SerializedName("SenderID")
    private String senderID;
    @SerializedName("SendDate")
    private String sendDate;
    @SerializedName("SenderName")
    private String senderName;
    @SerializedName("ReceiverID")
    private String receiverID;
    @SerializedName("ReceiverName")
    private String receiverName;


    @SerializedName("EvaluationTemplateName")
    private String evaluationTemplateName;
    /**
     * Primitive, so a missing HaveRatingStar reads as false.
     */
    @SerializedName("HaveRatingStar")
    private boolean haveRatingStar;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("RecruitmentTitle")
    private String recruitmentTitle;
    @SerializedName("CandidateScheduleID")
    private int candidateScheduleID;

    @SerializedName("Status")
    private int status;


    private String Avatar;
    private String AvatarColor;
    private String CandidateName;
    private String RecruitmentRoundName;
    @SerializedName("RecruitmentStatus")
    private int RecruitmentStatus;
    /**
     * These lists start null and nothing here creates them, so callers must null-check or set them
     * first.
     */
    private ArrayList<String> EvaluationMembers;
    private ArrayList<String> EvaluationMembersComments;
    private ArrayList<String> EvaluationMembersCommentsFail;
    /**
     * Starts false and is written only through setConclusion().
     */
    private boolean isConclusion;

    /**
     * Builds an entity locally with only status and template name set. Every other field keeps its
     * default (null, 0 or false), and the content list starts empty.
     */
    public DataEvaluationEntity(int status, String evaluationTemplateName) {
        this.evaluationTemplateName = evaluationTemplateName;
        this.status = status;
    }

    /**
     * Rebuilds mEvaluationContentList from evaluationContents and returns this, so calls can
     * chain, as in entity.setEvaluationContentList().getEvaluationContentList(). When
     * MISACommon.isNullOrEmpty reports the text as empty, the list becomes a new empty list.
     * Otherwise the text goes to MISACommon.convertJsonToList. Each call discards the previous
     * list, so edits made to it are lost.
     */
    public DataEvaluationEntity setEvaluationContentList() {
        if (MISACommon.isNullOrEmpty(evaluationContents)) {
            // Assigns a fresh list rather than clearing the old one, so a list handed out earlier
            // by the getter keeps its items.
            mEvaluationContentList = new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the full type ArrayList<EvaluationContent>,
            // which erasure would drop from a plain class literal, so the converter receives the
            // element type.
            Type listOfTestObject = new TypeToken<ArrayList<EvaluationContent>>() {
            }.getType();
            mEvaluationContentList = MISACommon.convertJsonToList(evaluationContents, listOfTestObject);
        }
        return this;
    }

    /**
     * Gson builds objects through a no-argument constructor when one exists, and that runs the
     * field initializers. Without this one, since other constructors are declared, Gson would
     * allocate the object without them and mEvaluationContentList would start null.
     */
    public DataEvaluationEntity() {
    }

    /**
     * Replaces the parsed list directly without touching evaluationContents, so the two can
     * disagree. A later call to the no-argument overload overwrites this list.
     */
    public void setEvaluationContentList(List<EvaluationContent> mEvaluationContentList) {
        this.mEvaluationContentList = mEvaluationContentList;
    }

    /**
     * Sets only status, so the template name stays null.
     */
    public DataEvaluationEntity(int status) {
        this.status = status;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getAvatarColor() {
        return AvatarColor;
    }

    public int getCandidateID() {
        return candidateID;
    }

    public String getCandidateName() {
        return CandidateName;
    }

    public int getCandidateScheduleID() {
        return candidateScheduleID;
    }

    public String getComment() {
        return comment;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEditVersion() {
        return editVersion;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public Integer getEvaluateTemplateID() {
        return evaluateTemplateID;
    }

    public Object getEvaluateTemplateScript() {
        return evaluateTemplateScript;
    }

    public int getEvaluationCandidateID() {
        return evaluationCandidateID;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this entity.
     */
    public List<EvaluationContent> getEvaluationContentList() {
        return mEvaluationContentList;
    }

    public String getEvaluationContents() {
        return evaluationContents;
    }

    public ArrayList<String> getEvaluationMembers() {
        return EvaluationMembers;
    }

    public ArrayList<String> getEvaluationMembersComments() {
        return EvaluationMembersComments;
    }

    public ArrayList<String> getEvaluationMembersCommentsFail() {
        return EvaluationMembersCommentsFail;
    }

    public String getEvaluationTemplateName() {
        return evaluationTemplateName;
    }

    public boolean getHaveRatingStar() {
        return haveRatingStar;
    }

    public Object getIsEdit() {
        return isEdit;
    }

    public Object getIsReceiver() {
        return isReceiver;
    }

    public Object getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public Object getOldData() {
        return oldData;
    }

    public Object getPassWarningCode() {
        return passWarningCode;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Object getReceivers() {
        return receivers;
    }

    public int getRecruitmentID() {
        return recruitmentID;
    }

    public String getRecruitmentRoundName() {
        return RecruitmentRoundName;
    }

    public int getRecruitmentStatus() {
        return RecruitmentStatus;
    }

    public String getRecruitmentTitle() {
        return recruitmentTitle;
    }

    public String getScheduleTime() {
        return ScheduleTime;
    }

    public String getScore() {
        return score;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getSenderID() {
        return senderID;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getStartTime() {
        return startTime;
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

    public boolean isConclusion() {
        return isConclusion;
    }

    /**
     * True only when senderID is non-null and equals, ignoring case, the string cached under
     * USER_ID. For example, sender abc against cached ABC gives true. The null check runs first so
     * equalsIgnoreCase is never called on null. If the cache yields null, equalsIgnoreCase returns
     * false.
     */
    public boolean isEditRatting() {
        return this.getSenderID() != null && this.getSenderID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID"));
    }

    /**
     * Declared here among the methods. Its position has no effect, and getStartTime() above reads
     * it as usual.
     */
    @SerializedName("StartTime")
    private String startTime;

    /**
     * Returns the same field as isPass(), so both can return null.
     */
    public Boolean isIsPass() {
        return isPass;
    }

    public Boolean isPass() {
        return isPass;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setAvatarColor(String avatarColor) {
        AvatarColor = avatarColor;
    }

    public void setCandidateID(int candidateID) {
        this.candidateID = candidateID;
    }

    public void setCandidateName(String candidateName) {
        CandidateName = candidateName;
    }

    public void setCandidateScheduleID(int candidateScheduleID) {
        this.candidateScheduleID = candidateScheduleID;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setConclusion(boolean conclusion) {
        isConclusion = conclusion;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEditVersion(String editVersion) {
        this.editVersion = editVersion;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEvaluateDate(String evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public void setEvaluateTemplateID(Integer evaluateTemplateID) {
        this.evaluateTemplateID = evaluateTemplateID;
    }

    public void setEvaluateTemplateScript(Object evaluateTemplateScript) {
        this.evaluateTemplateScript = evaluateTemplateScript;
    }

    public void setEvaluationCandidateID(int evaluationCandidateID) {
        this.evaluationCandidateID = evaluationCandidateID;
    }

    /**
     * Changes only the raw text. The parsed list keeps its old items until
     * setEvaluationContentList() is called.
     */
    public void setEvaluationContents(String evaluationContents) {
        this.evaluationContents = evaluationContents;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setEvaluationMembers(ArrayList<String> evaluationMembers) {
        EvaluationMembers = evaluationMembers;
    }

    public void setEvaluationMembersComments(ArrayList<String> evaluationMembersComments) {
        EvaluationMembersComments = evaluationMembersComments;
    }

    public void setEvaluationMembersCommentsFail(ArrayList<String> evaluationMembersCommentsFail) {
        EvaluationMembersCommentsFail = evaluationMembersCommentsFail;
    }

    public void setEvaluationTemplateName(String evaluationTemplateName) {
        this.evaluationTemplateName = evaluationTemplateName;
    }

    public void setHaveRatingStar(boolean haveRatingStar) {
        this.haveRatingStar = haveRatingStar;
    }

    public void setIsEdit(Object isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsPass(Boolean isPass) {
        this.isPass = isPass;
    }

    public void setIsReceiver(Object isReceiver) {
        this.isReceiver = isReceiver;
    }

    public void setModifiedBy(Object modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOldData(Object oldData) {
        this.oldData = oldData;
    }

    /**
     * Writes the same field as setIsPass(), so whichever runs last wins.
     */
    public void setPass(Boolean pass) {
        isPass = pass;
    }

    public void setPassWarningCode(Object passWarningCode) {
        this.passWarningCode = passWarningCode;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceivers(Object receivers) {
        this.receivers = receivers;
    }

    public void setRecruitmentID(int recruitmentID) {
        this.recruitmentID = recruitmentID;
    }

    public void setRecruitmentRoundName(String recruitmentRoundName) {
        RecruitmentRoundName = recruitmentRoundName;
    }

    public void setRecruitmentStatus(int recruitmentStatus) {
        RecruitmentStatus = recruitmentStatus;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        this.recruitmentTitle = recruitmentTitle;
    }

    public void setScheduleTime(String scheduleTime) {
        ScheduleTime = scheduleTime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
