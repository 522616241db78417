/*
 * Describes one recruitment period with public fields. The empty constructor leaves every field at
 * its default, while the four-argument one sets only the two IDs, the name and isSelect.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

public class RecruitmentPeriodsDetail {
    public int RecruitmentPeriodID;
    public int RecruitmentID;
    public String PeriodName;
    public String StartDate;
    public String EndDate;
    public String TenantID;
    public int State;
    public String CreatedBy;
    public String CreatedDate;
    public String ModifiedBy;
    public String ModifiedDate;
    public String EditVersion;
    public Object OldData;
    public Object PassWarningCode;
    /**
     * Starts false, so an instance made by the empty constructor is unselected.
     */
    public boolean isSelect = false;

    public RecruitmentPeriodsDetail() {
    }

    public RecruitmentPeriodsDetail(int periodID, int recruitmentID, String periodName, boolean isSelect) {
        RecruitmentPeriodID = periodID;
        RecruitmentID = recruitmentID;
        PeriodName = periodName;
        this.isSelect = isSelect;
    }
}
