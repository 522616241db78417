/*
 * Results returned to the email screen: success and failure for folder loads, child loads (with
 * position, folder and sort key echoed back) and deletion.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email;

import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;

public interface IEmailView {

    void loadEmailSuccess(List<EmailResponse> emailResponses);

    void loadEmailError();

    void deleteEmailSuccess();

    void deleteEmailError();

    void onLoadEmailChildSuccess(List<EmailResponse> emailResponses, int groupPosition, int childPosition, int folderID, String sortBy);

    void loadEmailChildFail();
}
