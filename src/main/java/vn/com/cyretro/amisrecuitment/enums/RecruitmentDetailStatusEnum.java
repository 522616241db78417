package vn.com.cyretro.amisrecuitment.enums;

/**
 * Trạng thái ứng viên trong màn chi tiết tuyển dụng
 *
 */
public enum RecruitmentDetailStatusEnum {
    /**
     * Codes run 0 to 4 in declaration order, so codeInt equals ordinal().
     */
    REJECT(0),
    ACTIVE(1),
    TALENT_POOL(2),
    MOVED(3),
    ACCEPTED(4);

    public int codeInt;

    RecruitmentDetailStatusEnum(int code) {
        this.codeInt = code;

    }
}
