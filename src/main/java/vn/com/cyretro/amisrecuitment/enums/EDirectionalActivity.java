package vn.com.cyretro.amisrecuitment.enums;

/**
 * These constants carry no codes, only their name and order.
 */
public enum EDirectionalActivity {
    DETAIL_CALENDAR,// Chi tiết lịch phỏng vấn
    INFO_USER,//Thông tin tuyển dụng
    DETAIL_RECRUITMENT, //Chi tiết lịch trên đối tượng tìm kiếm
    EMAIL,
    REQUEST_EVALUATION, //Các yêu cầu cần đánh giá
    CANDIDATE_DETAIL,  // Thông tin ứng viên
    DETAIL_RECRUITMENT_MAIN, // Chi tiết tuyển dụng
    NEW_CANDIDATE
}
