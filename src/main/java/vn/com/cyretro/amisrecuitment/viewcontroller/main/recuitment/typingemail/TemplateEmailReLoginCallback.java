/*
 * Re-login hook for the template-list request that, when invoked, issues getTemplateEmail again
 * through the handler's model, callback and disposable container.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class TemplateEmailReLoginCallback implements ICallbackReLogin {
    public final TemplateEmailErrorHandler handler;

    public TemplateEmailReLoginCallback(TemplateEmailErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCallbackReLogin() {
        handler.model.getTemplateEmail(handler.disposable, handler.callback);
    }
}
