/*
 * Represents one mail recipient as an address, an optional display name and a flag that blocks
 * editing, with three constructors for the common combinations.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.io.Serializable;

public class EmailUser implements Serializable {
    /**
     * Tên người nhận mail
     */
    private String DisplayName;
    private String Email;
    private boolean disableEdit; // Disable button edit

    /**
     * Leaves DisplayName null and disableEdit false, so only the address is known.
     */
    public EmailUser(String email) {
        Email = email;
    }

    public EmailUser(String displayName, String email) {
        this.DisplayName = displayName;
        this.Email = email;
    }

    /**
     * The only constructor that can set disableEdit to true; the others leave it false.
     */
    public EmailUser(String displayName, String email, boolean disableEdit) {
        this.DisplayName = displayName;
        this.Email = email;
        this.disableEdit = disableEdit;
    }

    public String getDisplayName() {
        return this.DisplayName;
    }

    public void setDisplayName(String displayName) {
        this.DisplayName = displayName;
    }

    public String getEmail() {
        return this.Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public boolean isDisableEdit() {
        return disableEdit;
    }

    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
    }
}
