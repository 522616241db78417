package vn.com.cyretro.amisrecuitment.entity.overview.efficiency;

import com.google.gson.annotations.SerializedName;

/**
 * Hiệu quả tuyển dụng của một tin: đã tuyển / cần tuyển
 */
public class EfficiencyEntity {
    /**
     * Id tin tuyển dụng
     */
    @SerializedName("FieldID")
    private int fieldID;
    /**
     * Tên tin tuyển dụng
     */
    @SerializedName("FieldValue")
    private String fieldValue;
    @SerializedName("Hired")
    private int hired;
    @SerializedName("Quantity")
    private int quantity;

    public int getFieldID() {
        return fieldID;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public int getHired() {
        return hired;
    }

    public int getQuantity() {
        return quantity;
    }
}
