/*
 * Response carrying one evaluation in Data. With no @SerializedName, the field name itself is the
 * JSON key under Gson's default naming.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate.tabrate;

import vn.com.cyretro.amisrecuitment.entity.BaseResponse;

public class DataEvaluationResponse extends BaseResponse {
    private DataEvaluationEntity Data;

    public DataEvaluationEntity getData() {
        return Data;
    }

    public void setData(DataEvaluationEntity data) {
        Data = data;
    }
}
