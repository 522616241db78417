package vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile;

import com.google.gson.annotations.SerializedName;

/**
 * Cấu hình một giai đoạn: tên (key) và có hiển thị hay không
 */
public class ConfigConversionItem {
    @SerializedName("Key")
    private String key;
    @SerializedName("IsCheck")
    private boolean isCheck;

    public String getKey() {
        return key;
    }

    public boolean isIsCheck() {
        return isCheck;
    }
}
