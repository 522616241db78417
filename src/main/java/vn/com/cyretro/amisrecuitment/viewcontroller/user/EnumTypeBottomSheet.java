package vn.com.cyretro.amisrecuitment.viewcontroller.user;

/**
 * Class enum kiểu bottom sheet cần hiển thị
 *
 */
public class EnumTypeBottomSheet {
    /**
     * Hiển thị bottom sheet ngôn ngữ
     */
    public static final int LANGUAGE = 0;
    /**
     * Hiển thị màn đánh giá
     */
    public static final int RATE_APP = 1;
    /**
     * Hiển thị màn feed back
     */
    public static final int FEED_BACK = 2;
    /**
     * Hiển thị bottom sheet misa point
     */
    public static final int MISA_POINT = 3;
    /**
     * Hiển thị màn information product
     */
    public static final int PRODUCT_INFORMATION = 4;
    /**
     * Hiển thị bottom sheet log out
     */
    public static final int LOG_OUT = 5;
}
