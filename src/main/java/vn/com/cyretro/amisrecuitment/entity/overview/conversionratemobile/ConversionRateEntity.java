package vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile;

import com.google.gson.annotations.SerializedName;

/**
 * Số ứng viên của một giai đoạn tuyển dụng
 */
public class ConversionRateEntity {
    @SerializedName("RoundTypeName")
    private String roundTypeName;
    @SerializedName("Quantity")
    private int quantity;
    /**
     * Mã màu dạng "#RRGGBB"
     */
    @SerializedName("Color")
    private String color;
    /**
     * Loại vòng, dùng làm bộ lọc danh sách ứng viên
     */
    @SerializedName("SortOrder")
    private int sortOrder;

    public String getRoundTypeName() {
        return roundTypeName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getColor() {
        return color;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
