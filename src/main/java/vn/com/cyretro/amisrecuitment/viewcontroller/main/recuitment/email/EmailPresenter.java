/*
 * Connects the email screen to EmailModel. Each IEmailPresenter call starts the matching model
 * request with the presenter's CompositeDisposable. The presenter then translates the model's
 * success or failure callback into the matching IEmailView method, skipping it when view is null.
 * No results are stored; the data from each response goes straight to the view.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class EmailPresenter extends BasePresenter<IEmailView, EmailModel> implements IEmailPresenter {
    public EmailPresenter(IEmailView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public EmailModel getModel() {
        // Returns a new EmailModel on every call rather than a cached one.
        return new EmailModel();
    }

    @Override
    public void loadEmailData(int folderID) {
        try {
            model.getListEmail(compositeDisposable, folderID, new ICallbackResponse<BaseResult<EmailResponse>>() {
                @Override
                public void iCallbackResponse(BaseResult<EmailResponse> response) {
                    if (view != null) {
                        // Passes only the data list to the view, so the view never sees the rest
                        // of the BaseResult.
                        view.loadEmailSuccess(response.getData());
                    }
                }

                @Override
                public void iCallbackFail() {
                    if (view != null) {
                        view.loadEmailError();
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void loadEmailChild(int folderID, int groupPosition, int childPosition, String sortBy) {
        try {
            model.getListEmailChild(compositeDisposable, folderID, new ICallbackResponse<BaseResult<EmailResponse>>() {
                @Override
                public void iCallbackResponse(BaseResult<EmailResponse> response) {
                    if (view != null) {
                        // groupPosition, childPosition, folderID and sortBy are not sent to the
                        // server; they are echoed back so the view knows which thread row the
                        // children belong to.
                        view.onLoadEmailChildSuccess(response.getData(), groupPosition, childPosition, folderID, sortBy);
                    }
                }

                @Override
                public void iCallbackFail() {
                    if (view != null) {
                        view.loadEmailChildFail();
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void deleteEmail(EmailResponse emailData) {
        // Unlike the two load methods, this call is not wrapped in a try/catch here;
        // EmailModel.deleteEmail catches its own exceptions.
        model.deleteEmail(compositeDisposable, emailData, new ICallbackResponse<BaseResult<Object>>() {
            @Override
            public void iCallbackResponse(BaseResult<Object> response) {
                if (view != null) {
                    view.deleteEmailSuccess();
                }
            }

            @Override
            public void iCallbackFail() {
                if (view != null) {
                    view.deleteEmailError();
                }
            }
        });
    }
}
