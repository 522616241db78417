/*
 * Builds the filter for one page of recruitments from the search text and page number, and relays
 * the model's result to the view. Each request first turns the view's loading state on, then turns
 * it off after the success or failure callback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class RecruimentListPresenter extends BasePresenter<IRecruimentListView, RecruimentListModel> {

    public RecruimentListPresenter(IRecruimentListView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public RecruimentListModel getModel() {
        return new RecruimentListModel();
    }

    public void getRecruitment(int index, String searchValue) {
        try {
            FilterParam param = new FilterParam(searchValue);
            // Filter and sort are the same for every request; only the search text and page index
            // vary.
            param.setFilter("1");
            param.setSort("W3sic2VsZWN0b3IiOiAiQ3JlYXRlZERhdGUiLCAiZGVzYyI6ICJ0cnVlIn1d");
            param.setPageIndex(index);
            // When offline, nothing is requested and neither view callback runs.
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.setShimmerLoading(true);
                model.getRecruitment(compositeDisposable, param, new ICallbackResponse<RecruitmentListResponse>() {
                    @Override
                    public void iCallbackResponse(RecruitmentListResponse data) {
                        // Success is delivered before loading is turned off, so the view has the
                        // data before the placeholder is hidden.
                        view.getRecruitmentSuccess(data);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getRecruitmentFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
