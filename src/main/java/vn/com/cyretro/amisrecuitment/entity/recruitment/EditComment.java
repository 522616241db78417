/*
 * Holds one comment on a candidate as a serializable record: ids, author and tenant strings,
 * content, tagged user ids kept as one string, and an edit flag. Timestamps are stored as the raw
 * strings that were set. Only the two date getters turn them into Date objects, and they do so on
 * each call. Every other accessor just reads or writes its field, so the object has no checks and
 * no required call order.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.io.Serializable;
import java.util.Date;

import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;

public class EditComment implements Serializable {
    private int CandidateCommentID;
    private int CandidateID;
    private String CreatedBy;
    private String CreatedDate;
    /**
     * Nội dung comment
     */
    private String CommentContent;
    private String EditVersion;
    private String ModifiedBy;
    private String ModifiedDate;
    /**
     * Defaults to 0 when never set, as do the other int fields.
     */
    private int ParentCommentID;
    private int State;
    private String TenantID;
    private String UserID;
    /**
     * Kept as text and never parsed here, unlike the created and modified dates.
     */
    private String CommentTime;
    private String ListTagUserIDs;
    private String CommentPersonName;
    private boolean IsEdit;

    public int getCandidateCommentID() {
        return CandidateCommentID;
    }

    public void setCandidateCommentID(int candidateCommentID) {
        this.CandidateCommentID = candidateCommentID;
    }

    public int getCandidateID() {
        return CandidateID;
    }

    public void setCandidateID(int candidateID) {
        this.CandidateID = candidateID;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }

    /**
     * Parses the stored string on every call with a pattern of year-month-day, a literal T, a time
     * with milliseconds and a zone offset, and passes null as the last argument. Nothing is
     * cached, so a changed string shows up on the next call. The getter returns a Date while the
     * setter takes a String, so code that pairs accessors by type sees two different types for
     * this property.
     */
    public Date getCreatedDate() {
        return DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", CreatedDate, null);
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public void setCommentContent(String commentContent) {
        this.CommentContent = commentContent;
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public void setEditVersion(String editVersion) {
        this.EditVersion = editVersion;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.ModifiedBy = modifiedBy;
    }

    /**
     * Uses the same pattern and null argument as getCreatedDate, so both dates must arrive in the
     * same text layout.
     */
    public Date getModifiedDate() {
        return DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", ModifiedDate, null);
    }

    public void setModifiedDate(String modifiedDate) {
        this.ModifiedDate = modifiedDate;
    }

    public int getParentCommentID() {
        return ParentCommentID;
    }

    public void setParentCommentID(int parentCommentID) {
        this.ParentCommentID = parentCommentID;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        this.State = state;
    }

    public String getTenantID() {
        return TenantID;
    }

    public void setTenantID(String tenantID) {
        this.TenantID = tenantID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public void setCommentTime(String commentTime) {
        this.CommentTime = commentTime;
    }

    public String getListTagUserIDs() {
        return ListTagUserIDs;
    }

    public void setListTagUserIDs(String listTagUserIDs) {
        this.ListTagUserIDs = listTagUserIDs;
    }

    public String getCommentPersonName() {
        return CommentPersonName;
    }

    public void setCommentPersonName(String commentPersonName) {
        this.CommentPersonName = commentPersonName;
    }

    /**
     * The accessors drop the Is prefix of the field, so property-based tools see this value as
     * edit.
     */
    public boolean isEdit() {
        return IsEdit;
    }

    public void setEdit(boolean edit) {
        this.IsEdit = edit;
    }
}
