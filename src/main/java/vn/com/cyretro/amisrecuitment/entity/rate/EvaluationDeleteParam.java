/*
 * Request body for deleting evaluations. Gson writes the list under the DataEvaluationEntities
 * key.
 */
package vn.com.cyretro.amisrecuitment.entity.rate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

/**
 * Tham số xoá đánh giá: danh sách đánh giá cần xoá
 */
public class EvaluationDeleteParam {
    @SerializedName("DataEvaluationEntities")
    private List<DataEvaluationEntity> dataEvaluationEntities;

    public List<DataEvaluationEntity> getDataEvaluationEntities() {
        return dataEvaluationEntities;
    }

    /**
     * Keeps the caller's list reference without copying, so changes made to that list before
     * serialization are sent too.
     */
    public void setDataEvaluationEntities(List<DataEvaluationEntity> dataEvaluationEntities) {
        this.dataEvaluationEntities = dataEvaluationEntities;
    }
}
