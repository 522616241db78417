package vn.com.cyretro.amisrecuitment.entity.calendar.detailrate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.BaseResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

/**
 * Các đánh giá của ứng viên (getDataCandidateEvaluated)
 */
public class DetailRateResponse extends BaseResponse {
    @SerializedName("Data")
    private DetailRateData data;

    public DetailRateData getData() {
        return data;
    }

    public static class DetailRateData {
        /**
         * Khởi tạo rỗng để khi thiếu key vẫn đọc được isEmpty()
         */
        @SerializedName("ListEvaluation")
        private ArrayList<DataEvaluationEntity> listEvaluation = new ArrayList<>();

        public ArrayList<DataEvaluationEntity> getListEvaluation() {
            return listEvaluation;
        }
    }
}
