/*
 * Plain holder for ids, title, link and tag list that NotificationEntity.setUpItem parses from its
 * ExtraData JSON string.
 */
package vn.com.cyretro.amisrecuitment.entity.notifications;

/**
 * Chi tiết hệ thống mapping extra
 */
public class ExtraData {

	public int RecruitmentID;
	public int CandidateID;
	public int CandidateScheduleDetailID;
	public String Title;
	public String RecruitmentURL;
	public int CandidateCommentID;
	public String ListTagUserIDs;
	public int CandidateScheduleID;

	public ExtraData(){}

}
