/*
 * Maps a yearly schedule reply from JSON, with Gson filling each field from the PascalCase key
 * named in its annotation. Data holds DataScheduleInYear entries, each giving one event date. The
 * other fields carry the reply's code, subcode, success flag, server time, messages and validation
 * info. The accessors only read or replace fields, and nothing is checked or derived.
 */
package vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinyear;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleInYearResponse {

    @SerializedName("Code")
    private int code;
    /**
     * Stays null when the reply has no Data key, so callers must null-check before iterating.
     */
    @SerializedName("Data")
    private List<DataScheduleInYear> data = null;
    @SerializedName("ServerTime")
    private String serverTime;
    @SerializedName("SubCode")
    private int subCode;
    @SerializedName("Success")
    private boolean success;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives, such as a String, Double, List
     * or map, or null when the key is absent.
     */
    @SerializedName("SystemMessage")
    private Object systemMessage;
    @SerializedName("UserMessage")
    private Object userMessage;
    /**
     * Elements are also untyped, and the list stays null when ValidateInfo is missing.
     */
    @SerializedName("ValidateInfo")
    private List<Object> validateInfo = null;

    public int getCode() {
        return code;
    }

    public List<DataScheduleInYear> getData() {
        return data;
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getSubCode() {
        return subCode;
    }

    public Object getSystemMessage() {
        return systemMessage;
    }

    public Object getUserMessage() {
        return userMessage;
    }

    public List<Object> getValidateInfo() {
        return validateInfo;
    }

    /**
     * Reads false when Success is missing, because the primitive field defaults to false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataScheduleInYear> data) {
        this.data = data;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSystemMessage(Object systemMessage) {
        this.systemMessage = systemMessage;
    }

    public void setUserMessage(Object userMessage) {
        this.userMessage = userMessage;
    }

    public void setValidateInfo(List<Object> validateInfo) {
        this.validateInfo = validateInfo;
    }

}
