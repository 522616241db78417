package vn.com.cyretro.amisrecuitment.entity;

import java.io.Serializable;
import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Class cơ sở với response trả về
 */
public class BaseResponse implements Serializable {
    /**
     * true nếu gọi API thành công và ngược lại
     */
   private boolean Success;

    /**
     * Mã lỗi
     */
    private int Code;

    /**
     * Mã lỗi phụ trên server
     */
    private int SubCode;

    /**
     * Thông tin lỗi hệ thống
     */
    private String SystemMessage;
    /**
     * Thông tin lỗi trả về cho người dùng
     */
    private String UserMessage;

    /**
     * Thời gian trả về trên server
     */
    private String ServerTime;

    /**
     * Thông tin trả về
     */
    public ArrayList<ValidateInfoReponse> ValidateInfo;

    /**
     * Lấy nội dung lỗi trả về
     * @return
     */
    public String getErrorMessage() {
        // A successful response never yields an error message.
        if(isSuccess())
            return "";
        // Only the first validation entry is checked. Later entries are ignored even when the
        // first has no message.
        if(ValidateInfo != null && ValidateInfo.size() >= 1) {
            String message = ValidateInfo.get(0).ErrorMessage;
            // A null or empty first message does not fall back to UserMessage or SystemMessage.
            // The result stays empty.
            if (!MISACommon.isNullOrEmpty(message))
                return message;
         }
        return "";
    }

    public int getCode() {
        return Code;
    }

    public String getServerTime() {
        return ServerTime;
    }

    public int getSubCode() {
        return SubCode;
    }

    public String getSystemMessage() {
        return SystemMessage;
    }

    public String getUserMessage() {
        return UserMessage;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setServerTime(String serverTime) {
        ServerTime = serverTime;
    }

    public void setSubCode(int subCode) {
        SubCode = subCode;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public void setSystemMessage(String systemMessage) {
        SystemMessage = systemMessage;
    }

    public void setUserMessage(String userMessage) {
        UserMessage = userMessage;
    }
}
