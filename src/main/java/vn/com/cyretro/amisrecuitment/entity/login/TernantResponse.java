/*
 * Wraps a tenant reply in the same envelope keys as LoginResponse, with "Data" bound to a
 * TernantData. systemMessage and the validateInfo entries are loosely typed, and there are no
 * message helpers and no Serializable marker.
 */
package vn.com.cyretro.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TernantResponse {
    @SerializedName("Code")
    private int code;

    @SerializedName("ServerTime")
    private String serverTime;

    @SerializedName("SubCode")
    private int subCode;

    @SerializedName("Success")
    private boolean success;

    @SerializedName("SystemMessage")
    private Object systemMessage;

    @SerializedName("Data")
    private TernantData ternantData;

    @SerializedName("UserMessage")
    private Object userMessage;

    @SerializedName("ValidateInfo")
    private List<Object> validateInfo;

    public TernantResponse() {
    }

    public int getCode() {
        return code;
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getSubCode() {
        return subCode;
    }

    /**
     * Typed Object, so Gson stores a JSON string as String, a number as Double and an object as a
     * map; callers must test the type before casting, and null means the key was absent.
     */
    public Object getSystemMessage() {
        return systemMessage;
    }

    public TernantData getTernantData() {
        return ternantData;
    }

    public Object getUserMessage() {
        return userMessage;
    }

    /**
     * Elements are untyped for the same reason, so each arrives as a map, string, number or list
     * depending on the JSON.
     */
    public List<Object> getValidateInfo() {
        return validateInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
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

    public void setTernantData(TernantData ternantData) {
        this.ternantData = ternantData;
    }

    public void setUserMessage(Object userMessage) {
        this.userMessage = userMessage;
    }

    public void setValidateInfo(List<Object> validateInfo) {
        this.validateInfo = validateInfo;
    }
}
