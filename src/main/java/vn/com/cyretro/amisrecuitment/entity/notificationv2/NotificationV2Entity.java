/*
 * Holds one notification record and turns its Action code into an icon and a navigation target.
 * The public fields carry the payload, with ExtraData and RawData as nested objects, and the
 * getters and setters only read and write those fields. setUpItemV2 reads Action as a subsystem
 * code and an action code joined by an underscore, and matches both parts against the constants in
 * ISubSystemCodeTypeV2 and IActionTypeV2. From that match it writes iconID and typeNavigate, which
 * are derived only there, so it must run after Action is filled and again whenever Action changes.
 */
package vn.com.cyretro.amisrecuitment.entity.notificationv2;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.Model;

public class NotificationV2Entity extends Model {

    /**
     * action codes mobile tự mapping
     */
    public interface IActionTypeV2 {
        /**
         * Action codes expected as the second underscore-separated part of Action; setUpItemV2
         * matches them with a string switch, which is exact and case-sensitive, so each value must
         * equal the incoming text character for character.
         */
        String InsertCandidateByNotHr = "InsertCandidateByNotHr";
        String InsertCV = "InsertCV";
        String ApplyByShareLink = "ApplyByShareLink";
        String InsertInRecruitment = "InsertInRecruitment";
        String Edit = "Edit";
        String Create = "Create";
        String Delete = "Delete";
        String ChangeRoundWithPeriod = "ChangeRoundWithPeriod";
        String ChangeRound = "ChangeRound";
        String ExportLog = "ExportLog";
        String SendMailHr = "SendMailHr";
        String SendMail = "SendMail";
        String ReceiveMail = "ReceiveMail";
        String DeleteEmail = "DeleteEmail";
        String Elearning = "Elearning";
        String InvitedEvaluate = "InvitedEvaluate";
        String Evaluate = "Evaluate";
        String CancelEvaluation = "CancleEvaluation";
        String InsertComment = "InsertComment";
        String RemoveComment = "RemoveComment";
        String ReplyComment = "ReplyComment";
        String  ReplyYourComment = "ReplyYourComment";
        String Mention = "Mention";


    }

    /**
     * Subsystem codes expected as the first part of Action; a first part matching none of these
     * falls to the default branch, which gives the comment icon and no navigation.
     */
    public interface ISubSystemCodeTypeV2 {
        String RECRUITMENT = "Recruitment";
        String CANDIDATE = "Candidate";
        String SCHEDULE = "Schedule";
    }

    /**
     * Target screen that setUpItemV2 picks for a notification; none means no screen is chosen.
     */
    public enum ENavigateNotificationTypeV2 {
        none,
        recruitmentDetail,
        candidateProfile,
        exportLog,
        calendarDetail,
        candidateEmail,
        candidateEvaluate,
        candidateComment
    }

    public String AppCode;
    public String Id;
    public String UserID;
    public String TenantID;
    public Boolean IsNew;
    public Boolean IsView;
    public String Message;
    public String NotificationText;
    public String Action;
    public String NotificationLink;
    public String CreatedBy;
    public String CreatedDate;
    public String ModifiedBy;
    public String ModifiedDate;
    /**
     * Nested payloads; setUpItemV2 reads neither of them, so the icon and target depend on Action
     * alone.
     */
    public ExtraDataV2 ExtraData;
    public RawDataObject RawData;
    public int UnreadCount;
    public String SenderName;
    public String SenderID;
    public String NotificationID;
    public String FromAppCode;
    public int Type;
    /**
     * Drawable resource id written only by setUpItemV2; it stays 0 until that method reaches a
     * case that sets it, so code showing the icon cannot assume a valid resource before then.
     */
    public int iconID;
    /**
     * Starts at none so a notification whose Action is empty or unmatched carries no navigation
     * target.
     */
    public ENavigateNotificationTypeV2 typeNavigate = ENavigateNotificationTypeV2.none;


