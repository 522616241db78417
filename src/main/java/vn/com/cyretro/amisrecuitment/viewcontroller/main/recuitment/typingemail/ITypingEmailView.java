/*
 * Callbacks a screen implements so the typing-email presenter can hand back mix fields, templates,
 * merged content and send results, with separate error hooks for load, template and send failures.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.MixField;
import vn.com.cyretro.amisrecuitment.entity.recruitment.ResponseMergeMail;

public interface ITypingEmailView {

    void loadMixEmailSuccess(List<MixField> mixField);

    void loadDataError();

    void loadTemplateSuccess(List<TemplateEmail> listTemplateEmails);

    void loadDataMergeSuccess(ResponseMergeMail data);

    void loadFailTemplateEmail();

    void sendMailSuccess();

    void sendMailError();
}
