package vn.com.cyretro.amisrecuitment.entity;

/**
 * Request api get user
 */
public class GetUserPagingParam {
    /**
     * Số lượng bản ghi trong 1 trang
     */
    public Integer PageSize = 1000;

    /**
     * Chỉ số trang
     */
    public Integer PageIndex = 0;
    /**
     * các cột user muốn lấy về
     */
    public String Columns = "";

    /**
     * Lọc
     */
    public String Filter = "";

    /**
     * Sắp xếp
     */
    public String Sort = "";

    /**
     * Cột tổng bằng rỗng: không tính toán gì
     */
    public String ColumnsSummary = "";

    /**
     * Lọc tùy chỉnh
     */
    public String CustomFilter = "";

    /**
     * Sử dụng sp của StoreProcedure
     */
    public Boolean UseSp = true;

    /**
     * Đối tượng tìm kiếm nhanh
     */
    public QuickSearch QuickSearch;

}
