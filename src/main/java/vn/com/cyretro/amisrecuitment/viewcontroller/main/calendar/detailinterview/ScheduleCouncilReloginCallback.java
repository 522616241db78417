/*
 * Repeats the council-schedule request after relogin by calling getScheduleCouncil with the
 * disposable container, id and listener held by its ScheduleCouncilErrorHandler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

class ScheduleCouncilReloginCallback implements ICallbackReLogin {
    
    private final ScheduleCouncilErrorHandler errorHandler;
    
    public ScheduleCouncilReloginCallback(ScheduleCouncilErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
    
    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getScheduleCouncil(errorHandler.disposable,errorHandler.id,errorHandler.response);
    }
}
