package vn.com.cyretro.amisrecuitment.entity;

/**
 * Public fields are set directly. The int fields stay 0 until assigned.
 */
public class DeepLinkEntity {
    public String SSOCode;
    public int recruitmentID;
    public int TabID;
    public int RecID;
    public int RoundID;
    public int CandidateId;

    /**
     * tab tuyển dụng : vòng tuyển dụng:1: ứng viên 2:lịch phỏng vấn
     */
    public int recTabID;
}
