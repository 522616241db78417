/*
 * Callbacks from email list rows to their host screen. Thread groups are identified by position,
 * folder ID and sort key. More-action menus receive the View they were triggered from along with
 * the email.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email;

import android.view.View;

import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;

public interface IEmailListener {
    void fullyExpandGroup(int groupPosition, int folderID, String sortBy);

    void collapseExpandView(int groupPosition, int childPosition, int folderID, String sortBy);

    void onClickMoreActionChild(View view, EmailResponse emailResponse);
    void onReplyEmailChild(EmailResponse emailResponse, int parentPosition, String sortBy);

    void onClickMoreActionParent(View view, EmailResponse emailResponse);

    void typingEmail();

    void openLink(String text);
}
