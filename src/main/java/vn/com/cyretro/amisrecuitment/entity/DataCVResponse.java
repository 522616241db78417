package vn.com.cyretro.amisrecuitment.entity;

/**
 * Class nhận api trả về Data CV
 */
public class DataCVResponse extends BaseResponse {
    /**
     * Dữ liệu CV từ api trả về
     */
    private String Data;

    /**
     * CV data arrives as one string, not as a structured object.
     */
    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
