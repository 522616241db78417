/*
 * Wraps the email REST calls for the recruitment email screen. Each public method builds a fresh
 * APIService and runs its request on the io scheduler. It delivers the result on the Android main
 * thread and adds the subscription to the caller's CompositeDisposable, so disposing that
 * container cancels pending requests. Results reach the caller through ICallbackResponse.
 * Server-side failures go to iCallbackFail, sometimes after a toast. Transport errors go to
 * ContextCommon.handleError, together with a re-login hook that repeats the same call with the
 * same arguments.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.APIService;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter.OverViewEmailItem;

public class EmailModel extends BaseModel {
    /**
     * Converts the response payload into list items in the same order. A null or empty data list
     * yields a new empty list, never null.
     */
    private List<OverViewEmailItem> getOverViewEmailItems(BaseEntityResult<List<EmailResponse>> response) {
        List<EmailResponse> overViewEmails = response.getData();
        if (overViewEmails != null && overViewEmails.size() > 0) {
            List<OverViewEmailItem> lstOverViewEmailItem = new ArrayList<>();
            for (EmailResponse overViewEmail : overViewEmails) {
                lstOverViewEmailItem.add(new OverViewEmailItem(overViewEmail));
            }
            return lstOverViewEmailItem;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Shared result handling for both list loads: a null or unsuccessful BaseResult triggers
     * iCallbackFail, and anything else is forwarded whole. An exception thrown by either callback
     * is caught here.
     */
    private void handleResponse(BaseResult<EmailResponse> response, ICallbackResponse<BaseResult<EmailResponse>> callback) {
        try {
            if (response == null || !response.isSuccess()) {
                callback.iCallbackFail();
            } else {
                if (callback != null) {
                    callback.iCallbackResponse(response);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void deleteEmail(CompositeDisposable compositeDisposable, EmailResponse email, ICallbackResponse<BaseResult<Object>> callback) {
        try {
            APIService apiService = ServiceRetrofit.newInstance();
            // Sets state 3 on the caller's own EmailResponse before sending, so that object keeps
            // the new state even if the request fails.
            email.setState(3);
            Disposable disposable = apiService.deleteEmail(email).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(response -> {
                        if (response != null && response.isSuccess()) {
                            if (callback != null) {
                                callback.iCallbackResponse(response);
                            }
                        } else {
                            if (response != null) {
                                // The server's error message is shown only when a response object
                                // exists; the failure callback follows in both cases.
                                showToastError(response.getErrorMessage());
                            }
                            callback.iCallbackFail();
                        }
                    }, throwable -> {
                        ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                // Re-login retry: calls deleteEmail again with the same email,
                                // which sets state 3 again and registers a new disposable.
                                deleteEmail(compositeDisposable, email, callback);
                            }
                        });
                    });
            // Registering the subscription lets the owner cancel it; a disposed subscription no
            // longer invokes either lambda.
            compositeDisposable.add(disposable);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Loads the top-level emails of one folder, with success and failure decided by
     * handleResponse.
     */
    public void getListEmail(CompositeDisposable compositeDisposable, int folderID, ICallbackResponse<BaseResult<EmailResponse>> callback) {
        try {
            APIService apiService = ServiceRetrofit.newInstance();
            Disposable disposable = apiService.getAllEmail(folderID).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(response -> {
                        handleResponse(response, callback);
                    }, throwable -> {
                        ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                getListEmail(compositeDisposable, folderID, callback);
                            }
                        });
                    });
            compositeDisposable.add(disposable);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Same flow as getListEmail but against the child endpoint for the given folder ID.
     */
    public void getListEmailChild(CompositeDisposable compositeDisposable, int folderID, ICallbackResponse<BaseResult<EmailResponse>> callback) {
        try {
            APIService apiService = ServiceRetrofit.newInstance();
            Disposable disposable = apiService.getAllEmailChild(folderID).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(response -> {
                        handleResponse(response, callback);
                    }, throwable -> {
                        ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                getListEmailChild(compositeDisposable, folderID, callback);
                            }
                        });
                    });
            compositeDisposable.add(disposable);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Fetches the user's mail and hands back OverViewEmailItem wrappers instead of the raw result.
     * An unsuccessful response shows its error message as a toast before iCallbackFail.
     */
    public void getMailUser(CompositeDisposable compositeDisposable, ICallbackResponse<List<OverViewEmailItem>> callback) {
        try {
            APIService apiService = ServiceRetrofit.newInstance();
            Disposable disposable = apiService.getMailuser().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(response -> {
                        if (response.isSuccess()) {
                            callback.iCallbackResponse(getOverViewEmailItems(response));
                        } else {
                            showToastError(response.getErrorMessage());
                            callback.iCallbackFail();
                        }
                    }, throwable -> {
                        ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                            @Override
                            public void onCallbackReLogin() {
                                getMailUser(compositeDisposable, callback);
                            }
                        });
                    });
            compositeDisposable.add(disposable);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
