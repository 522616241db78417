package vn.com.cyretro.amisrecuitment.entity.candidate;

public class CandidateSummaryResponse {
    /**
     * The field name is the JSON key and must stay as spelled.
     */
    public CandidateSummaryEntity TotalSumary;

     /**
      * Non-static inner class, so creating one in code needs an outer CandidateSummaryResponse
      * instance.
      */
     public class CandidateSummaryEntity{

        //"Số tệp tin đính kèm ứng viên"
        public int TotalAttachment;

        //Số bình luận tiếp nhận ứng viên
        public int TotalComment;


         //Số email liên quan đến  ứng viên
        public int TotalEmail;


         //Số lịch biểu tiếp nhận ứng viên
        public int TotalEvaluation;

         //Số lượt đánh giá tiếp nhận ứng viên
        public int TotalRating;

         //Số nhiệm vụ tiếp nhận ứng viên
        public int TotalTask;

        //Số lượt chờ đánh giá tiếp nhận ứng viên
        public int TotalWaitRating;
    }
}
