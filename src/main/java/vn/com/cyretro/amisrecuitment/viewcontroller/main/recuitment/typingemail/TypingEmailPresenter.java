/*
 * Forwards each screen request to TypingEmailModel with the presenter's compositeDisposable and
 * turns the model's callbacks into calls on ITypingEmailView. Each callback checks that view is
 * non-null before use, and each model call is wrapped so synchronous exceptions go to
 * MISACommon.handleException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailParams;
import vn.com.cyretro.amisrecuitment.entity.recruitment.MixField;
import vn.com.cyretro.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class TypingEmailPresenter extends BasePresenter<ITypingEmailView, TypingEmailModel> implements ITypingPresenter {
    public TypingEmailPresenter(ITypingEmailView view, CompositeDisposable disposable) {
        super(view, disposable);
    }

    @Override
    public TypingEmailModel getModel() {
        // A new TypingEmailModel is built on every call instead of being cached here.
        return new TypingEmailModel();
    }

    @Override
    public void getDataMerge(int templateId, int recruitmentId) {
        try {
            // On success the view receives the ResponseMergeMail unwrapped from the result; any
            // failure reports the generic loadDataError.
            model.getDataMerge(compositeDisposable,templateId, recruitmentId, new ICallbackResponse<BaseEntityResult<ResponseMergeMail>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<ResponseMergeMail> data) {
                    if (view != null)
                        view.loadDataMergeSuccess(data.getData());
                }

                @Override
                public void iCallbackFail() {
                    if (view != null)
                        view.loadDataError();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void getMixField() {
        try {
            model.getMixField(compositeDisposable, new ICallbackResponse<BaseResult<MixField>>() {
                @Override
                public void iCallbackResponse(BaseResult<MixField> data) {
                    // data.getData() is passed straight through, so the view gets whatever
                    // MixField list the result holds.
                    if (view != null)
                        view.loadMixEmailSuccess(data.getData());
                }

                @Override
                public void iCallbackFail() {
                    // Mix-field failures share loadDataError with the merge request, so the view
                    // cannot tell the two apart.
                    if (view != null)
                        view.loadDataError();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void getTemplate() {
        try {

            model.getTemplateEmail(compositeDisposable, new ICallbackResponse<List<TemplateEmail>>() {
                @Override
                public void iCallbackResponse(List<TemplateEmail> data) {
                    if (view != null) {
                        view.loadTemplateSuccess(data);
                    }
                }

                @Override
                public void iCallbackFail() {
                    if (view != null) {
                        // Template failures have their own view hook, loadFailTemplateEmail.
                        view.loadFailTemplateEmail();
                    }
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void sendEmail(Email data, EmailParams params) {
        try {
            // The inner parameter named data shadows the Email argument, so within the callback
            // data refers to the server result.
            model.sendEmail(compositeDisposable, data, params, new ICallbackResponse<BaseEntityResult<Boolean>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<Boolean> data) {
                    if (view != null) {
                        // A successful response still counts as sent only if its Boolean data is
                        // true: null or false both lead to sendMailError, while true leads to
                        // sendMailSuccess.
                        if (data.getData() != null && data.getData()) {
                            view.sendMailSuccess();
                        } else {
                            view.sendMailError();
                        }
                    }
                }

                @Override
                public void iCallbackFail() {
                    // Reached when the result is missing or unsuccessful; the view then shows the
                    // same error as for a false data value.
                    if (view != null)
                        view.sendMailError();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
