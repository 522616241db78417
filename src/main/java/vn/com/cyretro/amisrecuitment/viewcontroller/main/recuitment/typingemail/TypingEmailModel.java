/*
 * Issues the typing-email network calls through a service fetched from
 * ServiceRetrofit.newInstance() on every call, running them on the io scheduler and delivering
 * results on the Android main thread. Each subscription is added to the caller's
 * CompositeDisposable, so disposing that container cancels pending requests. Results are routed to
 * an ICallbackResponse: success goes to iCallbackResponse, an unsuccessful result to
 * iCallbackFail, and a thrown error to ContextCommon.handleError together with a re-login callback
 * that repeats the same call.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.amisrecuitment.entity.RequestTemplateMail;
import vn.com.cyretro.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.amisrecuitment.entity.TemplateEmailData;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailParams;
import vn.com.cyretro.amisrecuitment.entity.recruitment.MixField;
import vn.com.cyretro.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class TypingEmailModel extends BaseModel {

    /**
     * Shared result check for sendEmail: a non-null successful result reaches the callback;
     * otherwise the server's error message is toasted when a result exists, then iCallbackFail
     * runs. Exceptions raised while doing so are passed to MISACommon.handleException rather than
     * propagated into the subscriber.
     */
    private void handleResponse(BaseEntityResult<Boolean> result, ICallbackResponse<BaseEntityResult<Boolean>> callback) {
        try {
            if (result != null && result.isSuccess()) {
                if (callback != null)
                    callback.iCallbackResponse(result);
            } else {
                if (result != null) {
                    showToastError(result.getErrorMessage());
                }
                callback.iCallbackFail();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void getDataMerge(CompositeDisposable disposable,int templateId, int recruitmentId, ICallbackResponse<BaseEntityResult<ResponseMergeMail>> response) {
        try {
            // subscribeOn places the request on the io scheduler no matter where it appears in the
            // chain, while observeOn makes the consumers below run on the main thread, where the
            // callbacks reach the view.
            disposable.add(ServiceRetrofit.newInstance().getDataMerge(templateId, recruitmentId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                                // Unlike getMixField and getTemplateEmail, an unsuccessful result
                                // here reports only iCallbackFail and shows no toast.
                                if (result != null && result.isSuccess()) {
                                    if (response != null)
                                        response.iCallbackResponse(result);
                                } else {
                                     response.iCallbackFail();
                                }
                            },
                            throwable -> {
                                // Re-login reruns getDataMerge with the same template and
                                // recruitment ids, adding a fresh subscription to the same
                                // container.
                                ContextCommon.handleError(context, throwable, response,new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        getDataMerge(disposable,templateId,recruitmentId,response);
                                    }
                                });
                            }));
        } catch (Exception e) {
            // Catches only failures while building and subscribing; errors from the request itself
            // arrive through the throwable consumer above.
            MISACommon.handleException(e);
        }

    }

    public void getMixField(CompositeDisposable disposable, ICallbackResponse<BaseResult<MixField>> callback) {
        try {
            disposable.add(ServiceRetrofit.newInstance().getAllMixField()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                                if (result != null && result.isSuccess()) {
                                    if (callback != null)
                                        callback.iCallbackResponse(result);
                                } else {
                                    if (result != null) {
                                        showToastError(result.getErrorMessage());
                                    }
                                    callback.iCallbackFail();
                                }
                            },
                            throwable -> {
                                // If re-login succeeds the mix fields are requested again, so the
                                // original callback receives the retried result.
                                ContextCommon.handleError(context, throwable, callback, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        getMixField(disposable, callback);
                                    }
                                });
                            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    public void getTemplateEmail(CompositeDisposable disposable, ICallbackResponse<List<TemplateEmail>> callback) {
        try {
            // A freshly constructed RequestTemplateMail is sent with no fields set here.
            RequestTemplateMail request = new RequestTemplateMail();

            // Errors go to a TemplateEmailErrorHandler holding this model, the callback and the
            // container, whose re-login path calls getTemplateEmail again.
            disposable.add(ServiceRetrofit.newInstance().getEmailTemplate(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseEntityResult<TemplateEmailData>>() {
                        @Override
                        public void accept(BaseEntityResult<TemplateEmailData> result) throws Exception {
                            // On success the callback receives only the PageData list inside the
                            // result's data, not the wrapping result.
                            if (result != null && result.isSuccess()) {
                                if (callback != null)
                                    callback.iCallbackResponse(result.getData().PageData);
                            } else {
                                showToastError(result.getErrorMessage());
                                callback.iCallbackFail();
                            }
                        }
                    }, new TemplateEmailErrorHandler(this, callback, disposable)));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void sendEmail(CompositeDisposable disposable, Email data, EmailParams params, ICallbackResponse<BaseEntityResult<Boolean>> response) {
        try {
            // EmailParams is unpacked field by field into the service call; the Email body is
            // passed as is.
            disposable.add(ServiceRetrofit.newInstance().sendEmail(data, params.candidateIDs, params.recruitmentID,
                    params.references, params.isReplyTo, params.noSignFooter,
                    params.remindTime, params.emailID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                                // Result handling is delegated to handleResponse, which toasts the
                                // server message on failure.
                                handleResponse(result, response);
                            },
                            throwable -> {
                                ContextCommon.handleError(context, throwable, response, new ICallbackReLogin() {
                                    @Override
                                    public void onCallbackReLogin() {
                                        // The retry reuses the same Email and EmailParams objects,
                                        // so any changes made to them before re-login completes
                                        // are what gets sent.
                                        sendEmail(disposable, data, params, response);
                                    }
                                });

                            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }
}
