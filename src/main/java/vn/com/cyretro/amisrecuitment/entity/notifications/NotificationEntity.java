/*
 * Holds one notification record and derives its display data from it. setUpItem parses the
 * ExtraData JSON string into mExtraData, then maps the SubsystemCode and Action pair to a drawable
 * in iconID and a navigation target in typeNavigate, and picks a random avatarColor. The
 * SubSystemCodeType and ActionType string constants are the values that mapping compares against,
 * exactly and case-sensitively. setUpItem only reads the string fields, so it must run after they
 * are filled; until it runs, iconID is 0, mExtraData is null and typeNavigate is none.
 */
package vn.com.cyretro.amisrecuitment.entity.notifications;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.Model;

/**
 * Entity thông báo
 */
public class NotificationEntity extends Model {

    public int NotificationID;


    /**
     * Interface fields are implicitly static final compile-time constants, which is what lets them
     * serve as case labels in setUpItem's String switches.
     */
    public interface SubSystemCodeType {
        String RECRUITMENT = "Recruitment";
        String CANDIDATE = "Candidate";
        String SCHEDULE = "Schedule";
    }

    /**
     * Create, Edit and Delete are tested only under the Recruitment and Schedule codes, and every
     * other action here is tested only under Candidate.
     */
    public interface ActionType {
        String Create = "Create";
        String Edit = "Edit";
        String Delete = "Delete";

        String ChangeRound = "ChangeRound";
        String InsertInRecruitment = "InsertInRecruitment";
        String InsertCV = "InsertCV";
        String InsertCandidateByNotHr = "InsertCandidateByNotHr";
        String DeleteEmail = "DeleteEmail";
        String ReceiveMail = "ReceiveMail";
        String SendMail = "SendMail";

        String InvitedEvaluate = "InvitedEvaluate";
        String Evaluate = "Evaluate";
        String InsertComment = "InsertComment";
        String RemoveComment = "RemoveComment";
        String ReplyComment = "ReplyComment";
        String Mention = "Mention";
        String ReplyYourComment = "ReplyYourComment";
        String ChangeRoundWithPeriod = "ChangeRoundWithPeriod";
    }

    public String CreatedBy;
    public String CreatedDate;
    public String ModifiedBy;
    public String ModifiedDate;
    public String EditVersion;

    public int ModelID;
    public String TenantID;
    public String UserID;
    public int State;
    public String Message;
    public String SubsystemCode;
    public String Action;
    public String PassWarningCode;
    public String RemindDate;
    public String OldData;
    /**
     * Raw JSON text; setUpItem parses it into mExtraData only when it is non-null and non-empty,
     * otherwise mExtraData keeps its prior value.
     */
    public String ExtraData;
    public String FullName;
    public String Avatar;
    public boolean IsNew;
    public boolean IsView;
    public int TotalNotyUnRead;
    public String ExternalInfo;
    public String NotificationLink;

    /**
     * Drawable resource id set by setUpItem; it stays 0 when Action or SubsystemCode is empty, and
     * keeps its previous value for a Recruitment action other than Create or a Schedule action
     * other than Create, Edit or Delete.
     */
    public int iconID;
    public ExtraData mExtraData;

    public int avatarColor;

    /**
     * Starts as none, so a notification that setUpItem leaves unmatched still reports none.
     */
    public ENavigateNotificationType typeNavigate = ENavigateNotificationType.none;

    public enum ENavigateNotificationType {
        none,
        recruitmentDetail,
        candidateProfile,
        calendarDetail,
        candidateEmail,
        candidateEvaluate,
        candidateComment
    }

    public NotificationEntity() {
        super();
    }

