package vn.com.cyretro.misapoint.data;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the API responses: success flag, sub code and payload.
 */
public class BaseAppResponse<D> {
    @SerializedName("Success")
    public boolean success;
    @SerializedName("SubCode")
    public int subCode;
    @SerializedName("Data")
    public D data;
}
