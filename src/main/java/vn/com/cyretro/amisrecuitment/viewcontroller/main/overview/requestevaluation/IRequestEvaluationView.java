/*
 * Contract the request-evaluation presenter uses to hand the view its loaded items, report a
 * failed load, and switch the shimmer placeholder on or off.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import java.util.List;

import vn.com.cyretro.amisrecuitment.event.IBaseView;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationItem;

public interface IRequestEvaluationView extends IBaseView {
    void getRequestEvaluationSuccess(List<RequestEvaluationItem> items);
    void getDataFailure();
    void setShimmerLoading(boolean isShowLoading);
}
