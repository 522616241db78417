/*
 * Requests the typing-email screen can make: mix fields, templates, merged content for a template
 * and recruitment pair, and sending a composed email with its parameters.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import vn.com.cyretro.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailParams;

public interface ITypingPresenter {
    void getMixField();
    void getDataMerge(int templateId, int recruitmentId);
    void getTemplate();
    void sendEmail(Email data, EmailParams params);
}
