/*
 * Describes one information field: creation and modification time strings, a numeric id and type,
 * a key, a key name, a field name, a state and a tenant id. Every member is a plain getter or
 * setter with no checks. The numeric members are doubles rather than ints.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.io.Serializable;

/**
 * Trộn các trường thông tin
 */
public class MixField implements Serializable {
    private String CreatedDate;
    /**
     * Held as a double, so whole-number ids are exact only up to 2^53. Above that, neighbouring
     * integers can collapse to the same value.
     */
    private double FieldID;
    /**
     * Mã key
     */
    private String FieldKey;
    /**
     * Tên key
     */
    private String FieldKeyName;
    /**
     * Tên trường thông tin
     */
    private String FieldName;
    private double FieldType;
    private String ModifiedDate;
    /**
     * State and FieldType are doubles too, so a comparison with an int code widens the int first;
     * for example, 1 equals 1.0.
     */
    private double State;
    private String TenantID;

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.CreatedDate = createdDate;
    }

    public double getFieldID() {
        return FieldID;
    }

    public void setFieldID(double fieldID) {
        this.FieldID = fieldID;
    }

    public String getFieldKey() {
        return FieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.FieldKey = fieldKey;
    }

    public String getFieldKeyName() {
        return FieldKeyName;
    }

    public void setFieldKeyName(String fieldKeyName) {
        this.FieldKeyName = fieldKeyName;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        this.FieldName = fieldName;
    }

    public double getFieldType() {
        return FieldType;
    }

    public void setFieldType(double fieldType) {
        this.FieldType = fieldType;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.ModifiedDate = modifiedDate;
    }

    public double getState() {
        return State;
    }

    public void setState(double state) {
        this.State = state;
    }

    public String getTenantID() {
        return TenantID;
    }

    public void setTenantID(String tenantID) {
        this.TenantID = tenantID;
    }
}
