package vn.com.cyretro.amisrecuitment.entity;

import java.io.Serializable;

/**
 * Sort and Filter are sent already Base64 encoded, as their comments state. Replace them only with
 * encoded values.
 */
public class RequestTemplateMail implements Serializable {

    /**
     * Giá trị sắp xếp (mã hóa Base64)
     */
    public String Sort = "W3sic2VsZWN0b3IiOiJFbWFpbFR5cGUiLCJkZXNjIjp0cnVlfSx7InNlbGVjdG9yIjoiRW1haWxUZW1wbGF0ZU5hbWUiLCJkZXNjIjpmYWxzZX1d";

    /**
     * giá trị lọc (mã hóa Base64)
     */
    public String Filter = "W1siRW1haWxUeXBlIiwiPD4iLCIxNCJdXQ==";
}
