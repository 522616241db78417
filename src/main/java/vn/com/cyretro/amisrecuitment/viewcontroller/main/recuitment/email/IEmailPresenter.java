/*
 * Requests the email screen makes: load a folder's emails, load one thread's children at a list
 * position, and delete an email.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email;

import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;

public interface IEmailPresenter {
    void loadEmailData(int folderID);
    void loadEmailChild(int folderID,  int groupPosition, int childPosition, String sortBy);
    void deleteEmail(EmailResponse emailData);
}
