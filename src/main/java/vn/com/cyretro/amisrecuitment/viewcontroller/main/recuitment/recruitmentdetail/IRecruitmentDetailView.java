/*
 * Contract for the recruitment detail screen. It receives the list of round details and the
 * recruitment periods, is told when loading data failed, and turns a shimmer loading state on or
 * off.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

public interface IRecruitmentDetailView extends IBaseView {
    void setRecruitmentDetailList(List<RecruitmentRoundDetail> recruitmentDetailList);

    void getDataFailure();

    void setShimmerLoading(boolean status);

    void setRecruitmentPeriods(ArrayList<RecruitmentPeriodsDetail> recruitmentPeriods);
}
