package vn.com.cyretro.amisrecuitment.entity.candidate;

/**
 * TagGetRequest để get danh sách tag từ API
 */
public class TagGetRequest {
    /**
     * Filter starts empty, while Sort starts null.
     */
    public String Filter = "";
    public String Sort;
}
