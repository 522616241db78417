/*
 * Holds one recruitment posting: title, position, department, location, contact, salary range,
 * email settings, channels, counts and its list of recruitment rounds. Every private field has a
 * plain getter and setter that return or store the value as given, with no checks or conversion.
 * NewCandidate is the exception: it is public and has no accessor. Paired fields, such as an ID
 * and its name, are stored separately, so changing one never updates the other.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.Model;

public class RecruitmentItem extends Model {

    private String ContactEmail;
    private String ContactUserID;
    private String Description;
    private String WorkLocationID;
    private String EmailSubject;
    private String EmailApplyTemplate;
    private String JobPositionName;
    private String Requirement;
    /**
     * MinSalary and MaxSalary are doubles that default to 0.0, and neither setter compares them,
     * so nothing here keeps MinSalary at or below MaxSalary.
     */
    private double MinSalary;
    /**
     * Dates such as RegistrationExpiryDate, CreatedDate and ModifiedDate are kept as raw strings;
     * any parsing or formatting has to happen in the caller.
     */
    private String RegistrationExpiryDate;
    private int RecruitmentID;
    /**
     * EditVersionConvert is a double kept apart from the String EditVersion, and setting either
     * one leaves the other unchanged.
     */
    private double EditVersionConvert;
    /**
     * IDs are mixed in type: DepartmentID, WorkLocationID, ProvinceID, UserID and TenantID are
     * Strings, while RecruitmentID, JobPositionID and CurrencyCodeID are ints that default to 0.
     */
    private String DepartmentID;
    private String RecruitmentURL;
    private String WorkLocationName;
    /**
     * Status, ShowRecruiment and WorkType are plain ints whose meanings are not defined in this
     * class, and each defaults to 0 until set.
     */
    private int Status;
    private String EmailRecruitment;
    private String CoverImage;
    private String ContactTitle;
    private String PasswordEmail;
    private String Title;
    private String Email;
    private String SalaryContent;
    private int ShowRecruiment;
    /**
     * Holds all channel IDs in one String rather than a list, so any split into separate IDs
     * happens outside this class.
     */
    private String RecruitmentChannelIDs;
    private int WorkType;
    private int JobPositionID;
    /**
     * CreatedBy, ModifiedBy and the date fields are plain values set by callers; nothing here
     * updates them when other setters run.
     */
    private String CreatedBy;
    private String ModifiedDate;
    private String ModifiedBy;
    /**
     * Null until set. The getter and setter hand over the list object itself, so changes made
     * through either reference are seen by this item.
     */
    private ArrayList<RecruitmentRoundDetail> RecruitmentRounds;
    private String ContactName;
    private String ContactPhone;
    /**
     * TotalCandidate is a stored count, not derived from RecruitmentRounds, so it can differ from
     * the number of candidates held there.
     */
    private int TotalCandidate;
    private String Benifit;
    private int Quantity;
    private String TenantID;
    private String EditVersion;
    private String CreatedDate;
    private double MaxSalary;
    private String FullName;
    private String DepartmentName;
    /**
     * Stored as an opaque String that no method here reads or changes apart from its own getter
     * and setter.
     */
    private String LastMessageUid;
    /**
     * Uses a wrapper Boolean rather than boolean, so it can be null when never set; unboxing the
     * getter's result into a boolean then throws NullPointerException.
     */
    private Boolean IsSendMailWhenCandidateApply;
    private String UserID;

    /**
     * Position, Province and Mobile are separate from the contact fields, and Province is set
     * independently of ProvinceID.
     */
    private String Position;
    private String Province;
    private String Mobile;

    private String ProvinceID;
    private int CurrencyCodeID;

    /**
     * Getters return the stored value directly; String and list fields return null when never set.
     */
    public String getBenifit() {
        return Benifit;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public String getContactTitle() {
        return ContactTitle;
    }

    public String getContactUserID() {
        return ContactUserID;
    }

    public String getCoverImage() {
        return CoverImage;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getCurrencyCodeID() {
        return CurrencyCodeID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getDescription() {
        return Description;
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public double getEditVersionConvert() {
        return EditVersionConvert;
    }

    public String getEmail() {
        return Email;
    }

    public String getEmailApplyTemplate() {
        return EmailApplyTemplate;
    }

    public String getEmailRecruitment() {
        return EmailRecruitment;
    }

    public String getEmailSubject() {
        return EmailSubject;
    }

    public String getFullName() {
        return FullName;
    }

    public Boolean getIsSendMailWhenCandidateApply() {
        return IsSendMailWhenCandidateApply;
    }

    public int getJobPositionID() {
        return JobPositionID;
    }

    public String getJobPositionName() {
        return JobPositionName;
    }

    public String getLastMessageUid() {
        return LastMessageUid;
    }

    public double getMaxSalary() {
        return MaxSalary;
    }

    public double getMinSalary() {
        return MinSalary;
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

    public String getPasswordEmail() {
        return PasswordEmail;
    }

    public String getPosition() {
        return Position;
    }

    public String getProvince() {
        return Province;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public int getQuantity() {
        return Quantity;
    }

    public String getRecruitmentChannelIDs() {
        return RecruitmentChannelIDs;
    }

    public int getRecruitmentID() {
        return RecruitmentID;
    }

    public ArrayList<RecruitmentRoundDetail> getRecruitmentRounds() {
        return RecruitmentRounds;
    }

    public String getRecruitmentURL() {
        return RecruitmentURL;
    }

    public String getRegistrationExpiryDate() {
        return RegistrationExpiryDate;
    }

    public String getRequirement() {
        return Requirement;
    }

    public String getSalaryContent() {
        return SalaryContent;
    }

    public int getShowRecruiment() {
        return ShowRecruiment;
    }

    public int getStatus() {
        return Status;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getTitle() {
        return Title;
    }

    public int getTotalCandidate() {
        return TotalCandidate;
    }

    public String getUserID() {
        return UserID;
    }

    public String getWorkLocationID() {
        return WorkLocationID;
    }

    public String getWorkLocationName() {
        return WorkLocationName;
    }

    public int getWorkType() {
        return WorkType;
    }

    /**
     * Setters assign as given: null is accepted for every reference field, and no trimming or
     * validation is done.
     */
    public void setBenifit(String benifit) {
        Benifit = benifit;
    }

    public void setContactEmail(String contactEmail) {
        ContactEmail = contactEmail;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public void setContactTitle(String contactTitle) {
        ContactTitle = contactTitle;
    }

    public void setContactUserID(String contactUserID) {
        ContactUserID = contactUserID;
    }

    public void setCoverImage(String coverImage) {
        CoverImage = coverImage;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setCurrencyCodeID(int currencyCodeID) {
        CurrencyCodeID = currencyCodeID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEditVersion(String editVersion) {
        EditVersion = editVersion;
    }

    public void setEditVersionConvert(double editVersionConvert) {
        EditVersionConvert = editVersionConvert;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEmailApplyTemplate(String emailApplyTemplate) {
        EmailApplyTemplate = emailApplyTemplate;
    }

    public void setEmailRecruitment(String emailRecruitment) {
        EmailRecruitment = emailRecruitment;
    }

    public void setEmailSubject(String emailSubject) {
        EmailSubject = emailSubject;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setIsSendMailWhenCandidateApply(Boolean isSendMailWhenCandidateApply) {
        IsSendMailWhenCandidateApply = isSendMailWhenCandidateApply;
    }

    public void setJobPositionID(int jobPositionID) {
        JobPositionID = jobPositionID;
    }

    public void setJobPositionName(String jobPositionName) {
        JobPositionName = jobPositionName;
    }

    public void setLastMessageUid(String lastMessageUid) {
        LastMessageUid = lastMessageUid;
    }

    public void setMaxSalary(double maxSalary) {
        MaxSalary = maxSalary;
    }

    public void setMinSalary(double minSalary) {
        MinSalary = minSalary;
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

    public void setPasswordEmail(String passwordEmail) {
        PasswordEmail = passwordEmail;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setProvinceID(String provinceID) {
        ProvinceID = provinceID;
    }

    /**
     * Stored as given and not checked against TotalCandidate.
     */
    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setRecruitmentChannelIDs(String recruitmentChannelIDs) {
        RecruitmentChannelIDs = recruitmentChannelIDs;
    }

    public void setRecruitmentID(int recruitmentID) {
        RecruitmentID = recruitmentID;
    }

    /**
     * Stores the given list reference; passing null clears the rounds. The rounds' setUpItem is
     * not called here, so their display lists stay as they were.
     */
    public void setRecruitmentRounds(ArrayList<RecruitmentRoundDetail> recruitmentRounds) {
        RecruitmentRounds = recruitmentRounds;
    }

    public void setRecruitmentURL(String recruitmentURL) {
        RecruitmentURL = recruitmentURL;
    }

    public void setRegistrationExpiryDate(String registrationExpiryDate) {
        RegistrationExpiryDate = registrationExpiryDate;
    }

    public void setRequirement(String requirement) {
        Requirement = requirement;
    }

    public void setSalaryContent(String salaryContent) {
        SalaryContent = salaryContent;
    }

    public void setShowRecruiment(int showRecruiment) {
        ShowRecruiment = showRecruiment;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTotalCandidate(int totalCandidate) {
        TotalCandidate = totalCandidate;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setWorkLocationID(String workLocationID) {
        WorkLocationID = workLocationID;
    }

    public void setWorkLocationName(String workLocationName) {
        WorkLocationName = workLocationName;
    }

    public void setWorkType(int workType) {
        WorkType = workType;
    }

   /**
    * A public Integer with no getter or setter, so code reads and writes it directly. It stays
    * null until assigned, and unboxing it while unset throws NullPointerException.
    */
   public Integer NewCandidate;

}
