/*
 * Holds one tenant entry as Gson reads it from JSON, with each annotated field bound to the key of
 * the same capitalised name. Values are stored as given, and the getters and setters do no checks
 * or conversion. Several fields are typed Object, so Gson fills them with whatever shape the JSON
 * holds. Two fields each have a pair of accessors that differ only in letter case but share one
 * field.
 */
package vn.com.cyretro.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListTenantItem implements Serializable {

    /**
     * CreatedBy
     */
    @SerializedName("CreatedBy")
    private Object createdBy;

    /**
     * CreatedDate
     */
    @SerializedName("CreatedDate")
    private String createdDate;

    /**
     * EditVersion
     */
    @SerializedName("EditVersion")
    private Object editVersion;

    /**
     * EditVersionConvert
     */
    @SerializedName("EditVersionConvert")
    private double editVersionConvert;

    /**
     * ID
     */
    @SerializedName("ID")
    private int iD;

    /**
     * isSelect
     */
    private boolean isSelect;

    /**
     * MISAID
     */
    @SerializedName("MISAID")
    private String mISAID;

    /**
     * ModifiedBy
     */
    @SerializedName("ModifiedBy")
    private Object modifiedBy;

    /**
     * ModifiedDate
     */
    @SerializedName("ModifiedDate")
    private String modifiedDate;

    /**
     * OldData
     */
    @SerializedName("OldData")
    private Object oldData;

    /**
     * PassWarningCode
     */
    @SerializedName("PassWarningCode")
    private Object passWarningCode;

    /**
     * State
     */
    @SerializedName("State")
    private int state;

    /**
     * Tax
     */
    @SerializedName("Tax")
    private String tax;

    /**
     * TenantCode
     */
    @SerializedName("TenantCode")
    private String tenantCode;

    /**
     * TenantID
     */
    @SerializedName("TenantID")
    private String tenantID;

    /**
     * TenantName
     */
    @SerializedName("TenantName")
    private String tenantName;

    public Object getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Object getEditVersion() {
        // Being typed Object, this holds a String, Double, map or list from Gson, depending on the
        // JSON value, and null when the key is absent or null; callers must check the runtime type
        // before casting.
        return editVersion;
    }

    public double getEditVersionConvert() {
        return editVersionConvert;
    }

    /**
     * Reads the same field as getiD, so the two always agree.
     */
    public int getID() {
        return iD;
    }

    /**
     * Reads the same field as getmISAID.
     */
    public String getMISAID() {
        return mISAID;
    }

    public Object getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public Object getOldData() {
        return oldData;
    }

    public Object getPassWarningCode() {
        return passWarningCode;
    }

    public int getState() {
        return state;
    }

    public String getTax() {
        return tax;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getTenantID() {
        return tenantID;
    }

    public String getTenantName() {
        return tenantName;
    }

    public int getiD() {
        return iD;
    }

    public String getmISAID() {
        return mISAID;
    }

    /**
     * Plain flag stored by setSelect; nothing else in this class changes it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEditVersion(Object editVersion) {
        this.editVersion = editVersion;
    }

    public void setEditVersionConvert(double editVersionConvert) {
        this.editVersionConvert = editVersionConvert;
    }

    /**
     * Writes the same field as setiD, so a later call to either one overwrites the other's value.
     */
    public void setID(int iD) {
        this.iD = iD;
    }

    /**
     * Writes the same field as setmISAID; the last call wins.
     */
    public void setMISAID(String mISAID) {
        this.mISAID = mISAID;
    }

    public void setModifiedBy(Object modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOldData(Object oldData) {
        this.oldData = oldData;
    }

    public void setPassWarningCode(Object passWarningCode) {
        this.passWarningCode = passWarningCode;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public void setmISAID(String mISAID) {
        this.mISAID = mISAID;
    }
}
