package vn.com.cyretro.amisrecuitment.entity;

import java.io.Serializable;

/**
 * Thông tin lỗi kiểm tra dữ liệu trả về từ server
 */
public class ValidateInfoReponse implements Serializable {
    public String ErrorMessage;
}