    /**
     * set lại dữ liệu khi get được về dư liệu
     */
    public void setUpItemV2() {
        try {
            // A null or empty Action returns at once, keeping iconID at 0 and typeNavigate at none
            // on a fresh object, or whatever an earlier call set.
            if (MISACommon.isNullOrEmpty(this.Action)) {
                return;
            }

            // For example Candidate_Elearning_Result splits into Candidate, Elearning and Result;
            // only the first two parts are read, so it is handled like Candidate_Elearning and
            // opens the evaluation screen.
            String[] actionCodes = this.Action.split("_");
            if (actionCodes != null) {
                switch (actionCodes[0]) {
                    case ISubSystemCodeTypeV2.CANDIDATE:
                        // An Action with a single part, such as Candidate, has no index 1, so this
                        // throws ArrayIndexOutOfBoundsException, which the catch below passes to
                        // handleException with iconID and typeNavigate left as they were.
                        switch (actionCodes[1]) {
                            case IActionTypeV2.InsertCV:
                            case IActionTypeV2.InsertCandidateByNotHr:
                            case IActionTypeV2.ApplyByShareLink:
                                // Example: Candidate_ApplyByShareLink lands here and gets the
                                // applicant icon with the candidate profile as target.
                                iconID = R.drawable.ic_thongbao_ungvienungtuyen;
                                typeNavigate = ENavigateNotificationTypeV2.candidateProfile;
                                break;
                            case IActionTypeV2.InsertInRecruitment:
                                iconID = R.drawable.ic_thongbao_suathongtinungvien;
                                typeNavigate = ENavigateNotificationTypeV2.candidateProfile;
                                break;
                            case IActionTypeV2.SendMailHr:
                            case IActionTypeV2.SendMail:
                            case IActionTypeV2.ReceiveMail:
                                iconID = R.drawable.ic_thongbao_email;
                                typeNavigate = ENavigateNotificationTypeV2.candidateEmail;
                                break;
                            // Deleted mail keeps the email icon but sets no target.
                            case IActionTypeV2.DeleteEmail:
                                iconID = R.drawable.ic_thongbao_email;
                                typeNavigate = ENavigateNotificationTypeV2.none;
                                break;
                            case IActionTypeV2.InvitedEvaluate:
                            case IActionTypeV2.Elearning:
                            case IActionTypeV2.Evaluate:
                                iconID = R.drawable.ic_thongbao_taooffer;
                                typeNavigate = ENavigateNotificationTypeV2.candidateEvaluate;
                                break;
                            case IActionTypeV2.CancelEvaluation:
                                iconID = R.drawable.ic_thongbao_xoa;
                                typeNavigate = ENavigateNotificationTypeV2.none;
                                break;
                            case IActionTypeV2.InsertComment:
                            case IActionTypeV2.RemoveComment:
                            case IActionTypeV2.ReplyComment:
                            case IActionTypeV2.ReplyYourComment:
                            case IActionTypeV2.Mention:
                                iconID = R.drawable.ic_thongbao_binhluan;
                                typeNavigate = ENavigateNotificationTypeV2.candidateComment;
                                break;
                            // Round changes on a candidate point to the recruitment detail rather
                            // than the candidate profile, reusing the applicant icon.
                            case IActionTypeV2.ChangeRoundWithPeriod:
                            case IActionTypeV2.ChangeRound:

                                iconID = R.drawable.ic_thongbao_ungvienungtuyen;
                                typeNavigate = ENavigateNotificationTypeV2.recruitmentDetail;
                                break;
                            case IActionTypeV2.ExportLog:
                                iconID = R.drawable.ic_thongbao_export_cv;
                                typeNavigate = ENavigateNotificationTypeV2.exportLog;
                                break;
                            // Unknown candidate actions still get the comment icon and have
                            // navigation reset to none explicitly.
                            default:
                                iconID = R.drawable.ic_thongbao_binhluan;
                                typeNavigate = ENavigateNotificationTypeV2.none;
                                break;
                        }
                        break;
                    // Every Schedule action gets the calendar icon; only Edit and Create point to
                    // the calendar detail, all others to none.
                    case ISubSystemCodeTypeV2.SCHEDULE:
                        iconID = R.drawable.ic_thongbao_datlich;
                        if (actionCodes[1].equals(IActionTypeV2.Edit) || actionCodes[1].equals(IActionTypeV2.Create)) {
                            typeNavigate = ENavigateNotificationTypeV2.calendarDetail;
                        } else {
                            typeNavigate = ENavigateNotificationTypeV2.none;
                        }
                        break;
                    case ISubSystemCodeTypeV2.RECRUITMENT:
                        // Only Create is handled; any other Recruitment action leaves iconID and
                        // typeNavigate untouched, so a fresh object keeps 0 and none.
                        if (actionCodes[1].equals(IActionTypeV2.Create)) {
                            iconID = R.drawable.ic_thongbao_themungvien;
                            typeNavigate = ENavigateNotificationTypeV2.recruitmentDetail;
                        }
                        break;
                    default:
                        iconID = R.drawable.ic_thongbao_binhluan;
                        typeNavigate = ENavigateNotificationTypeV2.none;
                        break;
                }
            } else if (Action.equalsIgnoreCase("Candidate_Elearning_Result")) {
                iconID = R.drawable.ic_thongbao_taooffer;
                typeNavigate = ENavigateNotificationTypeV2.candidateEvaluate;
            }

        } catch (Exception e) {
            // Exceptions go to handleException and are not rethrown, so a malformed Action does
            // not stop the caller; the item keeps its prior icon and target.
            MISACommon.handleException(e);
        }
    }

    /**
     * Leaves every field at its default; callers fill fields directly or through the setters, then
     * call setUpItemV2.
     */
    public NotificationV2Entity() {

    }

    public String getAction() {
        return Action;
    }

    public String getAppCode() {
        return AppCode;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public ExtraDataV2 getExtraData() {
        return ExtraData;
    }

    public String getId() {
        return Id;
    }

    public String getMessage() {
        return Message;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    /**
     * Reads IsNew, which is a Boolean and may be null when never set.
     */
    public Boolean getNew() {
        return IsNew;
    }

    public String getNotificationLink() {
        return NotificationLink;
    }

    public String getNotificationText() {
        return NotificationText;
    }

    public RawDataObject getRawData() {
        return RawData;
    }

    public String getSenderID() {
        return SenderID;
    }

    public String getSenderName() {
        return SenderName;
    }

    public String getTenantID() {
        return TenantID;
    }

    public int getType() {
        return Type;
    }

    public int getUnreadCount() {
        return UnreadCount;
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * Reads IsView, which is a Boolean and may be null when never set.
     */
    public Boolean getView() {
        return IsView;
    }

    /**
     * Does not recompute iconID or typeNavigate; call setUpItemV2 after changing Action.
     */
    public void setAction(String action) {
        Action = action;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setExtraData(ExtraDataV2 extraData) {
        ExtraData = extraData;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setNew(Boolean aNew) {
        IsNew = aNew;
    }

    public void setNotificationLink(String notificationLink) {
        NotificationLink = notificationLink;
    }

    public void setNotificationText(String notificationText) {
        NotificationText = notificationText;
    }

    public void setRawData(RawDataObject rawData) {
        RawData = rawData;
    }

    public void setSenderID(String senderID) {
        SenderID = senderID;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUnreadCount(int unreadCount) {
        UnreadCount = unreadCount;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setView(Boolean view) {
        IsView = view;
    }
}
