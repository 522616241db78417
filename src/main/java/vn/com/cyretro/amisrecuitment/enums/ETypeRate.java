package vn.com.cyretro.amisrecuitment.enums;

/**
 * Codes skip 4 and 5; getTypeRate returns the code, not the ordinal.
 */
public enum ETypeRate {
    RATE_FAST(1),         //Đánh giá nhanh
    RATE_TEMPLE(2),        //Dùng mẫu
    RATE_SAVE_DRAFT(3),    //Đánh giá lưu nháp
    RATE_REQUEST(6);

    ETypeRate(int typeRate) {
        this.typeRate = typeRate;
    }

    private int typeRate;

    public int getTypeRate() {
        return typeRate;
    }
}
