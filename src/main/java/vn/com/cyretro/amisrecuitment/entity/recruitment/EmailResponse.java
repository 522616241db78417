/*
 * Describes one stored email: addresses, subject, HTML body, preview, message identifiers, reply
 * references, status codes and read flags, plus the candidate and recruitment it belongs to.
 * Replies are held as a nested list of the same type, so a thread can form a tree. Fields are read
 * and written through plain accessors with no validation. Only one getter derives a value, turning
 * the stored creation string into a Date.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;

public class EmailResponse implements Serializable {
    /**
     * Elements are typed only as Object, so callers must know the concrete type before they use an
     * attachment.
     */
    private List<Object> Attachments;
    /**
     * BCC, CC, To and ReplyTo are single strings rather than lists, unlike the recipient lists of
     * Email.
     */
    private String BCC;
    /**
     * Nội dung của email
     */
    private String BodyHtmlText;
    private String CC;
    private int CandidateID;
    /**
     * Metadata của nội dung email
     */
    private String ContentPreview;
    private String CreatedBy;
    private String CreatedDate;
    private String EditVersion;
    private String EditVersionConvert;
    /**
     * EmailChild is a separate int next to the EmailReplys list, and nothing here ties the two
     * values together.
     */
    private int EmailChild;
    private int EmailID;
    /**
     * Holds replies of the same type, and each reply may carry its own EmailReplys, so a thread
     * can nest to any depth. It stays null until set.
     */
    private List<EmailResponse> EmailReplys;
    /**
     * Mã định danh của hòm mail
     */
    private String From;
    private String MailingDate;
    private String MessageID;
    /**
     * Mã định danh của thư
     */
    private String MessageUid;
    private String ModifiedBy;
    private String ModifiedDate;
    private String OldData;
    private String PassWarningCode;
    private int RecruitmentID;
    /**
     * Danh sách mã định danh thư được trả lời
     */
    private String References;
    private String ReplyTo;
    /**
     * State and Status are separate ints, and both are 0 until set.
     */
    private int State;
    /**
     * Trạng thái gửi thư
     */
    private int Status;
    private String Subject;
    private String TenantID;
    private String To;
    /**
     * UnView is an int while IsView is a boolean, and the two are set independently.
     */
    private int UnView;
    private boolean IsView;

    public List<Object> getAttachments() {
        return this.Attachments;
    }

    public String getBCC() {
        return this.BCC;
    }

    public String getBodyHtmlText() {
        return this.BodyHtmlText;
    }

    public String getCC() {
        return this.CC;
    }

    public int getCandidateID() {
        return this.CandidateID;
    }

    public String getContentPreview() {
        return this.ContentPreview;
    }

    public String getCreatedBy() {
        return this.CreatedBy;
    }

    /**
     * Returns the creation time exactly as stored, as text, without parsing.
     */
    public String getCreatedDate() {
        return this.CreatedDate;
    }

    /**
     * Parses CreatedDate on each call with a pattern of year-month-day, a literal T, a time with
     * milliseconds and a zone offset, and passes null as the final argument. The raw string stays
     * available from getCreatedDate.
     */
    public Date getCreatedDateV2() {
        return DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", CreatedDate, null);
    }

    public String getEditVersion() {
        return this.EditVersion;
    }

    public String getEditVersionConvert() {
        return this.EditVersionConvert;
    }

    public int getEmailChild() {
        return this.EmailChild;
    }

    public int getEmailID() {
        return this.EmailID;
    }

    public List<EmailResponse> getEmailReplys() {
        return this.EmailReplys;
    }

    public String getFrom() {
        return this.From;
    }

    public String getMailingDate() {
        return this.MailingDate;
    }

    public String getMessageID() {
        return this.MessageID;
    }

    public String getMessageUid() {
        return this.MessageUid;
    }

    public String getModifiedBy() {
        return this.ModifiedBy;
    }

    /**
     * Unlike CreatedDate, the modified date has no parsed variant, so callers get only the string.
     */
    public String getModifiedDate() {
        return this.ModifiedDate;
    }

    public String getOldData() {
        return this.OldData;
    }

    public String getPassWarningCode() {
        return this.PassWarningCode;
    }

    public int getRecruitmentID() {
        return this.RecruitmentID;
    }

    public String getReferences() {
        return this.References;
    }

    public String getReplyTo() {
        return this.ReplyTo;
    }

    public int getState() {
        return this.State;
    }

    public int getStatus() {
        return this.Status;
    }

    public String getSubject() {
        return this.Subject;
    }

    public String getTenantID() {
        return this.TenantID;
    }

    public String getTo() {
        return this.To;
    }

    public int getUnView() {
        return this.UnView;
    }

    /**
     * Named isView after the IsView field, so property-based tools see this value as view.
     */
    public boolean isView() {
        return this.IsView;
    }

    public void setAttachments(List<Object> attachments) {
        this.Attachments = attachments;
    }

    public void setBCC(String bCC) {
        this.BCC = bCC;
    }

    public void setBodyHtmlText(String bodyHtmlText) {
        this.BodyHtmlText = bodyHtmlText;
    }

    public void setCC(String cC) {
        this.CC = cC;
    }

    public void setCandidateID(int candidateID) {
        this.CandidateID = candidateID;
    }

    public void setContentPreview(String contentPreview) {
        this.ContentPreview = contentPreview;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    public void setEditVersion(String editVersion) {
        this.EditVersion = editVersion;
    }

    public void setEditVersionConvert(String editVersionConvert) {
        this.EditVersionConvert = editVersionConvert;
    }

    public void setEmailChild(int emailChild) {
        this.EmailChild = emailChild;
    }

    public void setEmailID(int emailID) {
        this.EmailID = emailID;
    }

    /**
     * Stores the given list itself, so later changes by the caller show up in this response.
     */
    public void setEmailReplys(List<EmailResponse> emailResponses) {
        this.EmailReplys = emailResponses;
    }

    public void setFrom(String from) {
        this.From = from;
    }

    public void setMailingDate(String mailingDate) {
        this.MailingDate = mailingDate;
    }

    public void setMessageID(String messageID) {
        this.MessageID = messageID;
    }

    public void setMessageUid(String messageUid) {
        this.MessageUid = messageUid;
    }

    public void setModifiedBy(String modifiedBy) {
        this.ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.ModifiedDate = modifiedDate;
    }

    public void setOldData(String oldData) {
        this.OldData = oldData;
    }

    public void setPassWarningCode(String passWarningCode) {
        this.PassWarningCode = passWarningCode;
    }

    public void setRecruitmentID(int recruitmentID) {
        this.RecruitmentID = recruitmentID;
    }

    public void setReferences(String references) {
        this.References = references;
    }

    public void setReplyTo(String replyTo) {
        this.ReplyTo = replyTo;
    }

    public void setState(int state) {
        this.State = state;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public void setSubject(String subject) {
        this.Subject = subject;
    }

    public void setTenantID(String tenantID) {
        this.TenantID = tenantID;
    }

    public void setTo(String to) {
        this.To = to;
    }

    public void setUnView(int unView) {
        this.UnView = unView;
    }

    public void setView(boolean view) {
        this.IsView = view;
    }
}
