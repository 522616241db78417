/*
 * Sends the tag requests for the add-tag screen and turns each response into one callback. Each
 * method runs its request on the io scheduler, delivers the result on the Android main thread, and
 * adds the subscription to the caller's CompositeDisposable, so disposing that composite cancels
 * pending requests and drops their callbacks. A successful response reaches iCallbackResponse. A
 * server error shows its message in a toast, then calls iCallbackFail. An error signalled by the
 * call itself calls iCallbackFail with no toast. A null callback means every response is ignored,
 * including the toast.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.TagGetRequest;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class AddTagModel extends BaseModel {

    public void getAllTag(CompositeDisposable compositeDisposable, TagGetRequest request, final ICallbackResponse<ArrayList<CandidateTagEntity>> callback) {
        try {
            // subscribeOn applies to the whole chain wherever it is written, while observeOn moves
            // only the later steps. So the request runs on io and both consumers below run on the
            // main thread, even though observeOn comes first.
            compositeDisposable.add(ServiceRetrofit.newInstance().getAllTag(request).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseResult<CandidateTagEntity>>() {
                        @Override
                        public void accept(BaseResult<CandidateTagEntity> baseResult) throws Exception {
                            if (callback != null) {
                                if (baseResult.isSuccess()) {
                                    List<CandidateTagEntity> data = baseResult.getData();
                                    if (data != null) {
                                        // The data is copied into a new ArrayList to match the
                                        // ArrayList type of the callback, whatever list type the
                                        // result holds.
                                        callback.iCallbackResponse(new ArrayList<>(data));
                                    } else {
                                        // A success with null data counts as a failure here,
                                        // unlike attachTag and deleteTag, which pass a null
                                        // Boolean through.
                                        callback.iCallbackFail();
                                    }
                                } else {
                                    showToastError(baseResult.getErrorMessage());
                                    callback.iCallbackFail();
                                }
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }
                    }));
        } catch (Exception e) {
            // Exceptions thrown while building the chain, such as from a null compositeDisposable,
            // are reported here, and no callback is called.
            MISACommon.handleException(e);
        }
    }

    public void attachTag(CompositeDisposable compositeDisposable, int CandidateId, CandidateTagEntity tag, final ICallbackResponse<Boolean> callback) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance().attachTag(CandidateId, tag).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                        @Override
                        public void accept(BaseEntityResult<Boolean> baseResult) throws Exception {
                            if (callback != null) {
                                if (baseResult.isSuccess()) {
                                    Boolean data = baseResult.getData();
                                    // data may be null; it is passed on unchanged, so a caller
                                    // that unboxes it directly would throw.
                                    callback.iCallbackResponse(data);
                                } else {
                                    showToastError(baseResult.getErrorMessage());
                                    callback.iCallbackFail();
                                }
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void deleteTag(CompositeDisposable compositeDisposable, CandidateTagEntity tag, final ICallbackResponse<Boolean> callback) {
        try {
            // Unlike attachTag, no candidate id is sent; only the tag entity goes with the
            // request.
            compositeDisposable.add(ServiceRetrofit.newInstance().deleteTag(tag).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<Boolean>>() {
                        @Override
                        public void accept(BaseEntityResult<Boolean> baseResult) throws Exception {
                            if (callback != null) {
                                if (baseResult.isSuccess()) {
                                    Boolean data = baseResult.getData();
                                    // As in attachTag, the Boolean is passed through as it is,
                                    // including null.
                                    callback.iCallbackResponse(data);
                                } else {
                                    showToastError(baseResult.getErrorMessage());
                                    callback.iCallbackFail();
                                }
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callback != null) {
                                callback.iCallbackFail();
                            }
                        }
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
