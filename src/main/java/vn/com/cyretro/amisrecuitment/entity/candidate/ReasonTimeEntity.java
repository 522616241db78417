/*
 * Reason entry with an ID, a name, a multiplier, enable and selection flags, and publish and
 * tenant fields.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

import vn.com.cyretro.amisrecuitment.entity.Model;

public class ReasonTimeEntity extends Model {
    public int multiplier;
    public int IsPublish;
    public String TenantID;
    public int ID;
    public String ReasonTimeName;
    public boolean isEnable;
    public boolean isSelected;

    /**
     * Sets every field except IsPublish and TenantID, which keep 0 and null. The fields are
     * public, so they can still change after construction.
     */
    public ReasonTimeEntity(int id, String reasonTimeName, boolean isEnable, boolean isSelected, int multiplier) {
        ID = id;
        ReasonTimeName = reasonTimeName;
        this.isEnable = isEnable;
        this.isSelected = isSelected;
        this.multiplier = multiplier;
    }
}
