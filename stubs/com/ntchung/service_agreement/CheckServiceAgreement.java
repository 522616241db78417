// Stand-in for the service-agreement check (com.ntchung.service_agreement.CheckServiceAgreement): shows no agreement screen and reports that none is pending.
package com.ntchung.service_agreement;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CheckServiceAgreement {

    public static class Builder {
        private String appCode;
        private String lang;
        private String baseUrl;
        private String sessionID;
        private Function1<Boolean, Unit> listener;

        public Builder setAppCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public Builder setLang(String lang) {
            this.lang = lang;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setSessionID(String sessionID) {
            this.sessionID = sessionID;
            return this;
        }

        public Builder setListener(Function1<Boolean, Unit> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No agreement server here: the listener is told at once that no agreement is waiting
         * (false), so the app goes on normally (the app routes notifications to its default
         * screen while this flag is true).
         */
        public CheckServiceAgreement build(FragmentManager fragmentManager) {
            if (listener != null) {
                listener.invoke(false);
            }
            return new CheckServiceAgreement();
        }
    }
}
