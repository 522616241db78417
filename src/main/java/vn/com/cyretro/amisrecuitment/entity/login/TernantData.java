/*
 * Holds the "Data" part of a tenant reply: the multi-tenant flag and the User through Gson keys,
 * plus public ContinueToken and URL fields with no accessors.
 */
package vn.com.cyretro.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

public class TernantData {
    @SerializedName("IsMultiTenants")
    private boolean isMultiTenants;

    @SerializedName("User")
    private User user;

    public String ContinueToken;

    public String URL;

    public TernantData() {
    }

    public User getUser() {
        return user;
    }

    /**
     * Primitive, so an absent key reads as false, unlike LoginData's nullable Boolean.
     */
    public boolean isIsMultiTenants() {
        return isMultiTenants;
    }

    public void setIsMultiTenants(boolean isMultiTenants) {
        this.isMultiTenants = isMultiTenants;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
