package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email;

import java.util.List;

import vn.com.cyretro.amisrecuitment.event.IBaseView;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter.OverViewEmailItem;

/**
 * Screen contract for the overview email list. The presenter reports each fetch here and then
 * calls setShimmerLoading(false), whether the fetch succeeded or failed.
 */
public interface IOverviewEmailView extends IBaseView {

    /**
     * Gets an array of email successfully
     */
     void getEmailSuccess(List<OverViewEmailItem> data);



    /**
     * deletes an email successfully
     */
    void deleteEmailSuccess();

    /**
     * Deletes an email error
     */
    void deleteEmailError();

    //If you encounter an error getting email
    void getDataFailure();

    /**
     * set loading
     */
    void setShimmerLoading(boolean isLoading);
}
