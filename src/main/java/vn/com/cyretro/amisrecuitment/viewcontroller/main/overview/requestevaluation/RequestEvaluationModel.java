/*
 * Fetches evaluations through ServiceRetrofit.getEvaluationUser and turns each returned entity
 * into a RequestEvaluationItem for the list. The request runs on the io scheduler, its
 * subscription goes into the caller's CompositeDisposable, and the mapped list goes to the
 * caller's ICallbackResponse. Errors go to ReloginErrorConsumer, whose retry callback calls
 * getRequestEvaluations again with the same arguments.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter.RequestEvaluationItem;

public class RequestEvaluationModel extends BaseModel {

    /**
     * Lấy danh sách đánh giá của ứng viên
     *
     * @param compositeDisposable danh sách các yêu cầu fetch dữ liệu từ sever
     * @param	iCallbackResponse	interface callback
     */
    public void getRequestEvaluations(CompositeDisposable compositeDisposable,
                                      ICallbackResponse<List<RequestEvaluationItem>> iCallbackResponse) {
        try {
            // When AmisApplication.isRelogin is false, no request is made and the callback is
            // never called, so the presenter's shimmer stays on.
            if (AmisApplication.isRelogin) {
                // Adding the subscription to the shared set lets its owner cancel the request by
                // disposing the set.
                compositeDisposable
                        .add(ServiceRetrofit.newInstance().getEvaluationUser()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .map(result -> {
                                    // A response that is not successful shows its error message as
                                    // a toast, and no items are built from it.
                                    if (result.isSuccess()) {
                                        return getRequestEvaluationItems(result);
                                    } else {
                                        showToastError(result.getErrorMessage());
                                        return null;
                                    }
                                })
                                .subscribe(iCallbackResponse::iCallbackResponse,
                                        new ReloginErrorConsumer(this, iCallbackResponse, compositeDisposable)));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Lấy danh sách RequestEvaluationItem từ danh sach DataEvaluationEntity
     */
    private List<RequestEvaluationItem> getRequestEvaluationItems(BaseEntityResult<List<DataEvaluationEntity>> result) {
        List<DataEvaluationEntity> listData = result.getData();
        // Null or empty data gives an empty list rather than null.
        if (listData == null || listData.size() <= 0) {
            return new ArrayList<>();
        }

        List<RequestEvaluationItem> requestEvaluationItems = new ArrayList<>();
        // One item is built per entity, in server order. For example, three entities yield a
        // three-item list, each item wrapping the value returned by that entity's
        // setEvaluationContentList.
        for (DataEvaluationEntity evaluation : listData) {
            RequestEvaluationItem requestEvaluationItem = new RequestEvaluationItem(evaluation.setEvaluationContentList());
            requestEvaluationItems.add(requestEvaluationItem);
        }
        return requestEvaluationItems;
    }
}
