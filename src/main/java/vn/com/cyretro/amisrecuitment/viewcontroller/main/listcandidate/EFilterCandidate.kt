package vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate

/**
 * Enum trạng thái ứng viên
 */
enum  class EFilterCandidate(val value: Int){
    /**
     * ALL uses -1, outside the 0–4 status codes.
     */
    ALL(-1), // Tất cả
    ELIMINATED(0), // Đã loại
    RECRUITING(1), //  Đang tuyển
    TRANSFER(2), // Đã chuyển
    ANOTHER(3), // Đủ điều kiện
    CANDIDATE(4) // Ứng viên
}
