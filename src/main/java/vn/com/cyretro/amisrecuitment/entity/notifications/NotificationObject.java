/*
 * Carries the fields of one push notification, with every id held as a string, and builds two
 * derived objects from them. setExtraData copies the seven id and link fields into a new
 * ExtraDataV2, and setRawData copies RecruitmentID and CandidateID into a new RawDataObject. Both
 * do nothing when message is null or empty, and both read the id fields at call time, so they must
 * run after those fields are set.
 */
package vn.com.cyretro.amisrecuitment.entity.notifications;

import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.ExtraDataV2;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.RawDataObject;

/**
 * Đối tượng thông báo
 */
public class NotificationObject {
    public String Action;
    public String sound;
    public String alert;
    public String message;
    public int badge;


    public String subsystemCode;
    public RawDataObject RawData;
    public ExtraDataV2 mExtraData;

    //Recruitment
    public String RecruitmentID;
    public String CandidateID;

    //Mention
    public String CandidateCommentID;
    public String ListTagUserIDs;

    //Schedule
    public String CandidateScheduleDetailID;
    public String RecruitmentURL;
    public String CandidateScheduleID;

    public void setExtraData() {
        try {
            if (!MISACommon.isNullOrEmpty(this.message)) {
                this.mExtraData = new ExtraDataV2(RecruitmentID, CandidateID, CandidateScheduleDetailID, RecruitmentURL, CandidateCommentID, ListTagUserIDs,CandidateScheduleID);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setRawData() {
        if (!MISACommon.isNullOrEmpty(this.message)) {
            this.RawData = new RawDataObject(RecruitmentID, CandidateID);
        }
    }
}
