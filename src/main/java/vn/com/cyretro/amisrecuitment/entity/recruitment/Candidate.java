/*
 * Holds one candidate record as a mutable bean that extends Model. Each attribute has one private
 * field and a getter/setter pair that only reads or replaces that field. Most attributes are plain
 * Strings with no parsing here, including identifiers such as CandidateStatusID and
 * AttachmentCVID, date-named fields such as ApplyDate and Birthday, and list-like names such as
 * Tags and CandidateDocuments. Three fields, IsEmployee, StatusTrain and IsTraining, are public
 * and can be changed without any accessor. Nothing validates, trims or converts values, so callers
 * get back exactly what was last set.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import vn.com.cyretro.amisrecuitment.entity.Model;

public class Candidate extends Model {
	/**
	 * Reference-typed fields like this one start as null, so every String getter can return null
	 * until its setter has run.
	 */
	private String CandidateName;
	/**
	 * Is a primitive int, so an unset ID reads as 0, never null, and a caller cannot tell an unset
	 * ID from an ID of 0. The other int IDs below behave the same way.
	 */
	private int CandidateID;
	/**
	 * Is a public String despite the Is prefix. Callers reach it through getEmployee and
	 * setEmployee or by direct access.
	 */
	public String IsEmployee;
	private String Email;
	private String Mobile;
	/**
	 * Is stored as raw text, and no date parsing happens in this class.
	 */
	private String ApplyDate;
	private String Address;
	private String Birthday;
	private String Facebook;
	private String Skype;
	private String Zalo;
	private String CandidateDocuments;
	private int EducationDegreeID;
	private String EducationDegreeName;
	private int EducationMajorID;
	private String EducationMajorName;
	private int EducationPlaceID;
	private String EducationPlaceName;
	private String WorkPlaceRecent;
	private String AttachmentCVName;
	private String Avatar;
	private String AvatarColor;
	private String CandidateComments;
	private String CandidateEvaluations;
	private String CandidateOtherInfos;
	private String CandidateOtherInfoFields;
	private String CandidateScheduleDetails;
	/**
	 * Is a String, while most other IDs here are ints, so compare values with equals rather than
	 * ==.
	 */
	private String CandidateStatusID;
	private String CandidateStatusName;
	private String CandidateUserFollows;
	private String ChannelName;
	private String CountTask;
	private String CoverLetter;
	private String CreatedBy;
	private String CreatedDate;
	/**
	 * EditVersion (a String) and EditVersionConvert (a double) are independent fields, so setting
	 * one never updates the other.
	 */
	private String EditVersion;
	/**
	 * Is a primitive double and reads as 0.0 when never set.
	 */
	private double EditVersionConvert;
	private String JobPositionName;
	private String Gender;
	private String ModifiedBy;
	private String ModifiedDate;
	private String OldData;
	private String OtherSocial;
	private String PassWarningCode;
	private String ReasonRemoved;
	private int RecruitmentChannelID;
	private String RecruitmentDetails;
	private int RecruitmentID;
	private int RecruitmentRoundID;
	private String RecruitmentRoundName;
	/**
	 * Score is text, so numeric use needs parsing in the caller.
	 */
	private String Score;
	private String SkypeLive;
	private int State;
	private String TagInfos;
	private String TagNames;
	private String Tags;
	private String TalentPoolDetails;
	private String TaskUsers;
	private String TenantID;
	private String UserID;
	/**
	 * Is a boxed Integer, unlike State, so it can be null. getStatus returns that null, and
	 * unboxing it to int throws NullPointerException.
	 */
	private Integer Status;
	private String AttachmentCVID;
	private String Active;
	private String WorkExperiences;
	/**
	 * Is a primitive int like State and defaults to 0.
	 */
	private int RoundType;

	/**
	 * Is public and also exposed by getStatusTrain and setStatusTrain, so a write through either
	 * path changes the same value.
	 */
	public int StatusTrain;
	/**
	 * Is a public Boolean with no accessor. It starts as null, so check it for null before
	 * unboxing.
	 */
	public Boolean IsTraining;

	public String getActive() {
		return Active;
	}

	public String getAddress() {
		return Address;
	}

	public String getApplyDate() {
		return ApplyDate;
	}

	public String getAttachmentCVID() {
		return AttachmentCVID;
	}

	public String getAttachmentCVName() {
		return AttachmentCVName;
	}

	public String getAvatar() {
		return Avatar;
	}

	public String getAvatarColor() {
		return AvatarColor;
	}

	public String getBirthday() {
		return Birthday;
	}

	public String getCandidateComments() {
		return CandidateComments;
	}

	public String getCandidateDocuments() {
		return CandidateDocuments;
	}

	public String getCandidateEvaluations() {
		return CandidateEvaluations;
	}

	public int getCandidateID() {
		return CandidateID;
	}

	public String getCandidateName() {
		return CandidateName;
	}

	public String getCandidateOtherInfoFields() {
		return CandidateOtherInfoFields;
	}

	public String getCandidateOtherInfos() {
		return CandidateOtherInfos;
	}

	public String getCandidateScheduleDetails() {
		return CandidateScheduleDetails;
	}

	public String getCandidateStatusID() {
		return CandidateStatusID;
	}

	public String getCandidateStatusName() {
		return CandidateStatusName;
	}

	public String getCandidateUserFollows() {
		return CandidateUserFollows;
	}

	public String getChannelName() {
		return ChannelName;
	}

	public String getCountTask() {
		return CountTask;
	}

	public String getCoverLetter() {
		return CoverLetter;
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

	/**
	 * Returns the stored double only and derives nothing from EditVersion.
	 */
	public double getEditVersionConvert() {
		return EditVersionConvert;
	}

	public int getEducationDegreeID() {
		return EducationDegreeID;
	}

	public String getEducationDegreeName() {
		return EducationDegreeName;
	}

	public int getEducationMajorID() {
		return EducationMajorID;
	}

	public String getEducationMajorName() {
		return EducationMajorName;
	}

	public int getEducationPlaceID() {
		return EducationPlaceID;
	}

	public String getEducationPlaceName() {
		return EducationPlaceName;
	}

	public String getEmail() {
		return Email;
	}

	/**
	 * Returns IsEmployee. The getter name drops the Is prefix, so bean-style tools see the
	 * property as "employee".
	 */
	public String getEmployee() {
		return IsEmployee;
	}

	public String getFacebook() {
		return Facebook;
	}

	public String getGender() {
		return Gender;
	}

	public String getJobPositionName() {
		return JobPositionName;
	}

	public String getMobile() {
		return Mobile;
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

	public String getOtherSocial() {
		return OtherSocial;
	}

	public String getPassWarningCode() {
		return PassWarningCode;
	}

	public String getReasonRemoved() {
		return ReasonRemoved;
	}

	public int getRecruitmentChannelID() {
		return RecruitmentChannelID;
	}

	public String getRecruitmentDetails() {
		return RecruitmentDetails;
	}

	public int getRecruitmentID() {
		return RecruitmentID;
	}

	public int getRecruitmentRoundID() {
		return RecruitmentRoundID;
	}

	public String getRecruitmentRoundName() {
		return RecruitmentRoundName;
	}

	public int getRoundType() {
		return RoundType;
	}

	public String getScore() {
		return Score;
	}

	public String getSkype() {
		return Skype;
	}

	public String getSkypeLive() {
		return SkypeLive;
	}

	public int getState() {
		return State;
	}

	/**
	 * May return null, because Status is boxed.
	 */
	public Integer getStatus() {
		return Status;
	}

	/**
	 * Returns the public StatusTrain field, which is 0 unless assigned.
	 */
	public int getStatusTrain() {
		return StatusTrain;
	}

	public String getTagInfos() {
		return TagInfos;
	}

	public String getTagNames() {
		return TagNames;
	}

	public String getTags() {
		return Tags;
	}

	public String getTalentPoolDetails() {
		return TalentPoolDetails;
	}

	public String getTaskUsers() {
		return TaskUsers;
	}

	public String getTenantID() {
		return TenantID;
	}

	public String getUserID() {
		return UserID;
	}

	public String getWorkExperiences() {
		return WorkExperiences;
	}

	public String getWorkPlaceRecent() {
		return WorkPlaceRecent;
	}

	public String getZalo() {
		return Zalo;
	}

	/**
	 * Setters store the value as given, null included, with no checks.
	 */
	public void setActive(String active) {
		Active = active;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setApplyDate(String applyDate) {
		ApplyDate = applyDate;
	}

	public void setAttachmentCVID(String attachmentCVID) {
		AttachmentCVID = attachmentCVID;
	}

	public void setAttachmentCVName(String attachmentCVName) {
		AttachmentCVName = attachmentCVName;
	}

	public void setAvatar(String avatar) {
		Avatar = avatar;
	}

	public void setAvatarColor(String avatarColor) {
		AvatarColor = avatarColor;
	}

	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	public void setCandidateComments(String candidateComments) {
		CandidateComments = candidateComments;
	}

	public void setCandidateDocuments(String candidateDocuments) {
		CandidateDocuments = candidateDocuments;
	}

	public void setCandidateEvaluations(String candidateEvaluations) {
		CandidateEvaluations = candidateEvaluations;
	}

	/**
	 * Accepts any int, including 0 or a negative value.
	 */
	public void setCandidateID(int candidateID) {
		CandidateID = candidateID;
	}

	public void setCandidateName(String candidateName) {
		CandidateName = candidateName;
	}

	public void setCandidateOtherInfoFields(String candidateOtherInfoFields) {
		CandidateOtherInfoFields = candidateOtherInfoFields;
	}

	public void setCandidateOtherInfos(String candidateOtherInfos) {
		CandidateOtherInfos = candidateOtherInfos;
	}

	public void setCandidateScheduleDetails(String candidateScheduleDetails) {
		CandidateScheduleDetails = candidateScheduleDetails;
	}

	public void setCandidateStatusID(String candidateStatusID) {
		CandidateStatusID = candidateStatusID;
	}

	public void setCandidateStatusName(String candidateStatusName) {
		CandidateStatusName = candidateStatusName;
	}

	public void setCandidateUserFollows(String candidateUserFollows) {
		CandidateUserFollows = candidateUserFollows;
	}

	public void setChannelName(String channelName) {
		ChannelName = channelName;
	}

	public void setCountTask(String countTask) {
		CountTask = countTask;
	}

	public void setCoverLetter(String coverLetter) {
		CoverLetter = coverLetter;
	}

	public void setCreatedBy(String createdBy) {
		CreatedBy = createdBy;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	/**
	 * Leaves EditVersionConvert untouched, so set that field separately if the two must match.
	 */
	public void setEditVersion(String editVersion) {
		EditVersion = editVersion;
	}

	public void setEditVersionConvert(double editVersionConvert) {
		EditVersionConvert = editVersionConvert;
	}

	public void setEducationDegreeID(int educationDegreeID) {
		EducationDegreeID = educationDegreeID;
	}

	public void setEducationDegreeName(String educationDegreeName) {
		EducationDegreeName = educationDegreeName;
	}

	public void setEducationMajorID(int educationMajorID) {
		EducationMajorID = educationMajorID;
	}

	public void setEducationMajorName(String educationMajorName) {
		EducationMajorName = educationMajorName;
	}

	public void setEducationPlaceID(int educationPlaceID) {
		EducationPlaceID = educationPlaceID;
	}

	public void setEducationPlaceName(String educationPlaceName) {
		EducationPlaceName = educationPlaceName;
	}

	public void setEmail(String email) {
		Email = email;
	}

	/**
	 * Writes the public IsEmployee field, the same one direct access changes.
	 */
	public void setEmployee(String employee) {
		IsEmployee = employee;
	}

	public void setFacebook(String facebook) {
		Facebook = facebook;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public void setJobPositionName(String jobPositionName) {
		JobPositionName = jobPositionName;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setModifiedBy(String modifiedBy) {
		ModifiedBy = modifiedBy;
	}

	public void setModifiedDate(String modifiedDate) {
		ModifiedDate = modifiedDate;
	}

	public void setOldData(String oldData) {
		OldData = oldData;
	}

	public void setOtherSocial(String otherSocial) {
		OtherSocial = otherSocial;
	}

	public void setPassWarningCode(String passWarningCode) {
		PassWarningCode = passWarningCode;
	}

	public void setReasonRemoved(String reasonRemoved) {
		ReasonRemoved = reasonRemoved;
	}

	public void setRecruitmentChannelID(int recruitmentChannelID) {
		RecruitmentChannelID = recruitmentChannelID;
	}

	public void setRecruitmentDetails(String recruitmentDetails) {
		RecruitmentDetails = recruitmentDetails;
	}

	public void setRecruitmentID(int recruitmentID) {
		RecruitmentID = recruitmentID;
	}

	public void setRecruitmentRoundID(int recruitmentRoundID) {
		RecruitmentRoundID = recruitmentRoundID;
	}

	public void setRecruitmentRoundName(String recruitmentRoundName) {
		RecruitmentRoundName = recruitmentRoundName;
	}

	public void setRoundType(int roundType) {
		RoundType = roundType;
	}

	public void setScore(String score) {
		Score = score;
	}

	public void setSkype(String skype) {
		Skype = skype;
	}

	public void setSkypeLive(String skypeLive) {
		SkypeLive = skypeLive;
	}

	public void setState(int state) {
		State = state;
	}

	/**
	 * Accepts null, which clears the status so that getStatus returns null.
	 */
	public void setStatus(Integer status) {
		Status = status;
	}

	/**
	 * Has the same effect as assigning StatusTrain directly.
	 */
	public void setStatusTrain(int statusTrain) {
		StatusTrain = statusTrain;
	}

	public void setTagInfos(String tagInfos) {
		TagInfos = tagInfos;
	}

	public void setTagNames(String tagNames) {
		TagNames = tagNames;
	}

	public void setTags(String tags) {
		Tags = tags;
	}

	public void setTalentPoolDetails(String talentPoolDetails) {
		TalentPoolDetails = talentPoolDetails;
	}

	public void setTaskUsers(String taskUsers) {
		TaskUsers = taskUsers;
	}

	public void setTenantID(String tenantID) {
		TenantID = tenantID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public void setWorkExperiences(String workExperiences) {
		WorkExperiences = workExperiences;
	}

	public void setWorkPlaceRecent(String workPlaceRecent) {
		WorkPlaceRecent = workPlaceRecent;
	}

	/**
	 * Replaces the field like every other setter here, with no validation.
	 */
	public void setZalo(String zalo) {
		Zalo = zalo;
	}
}
