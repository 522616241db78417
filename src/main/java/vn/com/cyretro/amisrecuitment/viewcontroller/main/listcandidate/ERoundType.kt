package vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate

/**
 * Enum loại vòng
 */
enum class ERoundType (val value: Int){
    /**
     * Codes start at 1, so use value rather than ordinal.
     */
    Recruitment(1), // Tuyển dụng
    Examination(2), // Thi tuyển
    Interview(3), // Phỏng vấn
    Elect(4), // Bầu cử
    Recruited(5), //Đã tuyển
}
