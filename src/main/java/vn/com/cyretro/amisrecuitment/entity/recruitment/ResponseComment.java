/*
 * Holds one candidate comment with its IDs, author, parent comment, content, tagged users, tenant
 * and audit fields, exposed through getters only. The last fields are declared after the getters,
 * which Java allows because field order within a class does not affect access. ParentCommentID is
 * a String here but an int in NewComment, and EditVersionConvert is a String here while
 * RecruitmentItem keeps it as a double, so moving values between these classes needs conversion.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.io.Serializable;

public class ResponseComment implements Serializable {
    private int CandidateCommentID;
    private String UserID;
    private String  ParentCommentPersonName;
    private int CandidateID;
    private String  CommentPersonName;
    private String  CommentTime;
    private String  TenantID;
    private String  OldData;
    private String  ParentCommentUserID;
    private String  CommentContent;
    /**
     * Held as one String, the same type NewComment uses for its tagged users, so the value can be
     * passed across unchanged.
     */
    private String  ListTagUserIDs;
    private String  PassWarningCode;
    private String  CreatedBy;
    private String EditVersion;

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

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public String getEditVersionConvert() {
        return EditVersionConvert;
    }

    public String getListTagUserIDs() {
        return ListTagUserIDs;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getOldData() {
        return OldData;
    }

    public String getParentCommentID() {
        return ParentCommentID;
    }

    public String getParentCommentPersonName() {
        return ParentCommentPersonName;
    }

    public String getParentCommentUserID() {
        return ParentCommentUserID;
    }

    public String getPassWarningCode() {
        return PassWarningCode;
    }

    public String getRecruitmentID() {
        return RecruitmentID;
    }

    public int getState() {
        return State;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getUserID() {
        return UserID;
    }

    private String  CreatedDate;
    private String  ModifiedBy;
    private String  ModifiedDate;
    private String EditVersionConvert;
    private String RecruitmentID;
    private String ParentCommentID;

    /**
     * Defaults to 0 when no value has been set, which matches neither value listed in its comment.
     */
    private int State;        //1 là binh luan goc, 2 là bình luận con

}
