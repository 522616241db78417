// Stand-in for the SSO provider enum (com.misa.amis.screen.sso.EProvider): value sent as the provider of the SSO link.
package com.misa.amis.screen.sso;

public enum EProvider {
    GOOGLE("google"),
    APPLE("apple"),
    MICROSOFT("microsoft");

    private final String value;

    EProvider(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
