/*
 * Collects the payload of a login reply: the issued token, the user, the tenant list and several
 * flags and strings. No field carries @SerializedName, so under Gson's default naming the JSON
 * keys must be spelled exactly as the capitalised field names.
 */
package vn.com.cyretro.amisrecuitment.entity.login;

import java.io.Serializable;
import java.util.List;

public class LoginData implements Serializable {

    /**
     * Nhận về AccessToken
     */
    private AccessToken AccessToken;
    /**
     * ContinueToken, URL and the Use flags are public and have no accessors; the flags read false
     * when their keys are missing.
     */
    public String  ContinueToken;

    private Boolean IsMultiTenants;
    private List<ListTenantItem> ListTenant;
    private String MISAID;
    private User User;

    public String URL;

    public boolean UseAppAuthenticator;

    public boolean UseEmail;
    public boolean UsePhoneNumber;

    public LoginData() {
    }

    public vn.com.cyretro.amisrecuitment.entity.login.AccessToken getAccessToken() {
        return AccessToken;
    }

    public List<ListTenantItem> getListTenant() {
        return ListTenant;
    }

    public String getMISAID() {
        return MISAID;
    }

    public vn.com.cyretro.amisrecuitment.entity.login.User getUser() {
        return User;
    }

    /**
     * Returns a boxed Boolean that is null when the key was absent, so unboxing it into a boolean
     * throws NullPointerException.
     */
    public Boolean isMultiTenants() {
        return IsMultiTenants;
    }

    public void setAccessToken(vn.com.cyretro.amisrecuitment.entity.login.AccessToken accessToken) {
        AccessToken = accessToken;
    }

    public void setListTenant(List<ListTenantItem> listTenant) {
        ListTenant = listTenant;
    }

    public void setMISAID(String MISAID) {
        this.MISAID = MISAID;
    }

    public void setMultiTenants(Boolean multiTenants) {
        IsMultiTenants = multiTenants;
    }

    public void setUser(vn.com.cyretro.amisrecuitment.entity.login.User user) {
        User = user;
    }
}
