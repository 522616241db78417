package vn.com.cyretro.amisrecuitment.base;

/**
 * Tham số khoảng thời gian (chuỗi giờ server) gửi cho các báo cáo tổng quan.
 */
public class BaseParamDate {
    private String FromDate;
    private String ToDate;

    public BaseParamDate(String fromDate, String toDate) {
        this.FromDate = fromDate;
        this.ToDate = toDate;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getToDate() {
        return ToDate;
    }
}
