package vn.com.cyretro.amisrecuitment.entity;

/**
 * Class cơ sở với kết quả trả về là 1 object
 */
public class BaseEntityResult<T> extends BaseResponse{
    /**
     * Single-object payload, read from the key named Data.
     */
    private T Data;

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
