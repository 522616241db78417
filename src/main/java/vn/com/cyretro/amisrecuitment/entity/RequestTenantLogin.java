package vn.com.cyretro.amisrecuitment.entity;

import java.io.Serializable;

/**
 * Object gửi đi cho api tenantlogin
 */
public class RequestTenantLogin implements Serializable {
    /**
     * Mã access_token
     */
    private String Token;
    /**
     * Mã Misaid
     */
    private String MISAID;
    /**
     * Mã tenant
     */
    private String TenantID;

    /**
     * Tạo 1 đối tượng gửi đi
     * @param token
     * @param misaId
     * @param tenantId
     */
    public RequestTenantLogin(String token, String misaId, String tenantId) {
        // The token, account ID and tenant ID are stored exactly as given and sent together.
        Token = token;
        MISAID = misaId;
        TenantID = tenantId;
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

    /**
     * The parameter has the same name as the field, so this.MISAID is needed here, unlike in the
     * other setters.
     */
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
