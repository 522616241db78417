package vn.com.cyretro.amisrecuitment.entity;

import java.util.List;

/**
 * Base response khi server trả về 1 list dữ liệu
 */
public class BaseResult<T> extends BaseResponse {
    /**
     * List payload. It stays null if it is never set, so check it before iterating.
     */
    private List<T> Data;

    public List<T> getData() {
        return Data;
    }

    public void setData(List<T> data) {
        Data = data;
    }
}
