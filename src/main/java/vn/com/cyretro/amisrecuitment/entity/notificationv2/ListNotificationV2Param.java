package vn.com.cyretro.amisrecuitment.entity.notificationv2;

import vn.com.cyretro.amisrecuitment.enums.enumnotificationv2.EnumAllNotification;

/**
 * Defaults sent unless changed are AppCode Recruitment, Limit 30, IsPaging false and NumberDisplay
 * 1. The constructor sets only MaxDate and QuickFilter.
 */
public class ListNotificationV2Param {
    /*
    * AppCode: app khi được phát sinh trên đó,
	Limit : page size của query,
	MaxDate: Lấy bản ghi có notificationdate < truyền lên
	IsPaging : Trả về thêm field numberdisplay( não board gọi api thì truyền tham số này)
	NumberDisplay : Là số notification dc hiển thị trên app client (sinh ra trong quá trình push notification),
	*/

    private String AppCode = "Recruitment";
    private int Limit = 30;
    /**
     * Strict less-than per the note above, so passing the oldest loaded item's date fetches only
     * older records.
     */
    private String MaxDate;
    /**
     * Boxed Boolean. setPaging(null) is accepted, and unboxing getPaging() then throws.
     */
    private Boolean IsPaging=false;
    private int NumberDisplay=1;
    private int QuickFilter ;

    public ListNotificationV2Param(String maxDate, int quickFilter ) {
        EnumAllNotification.ALL_NOTIFY.getState();
        this.MaxDate = maxDate;
        this.QuickFilter = quickFilter;
    }

    public String getAppCode() {
        return AppCode;
    }

    public int getLimit() {
        return Limit;
    }

    public String getMaxDate() {
        return MaxDate;
    }

    public int getNumberDisplay() {
        return NumberDisplay;
    }

    public Boolean getPaging() {
        return IsPaging;
    }

    public int getQuickFilter() {
        return QuickFilter;
    }

    public void setAppCode(String appCode) {
        this.AppCode = appCode;
    }

    public void setLimit(int limit) {
        Limit = limit;
    }

    public void setMaxDate(String maxDate) {
        MaxDate = maxDate;
    }

    public void setNumberDisplay(int numberDisplay) {
        NumberDisplay = numberDisplay;
    }

    public void setPaging(Boolean paging) {
        IsPaging = paging;
    }

    public void setQuickFilter(int quickFilter) {
        QuickFilter = quickFilter;
    }
}