    /**
     * Fills mExtraData, iconID, typeNavigate and avatarColor from the raw fields. Example:
     * SubsystemCode "Candidate" with Action "Mention" gives the comment icon and candidateComment,
     * while SubsystemCode "Schedule" with Action "Delete" gives the schedule icon but typeNavigate
     * none.
     */
    public void setUpItem() {
        if (!MISACommon.isNullOrEmpty(ExtraData)) {
            // The parse sits outside the try block, so anything it throws reaches the caller and
            // not handleException.
            mExtraData = MISACommon.convertJsonToObject(ExtraData, ExtraData.class);
        }
        try {
            // Both strings must be present before the switch: switching on a null String throws,
            // and the Action.equals calls below need Action non-null. A missing value ends the
            // method here with a color but no icon.
            if (MISACommon.isNullOrEmpty(Action) || MISACommon.isNullOrEmpty(SubsystemCode)) {
                avatarColor = ContextCommon.getMatRamdomColor(AmisApplication.getInstance());
                return;
            }
            switch (SubsystemCode) {
                case SubSystemCodeType.RECRUITMENT: {
                    // Only Create is matched; any other Recruitment action leaves iconID and
                    // typeNavigate as they were.
                    if (Action.equals(ActionType.Create)) {
                        iconID = R.drawable.ic_thongbao_themungvien;
                        typeNavigate = ENavigateNotificationType.recruitmentDetail;
                    }
                    break;
                }
                case SubSystemCodeType.SCHEDULE: {
                    if (Action.equals(ActionType.Edit)
                            || Action.equals(ActionType.Create)) {
                        iconID = R.drawable.ic_thongbao_datlich;
                        typeNavigate = ENavigateNotificationType.calendarDetail;
                    } else if (Action.equals(ActionType.Delete)) {
                        iconID = R.drawable.ic_thongbao_datlich;
                        typeNavigate = ENavigateNotificationType.none;
                    }
                    break;
                }
                case SubSystemCodeType.CANDIDATE: {
                    // Paired cases fall through to a shared block, so ChangeRound and
                    // ChangeRoundWithPeriod both lead to recruitmentDetail rather than to the
                    // candidate profile.
                    switch (Action) {
                        case ActionType.ChangeRound:
                        case ActionType.ChangeRoundWithPeriod: {
                            iconID = R.drawable.ic_thongbao_ungvienungtuyen;
                            typeNavigate = ENavigateNotificationType.recruitmentDetail;
                            break;
                        }
                        case ActionType.InsertInRecruitment: {
                            iconID = R.drawable.ic_thongbao_suathongtinungvien;
                            typeNavigate = ENavigateNotificationType.candidateProfile;
                            break;
                        }
                        case ActionType.InsertCandidateByNotHr:
                        case ActionType.InsertCV: {
                            iconID = R.drawable.ic_thongbao_ungvienungtuyen;
                            typeNavigate = ENavigateNotificationType.candidateProfile;
                            break;
                        }
                        case ActionType.DeleteEmail: {
                            iconID = R.drawable.ic_thongbao_email;
                            typeNavigate = ENavigateNotificationType.none;
                            break;
                        }
                        case ActionType.ReceiveMail:
                        case ActionType.SendMail: {
                            iconID = R.drawable.ic_thongbao_email;
                            typeNavigate = ENavigateNotificationType.candidateEmail;
                            break;
                        }
                        case ActionType.InvitedEvaluate:
                        case ActionType.Evaluate: {
                            iconID = R.drawable.ic_thongbao_taooffer;
                            typeNavigate = ENavigateNotificationType.candidateEvaluate;
                            break;
                        }
                        case ActionType.InsertComment:
                        case ActionType.RemoveComment:
                        case ActionType.ReplyComment:
                        case ActionType.ReplyYourComment:
                        case ActionType.Mention: {
                            iconID = R.drawable.ic_thongbao_binhluan;
                            typeNavigate = ENavigateNotificationType.candidateComment;
                            break;
                        }
                        // An unknown Candidate action still gets the comment icon but navigates
                        // nowhere.
                        default: {
                            iconID = R.drawable.ic_thongbao_binhluan;
                            typeNavigate = ENavigateNotificationType.none;

                            break;
                        }
                    }
                    break;
                }
                // Any other subsystem code lands here, including a differently cased "candidate",
                // because String switch matching is exact.
                default: {
                    iconID = R.drawable.ic_thongbao_binhluan;
                    typeNavigate = ENavigateNotificationType.none;

                    break;
                }
            }
            // Reached after every switch branch; an exception thrown earlier skips it and leaves
            // avatarColor at its prior value.
            avatarColor = ContextCommon.getMatRamdomColor(AmisApplication.getInstance());
        } catch (Exception e) {
            // Errors go to MISACommon.handleException and are not rethrown, so the caller gets no
            // signal that setup stopped partway.
            MISACommon.handleException(e);
        }
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
