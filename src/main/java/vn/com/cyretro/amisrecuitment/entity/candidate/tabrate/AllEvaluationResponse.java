/*
 * Response listing evaluations in Data, on top of the BaseResponse fields. Each entity arrives
 * with raw evaluationContents text until its setEvaluationContentList() is called.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate.tabrate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.BaseResponse;

public class AllEvaluationResponse extends BaseResponse {
    /**
     * Null when the reply has no Data key.
     */
    @SerializedName("Data")
    private ArrayList<DataEvaluationEntity> data;

    public ArrayList<DataEvaluationEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DataEvaluationEntity> data) {
        this.data = data;
    }
}
