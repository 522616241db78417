/*
 * Carries the fragment's two requests, loading the user's emails and deleting one, to EmailModel
 * and reports results back through IOverviewEmailView. Each request first checks the network with
 * ContextCommon.checkNetworkWithToast and stops there if the check fails. Otherwise it shows a
 * loading state and calls the model with the shared compositeDisposable. Both the success and the
 * failure callbacks update the view before hiding the loading state. Loading the list uses the
 * shimmer placeholder, while deleting uses a dialog.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter.OverViewEmailItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.EmailModel;

/**
 *Handle view request to model layer
 */
public class OverviewEmailPresenter extends BasePresenter<IOverviewEmailView, EmailModel> {


    @Override
    public EmailModel getModel() {
        return new EmailModel();
    }

    /**
     * constructor
     */
    public OverviewEmailPresenter(IOverviewEmailView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    /**
     * load the user's emails
     */
    public void getEmailUser() {
        try {
            // When offline, the shimmer is never started, so there is nothing to hide later.
            if(ContextCommon.checkNetworkWithToast(context)){
                view.setShimmerLoading(true);
                model.getMailUser(compositeDisposable, new ICallbackResponse<List<OverViewEmailItem>>() {
                    @Override
                    public void iCallbackResponse(List<OverViewEmailItem> response) {
                        // Items are set before the shimmer is hidden, so the list is already
                        // filled when it becomes visible again.
                        view.getEmailSuccess(response);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        }catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public void deleteEmail(EmailResponse email) {
        try {
            if(ContextCommon.checkNetworkWithToast(context)){
                view.showDiloagLoading();
                model.deleteEmail(compositeDisposable, email, new ICallbackResponse<BaseResult<Object>>() {
                    @Override
                    public void iCallbackResponse(BaseResult<Object> response) {
                        // Both callbacks skip every view call when view is null, so the result is
                        // dropped and the dialog is left alone.
                        if (view != null) {
                            view.deleteEmailSuccess();
                            view.hideDialogLoading();
                        }
                    }

                    @Override
                    public void iCallbackFail() {
                        if (view != null) {
                            view.deleteEmailError();
                            view.hideDialogLoading();
                        }
                    }
                });
            }
        }catch (Exception e) {
            // Hides the dialog opened by showDiloagLoading if the model call throws after it was
            // shown.
            view.hideDialogLoading();
            MISACommon.handleException(e);
        }

    }

}
