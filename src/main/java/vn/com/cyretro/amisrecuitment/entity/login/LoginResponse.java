/*
 * Wraps the server's reply to a login call, with Gson binding envelope keys such as "Code",
 * "Success" and "Data", where "Data" becomes a LoginData. Two helpers derive text: getErrorMessage
 * draws on success and validateInfo, and getSystemMessageError cuts a piece out of systemMessage.
 */
package vn.com.cyretro.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.ValidateInfoReponse;

public class LoginResponse implements Serializable {

    @SerializedName("Code")
    private int code;

    @SerializedName("Data")
    private LoginData data;

    @SerializedName("ServerTime")
    private String serverTime;

    @SerializedName("SubCode")
    private int subCode;

    @SerializedName("Success")
    private boolean success;

    @SerializedName("SystemMessage")
    private String systemMessage;

    @SerializedName("UserMessage")
    private Object userMessage;

    @SerializedName("ValidateInfo")
    private List<ValidateInfoReponse> validateInfo;

    public LoginResponse() {
    }

    /**
     * Yields "" on success; otherwise it reads only the first validateInfo entry. For example,
     * Success false with entries whose ErrorMessage values are "A" and "B" gives "A". A null or
     * empty list also gives "", as does a first message that MISACommon.isNullOrEmpty flags.
     */
    public String getErrorMessage() {
        if (isSuccess())
            return "";
        else {
            if (validateInfo != null && validateInfo.size() >= 1) {
                String errorMessage = validateInfo.get(0).ErrorMessage;
                if (!MISACommon.isNullOrEmpty(errorMessage)) {
                    return errorMessage;
                }
            }
        }
        return "";
    }

    public int getCode() {
        return code;
    }

    public LoginData getData() {
        return data;
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getSystemMessage() {
        return systemMessage;
    }

    /**
     * Splits on each hyphen and returns the second piece, so "E01-Bad login-x" gives "Bad login".
     * With no hyphen, or only a trailing one as in "E01-", the array has one element and
     * ArrayIndexOutOfBoundsException follows; a null message throws NullPointerException.
     */
    public String getSystemMessageError() {
        return systemMessage.split("-")[1];
    }

    public Object getUserMessage() {
        return userMessage;
    }

    public List<ValidateInfoReponse> getValidateInfo() {
        return validateInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(LoginData data) {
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

    public void setUserMessage(Object userMessage) {
        this.userMessage = userMessage;
    }

    public void setValidateInfo(List<ValidateInfoReponse> validateInfo) {
        this.validateInfo = validateInfo;
    }
}
