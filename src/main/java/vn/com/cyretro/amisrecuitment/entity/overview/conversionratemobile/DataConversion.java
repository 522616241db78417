package vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Tỉ lệ chuyển đổi: số liệu 5 giai đoạn (theo thứ tự cố định) và cấu hình hiển thị
 */
public class DataConversion {
    @SerializedName("Data")
    private ArrayList<ConversionRateEntity> data;
    @SerializedName("Config")
    private List<ConfigConversionItem> config;

    public ArrayList<ConversionRateEntity> getData() {
        return data;
    }

    public List<ConfigConversionItem> getConfig() {
        return config;
    }
}
