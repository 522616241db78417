/*
 * Callbacks a recruitment list screen gives its presenter: switching the loading placeholder on or
 * off, and receiving a fetched page or a failure.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

public interface IRecruimentListView extends IBaseView {
    void setShimmerLoading(boolean isShow);

    void getRecruitmentSuccess(RecruitmentListResponse result);

    void getRecruitmentFailure();
}
