/*
 * Reason a candidate was removed, carrying an ID, a name, publish and tenant fields, and a
 * selection flag.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

import vn.com.cyretro.amisrecuitment.entity.Model;

//Lydo ứng viên bị remove
public class ReasonRemoveEntity extends Model {

    public int IsPublish;
    public boolean isSelected;
    public String TenantID;
    public int ID;
    public String ReasonRejectName;

    /**
     * Sets only ID, name and selection. IsPublish keeps 0 and TenantID keeps null.
     */
    public ReasonRemoveEntity(int id, String reasonRemoveName,boolean isSelected) {
        ID = id;
        ReasonRejectName = reasonRemoveName;
        this.isSelected = isSelected;
    }
}
