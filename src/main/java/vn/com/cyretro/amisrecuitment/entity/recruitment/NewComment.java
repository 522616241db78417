/*
 * Carries one candidate comment or reply: its text, author, time, tagged users and reply-editing
 * state. Callers fill a NewCommentBuilder through chained setters, and build() passes that builder
 * to the constructor, which copies every field across. The built comment has getters only and no
 * setters, so its values are fixed at build time, except that ListReply is the same list object
 * the builder held. Being Serializable, it can be passed whole, which requires every object in
 * ListReply to be serializable too.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.io.Serializable;
import java.util.List;

public class NewComment implements Serializable {
    private String CreatedDate;
    private String ModifieldDate;

    //khai bao cho work detail
    private List<Object> ListReply;
    private boolean  IsClickedReply;
    private String ReplyContent;
    private String PreReplyContent;//noi dung dua vao set edit text cho item mention user

    //khai bao cho mention user
    private String ListTagUserIDs;

    //khai bao cho comment
    private String CommentContent;
    /**
     * CandidateID and ParentCommentID default to 0 when the builder leaves them unset, and State
     * likewise defaults to 0, which is neither of the two values its own comment lists.
     */
    private int CandidateID;
    private String UserID;
    private String CommentPersonName;
    private String CommentTime;
    private int State;        //1 là binh luan goc, 2 là bình luận con
    private boolean IsEdit;
    private int ParentCommentID;


    public String getCommentTime() {
        return CommentTime;
    }

    /**
     * Copies each builder field by plain assignment, so later setter calls on the same builder do
     * not change this comment. The ListReply list is shared with the builder, so changes made to
     * that list show up here. A null builder throws NullPointerException on the first field read.
     */
    public NewComment(NewCommentBuilder builder) {
        CreatedDate = builder.CreatedDate;
        ModifieldDate = builder.ModifieldDate;
        ListReply = builder.ListReply;
        IsClickedReply = builder.IsClickedReply;
        ReplyContent = builder.ReplyContent;
        PreReplyContent = builder.PreReplyContent;
        ListTagUserIDs = builder.ListTagUserIDs;

        CommentContent = builder.CommentContent;
        CandidateID = builder.CandidateID;
        UserID = builder.UserID;
        CommentPersonName = builder.CommentPersonName;
        CommentTime = builder.CommentTime;
        State = builder.State;
        IsEdit = builder.IsEdit;
        ParentCommentID = builder.ParentCommentID;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getModifieldDate() {
        return ModifieldDate;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this comment's
     * replies.
     */
    public List<Object> getListReply() {
        return ListReply;
    }
    public boolean isClickedReply() {
        return IsClickedReply;
    }

    public String getPreReplyContent() {
        return PreReplyContent;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public String getListTagUserIDs() {
        return ListTagUserIDs;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public int getCandidateID() {
        return CandidateID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getCommentPersonName() {
        return CommentPersonName;
    }

    public int getState() {
        return State;
    }

    public int getParentCommentID() {
        return ParentCommentID;
    }

    /**
     * Holds the values for one comment while they are being set. Every field starts at its Java
     * default (null, 0 or false) and stays there unless its setter is called.
     */
    public static class NewCommentBuilder {
        private String CreatedDate;
        private String ModifieldDate;
        private List<Object> ListReply;
        private boolean IsClickedReply;
        private String ReplyContent;
        private String PreReplyContent;
        private String ListTagUserIDs;
        private String CommentContent;
        private int CandidateID;
        private String UserID;
        private String CommentPersonName;
        private String CommentTime;
        private int State;
        private boolean IsEdit;
        private int ParentCommentID;

        /**
         * Each setter stores its argument unchanged and returns this same builder, so calls can be
         * chained in any order. A later call to the same setter overwrites the earlier value.
         */
        public NewCommentBuilder setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
            return this;
        }

        public NewCommentBuilder setModifieldDate(String modifieldDate) {
            this.ModifieldDate = modifieldDate;
            return this;
        }

        public NewCommentBuilder setListReply(List<Object> listReply) {
            this.ListReply = listReply;
            return this;
        }

        public NewCommentBuilder setClickedReply(boolean clickedReply) {
            IsClickedReply = clickedReply;
            return this;
        }

        public NewCommentBuilder setReplyContent(String replyContent) {
            this.ReplyContent = replyContent;
            return this;
        }

        public NewCommentBuilder setPreReplyContent(String preReplyContent) {
            PreReplyContent = preReplyContent;
            return this;
        }

        public NewCommentBuilder setListTagUserIDs(String listTagUserIDs) {
            this.ListTagUserIDs = listTagUserIDs;
            return this;
        }

        public NewCommentBuilder setCommentContent(String commentContent) {
            this.CommentContent = commentContent;
            return this;
        }

        public NewCommentBuilder setCandidateID(int candidateID) {
            this.CandidateID = candidateID;
            return this;
        }

        public NewCommentBuilder setUserID(String userID) {
            this.UserID = userID;
            return this;
        }

        public NewCommentBuilder setCommentPersonName(String commentPersonName) {
            this.CommentPersonName = commentPersonName;
            return this;
        }

        public NewCommentBuilder setCommentTime(String commentTime) {
            this.CommentTime = commentTime;
            return this;
        }

        public NewCommentBuilder setState(int state) {
            this.State = state;
            return this;
        }

        public NewCommentBuilder setIsEdit(boolean isEdit) {
            this.IsEdit = isEdit;
            return this;
        }

        public NewCommentBuilder setParentCommentID(int parentCommentID) {
            this.ParentCommentID = parentCommentID;
            return this;
        }

        /**
         * Can be called more than once: each call makes a new comment from the builder's current
         * values, so one builder can produce several comments that differ only in what was set
         * between calls.
         */
        public NewComment build() {
            return new NewComment(this);
        }
    }
}
