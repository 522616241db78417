/*
 * Presenter that starts the evaluation-list load. It checks the network, shows the shimmer and
 * asks the model to fetch. It then passes the success data or the failure to the view and hides
 * the shimmer in either case.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationItem;

public class RequestEvaluationPresenter extends BasePresenter<IRequestEvaluationView, RequestEvaluationModel> {

    public RequestEvaluationPresenter(IRequestEvaluationView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public RequestEvaluationModel getModel() {
        return new RequestEvaluationModel();
    }

    /**
     * Lấy danh sách đánh giá của ứng viên từ api
     */
    public void getRequestEvaluations() {
        try {
            // When this returns false, the load is skipped: no shimmer, no request and no view
            // callback.
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.setShimmerLoading(true);
                model.getRequestEvaluations(compositeDisposable, new ICallbackResponse<List<RequestEvaluationItem>>() {
                    @Override
                    public void iCallbackResponse(List<RequestEvaluationItem> data) {
                        // Items are set before the shimmer is hidden, so the list is already
                        // filled when it becomes visible again.
                        view.getRequestEvaluationSuccess(data);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        // getDataFailure runs first, and hiding the shimmer afterwards makes the
                        // list view visible again.
                        view.getDataFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
