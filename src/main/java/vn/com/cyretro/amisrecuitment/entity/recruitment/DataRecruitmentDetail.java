/*
 * Carries two public lists of recruitment periods and rounds; both start null.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.util.ArrayList;

public class DataRecruitmentDetail {
    public ArrayList<RecruitmentPeriodsDetail> RecruitmentPeriods;
    public ArrayList<RecruitmentRoundDetail> RecruitmentRounds;
}
