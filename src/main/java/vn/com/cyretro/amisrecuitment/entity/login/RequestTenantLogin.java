/*
 * Bundles a token, an ID and a tenant ID into one request object, which Gson's default naming
 * writes as the keys "Token", "MISAID" and "TenantID".
 */
package vn.com.cyretro.amisrecuitment.entity.login;

import java.io.Serializable;

public class RequestTenantLogin implements Serializable {
    private String Token;
    private String MISAID;
    private String TenantID;

    /**
     * All three parameters are Strings, so swapping them still compiles; callers must pass token,
     * then MISAID, then tenantID.
     */
    public RequestTenantLogin(String token, String MISAID, String tenantID) {
        Token = token;
        this.MISAID = MISAID;
        TenantID = tenantID;
    }

    public String getMISAID() {
        return MISAID;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getToken() {
        return Token;
    }

    public void setMISAID(String MISAID) {
        this.MISAID = MISAID;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setToken(String token) {
        Token = token;
    }
}
