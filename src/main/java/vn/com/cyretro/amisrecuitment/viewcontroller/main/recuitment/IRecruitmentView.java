/*
 * Callbacks RecruitmentPresenter invokes to deliver a loaded recruitment list, report a failed
 * load, and switch shimmer loading on or off.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

public interface IRecruitmentView extends IBaseView {
    void getRecruitmentSuccess(RecruitmentListResponse response);

    void getRecruitmentFailure();

    void setShimmerLoading(boolean isLoading);
}
