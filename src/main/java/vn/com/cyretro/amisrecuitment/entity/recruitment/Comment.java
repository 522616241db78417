/*
 * Holds one candidate comment as a Serializable bean. The two date fields are stored as Strings
 * but returned as Date, parsed on each getter call through DateTimeUtils with a fixed pattern.
 * IsEdit is an Object so it can hold a number or a boolean, and getIsEdit reduces it to a boolean.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.io.Serializable;
import java.util.Date;

import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;

public class Comment implements Serializable {
    private int CandidateCommentID;
    private int CandidateID;
    private String CommentContent;
    private String CommentPersonName;
    private String CommentTime;
    private String CreatedBy;
    private String CreatedDate;
    private String EditVersion;
    /**
     * Has no setter, so only reflection or code inside this class can fill it.
     */
    private Object IsEdit;
    private String ModifiedBy;
    private String ModifiedDate;
    private int ParentCommentID;
    private String TenantID;
    private String UserID;

    public int getCandidateCommentID() {
        return CandidateCommentID;
    }

    public int getCandidateID() {
        return CandidateID;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public String getCommentPersonName() {
        return CommentPersonName;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    /**
     * Parses CreatedDate on each call, so every call builds a new Date. The pattern expects
     * year-month-day, a literal T, a time with milliseconds, then a numeric zone offset such as
     * +0700.
     */
    public Date getCreatedDate() {
        return DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", CreatedDate, null);
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public boolean getIsEdit() {
        // Returns true for a Double of 1.0, an Integer of 1 or Boolean.TRUE. Any other value
        // yields false, including null, a Long 1, the String "1" and 0.
        return Double.valueOf(1).equals(IsEdit) ||
                Integer.valueOf(1).equals(IsEdit) ||
                Boolean.TRUE.equals(IsEdit);
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    /**
     * Applies the same parsing as getCreatedDate to ModifiedDate.
     */
    public Date getModifiedDate() {
        return DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", ModifiedDate, null);
    }

    public int getParentCommentID() {
        return ParentCommentID;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCandidateCommentID(int candidateCommentID) {
        CandidateCommentID = candidateCommentID;
    }

    public void setCandidateID(int candidateID) {
        CandidateID = candidateID;
    }

    public void setCommentContent(String commentContent) {
        CommentContent = commentContent;
    }

    public void setCommentPersonName(String commentPersonName) {
        CommentPersonName = commentPersonName;
    }

    public void setCommentTime(String commentTime) {
        CommentTime = commentTime;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * Stores the text unparsed, so a value that does not fit the pattern only shows up when
     * getCreatedDate parses it.
     */
    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setEditVersion(String editVersion) {
        EditVersion = editVersion;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setParentCommentID(int parentCommentID) {
        ParentCommentID = parentCommentID;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
