/*
 * Tag attached to a candidate, made of server fields named as their JSON keys plus audit fields,
 * and an isSelected flag.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

import java.io.Serializable;

import vn.com.cyretro.amisrecuitment.entity.Model;

//tag của ứng viên
public class CandidateTagEntity extends Model implements Serializable {
    public int State;
    public int SortOrder;
    public int TagID;
    public int CandidateID;
    public int CandidateTagID;
    public String TagName;
    public String TagColor;

    public String TextColor;


    public String EditVersion;
    public String TenantID;
    public String CreatedBy;
    public String CreatedDate;
    public String ModifiedBy;
    public String ModifiedDate;

    /**
     * Starts false for every new tag. It is not transient, so Gson would also write it out under
     * the key isSelected.
     */
    public boolean isSelected = false;
}
