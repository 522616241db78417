package vn.com.cyretro.amisrecuitment.service;

public class PathService {

    /**
     * Ends with a slash so a route can be appended directly, as PATH_GET_LIST_NOTIFICATION_V2
     * does.
     */
    private static final String APIS_NOTIFY = "/APIS/NotificationAPI/";

    public static final String PATH_Login_AuthenCode = "/APIS/AuthenAPI/api/Account/sso-callback";
    /**
     * No leading slash, so Retrofit resolves it relative to the base URL. The base URL has no
     * path, so this reaches the same host-root path as the entries that start with a slash.
     */
    public static final String PATH_ReLoginByToken = "APIS/AuthenAPI/api/Account/reloginbytoken";
    /**
     * Relative, like PATH_ReLoginByToken.
     */
    public static final String REFRESH_MISA_ID_TOKEN = "APIS/AuthenAPI/API/account/refreshmisaidtoken";
    /**
     * Pairs with PATH_registerDevice below, and both use the same controller segment, so edit them
     * together.
     */
    public static final String PATH_removeDevice = "/APIS/RecruitmentAPI/api/UserDevcie/unregisterdevice";
    public static final String PATH_registerDevice = "/APIS/RecruitmentAPI/api/UserDevcie/registerdevice";
    public static final String PATH_GetAllMixField = "/APIS/RecruitmentMobileAPI/API/EmailTemplate/allmixedfield";

    /**
     * Prefix only, ending in a slash: a route must be appended to form a full endpoint. It shares
     * its name with MisaService.PERMISSION, which is a cache key, not a path.
     */
    public static final String PERMISSION = "/APIS/RecruitmentAPI/api/";
    /**
     * Prefix for the mobile recruitment service, with the same trailing-slash rule as PERMISSION.
     */
    public static final String RECRUITMENT = "/APIS/RecruitmentMobileAPI/";

    /**
     * docking API dùng chung
     */
    public static final String USER = "/APIS/ManagementAPI/api/system/";
    /**
     * Prefix for the authentication service, using the upper-case "API" segment.
     */
    public static final String AUTH = "/APIS/AuthenAPI/API/";
    public static final String PATH_GetUserPaging = "/APIS/RecruitmentMobileAPI//api/User/UserPaging";
    /**
     * Served by RecruitmentAPI rather than RecruitmentMobileAPI, unlike most entries here.
     */
    public static final String PATH_GetAllPermission = "/APIS/RecruitmentAPI/api/User/GetAllPermission";
    public static final String delete_candidate="/APIS/RecruitmentMobileAPI/API/candidate/deletecandidate";
    public static final String candidate_update_round = "/APIS/RecruitmentMobileAPI/API/recruitment/updateRound";
    public static final String reject_candidate="/APIS/RecruitmentMobileAPI/API/recruitment/eliminate";

    /**
     * API Ghi nhận nhật ký khi Tải CV thô
     */
    public static final String PATH_GetUserExportLog = "/APIS/RecruitmentMobileAPI/api/UserExportLog/get-employee-log";
    public static final String PATH_LogDownloadCV = "/APIS/RecruitmentMobileAPI/api/UserExportLog/log-downloadcv";

    /**
     * Also served by RecruitmentAPI; {id} is filled per call.
     */
    public static final String PATH_GetCvInfo = "/APIS/RecruitmentAPI/api/CandidateDocument/getCVInfo/{id}";

    /**
     * Kiểm tra license
     */
    public static final String PATH_CheckLicense = "/APIS/RecruitmentMobileAPI/API/License/checklicensesubscription";

    /**
     * api đăng nhập
     */
    public static final String PATH_Login = "/APIS/AuthenAPI/API/account/login";
    /**
     * Sits under the same system prefix as USER.
     */
    public static final String PATH_GetUserInfo = "/APIS/ManagementAPI/api/system/getuserinfor";
    public static final String PATH_LoginWithOTP = "/APIS/AuthenAPI/API/Account/loginwithotp";
    public static final String PATH_ResendOTP = "/APIS/AuthenAPI/API/Account/resendotp";
    public static final String PATH_LoginWithOTPAnotherWay = "/APIS/AuthenAPI/API/Account/loginwithotpanotherway";   //đăng nhập bằng hình thức khác
    public static final String PATH_LoginWithTenant = "/APIS/AuthenAPI/API/Account/loginwithtenant";    // login với lựa chọn tenant
    public static final String PATH_CheckRequireUpdate = "/APIS/AuthenAPI/API/Account/checkupdate";

    /**
     * api trả về danh sách ứng viên mới
     */
    public static final String PATH_GetCandidateNew = "/APIS/RecruitmentMobileAPI/API/candidate/getcandidatenew";
    public static final String GetCandidateDetail = "/APIS/RecruitmentMobileAPI/API/candidate/GetCandidate/{candidateID}";
    /**
     * Same URL as PATH_GetCandidateEvaluation. Both names reach one endpoint, so changing only one
     * would split them.
     */
    public static final String GetCandidateRating = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getDataCandidateEvaluated/{candidateID}";

    public static final String GetCandidateRecruitment = "/APIS/RecruitmentMobileAPI/API/recruitment/GetCandidateRecruitment/{recruitmentID}";

    /**
     * api trả về tổng quan tuyển dụng
     */
    public static final String GetOverview = "/APIS/RecruitmentMobileAPI/API/recruitment/Overview";

    /**
     * api lấy kế hoạch tuyển dụng thông qua trạng thái
     */
    public static final String GetRecruitment = "/APIS/RecruitmentMobileAPI/API/recruitment/getrecruitmentmobile";

    /**
     * api lấy số lượng thông báo mới
     */
    public static final String NewQuantity = "/APIS/RecruitmentMobileAPI/API/notification/NewQuantity";

    /**
     * api lấy danh sách thông bao
     */
    public static final String GetNotifications = "/APIS/RecruitmentMobileAPI/API/notification/getpaging";
    /**
     * api đánh dấu một thông báo đã xem
     */
    public static final String ChangeView = "/APIS/RecruitmentMobileAPI/API/notification/changeView/{notificationID}";

    /**
     * api đánh dấu thông báo mới
     */
    public static final String ChangeNewStatus = "/APIS/RecruitmentMobileAPI/API/notification/changeNewStatus";

    /**
     * Composed from APIS_NOTIFY, giving "/APIS/NotificationAPI/API/notification/getbydate".
     */
    public static final String PATH_GET_LIST_NOTIFICATION_V2 = APIS_NOTIFY + "API/notification/getbydate";

    /**
     * danh sach api khóa học đào tạo
     */
    public static final String PATH_List_Of_Training_Courses = "/APIS/RecruitmentMobileAPI/API/Candidate";

    /**
     * thống kê danh sách ứng viên
     */
    public static final String PATH_List_New_Candidate_Quantity = "/APIS/RecruitmentMobileAPI/API/Candidate/candidate-paging-statistic";
    /**
     * chi tiet khóa học đào tạo
     */
    public static final String PATH_Detail_Training_Courses = "/APIS/RecruitmentMobileAPI/API/Candidate/detail";

    /**
     * danh sach ứng viên mới
     */
    public static final String PATH_List_New_Candidate = "/APIS/RecruitmentMobileAPI/API/candidate/candidate-paging";

    /**
     * Ghi nhận Trạng thái đã đọc
     **/
    public static final String PATH_MarkAllAsRead = "/APIS/NotificationAPI/api/notification/markallasread/Recruitment";

    /**
     * API Thống kê nhân lực theo đợt
     */
    public static final String PATH_Overview_Detail_Quantity = "/APIS/RecruitmentMobileAPI/API/Recruitment/overview-detail-statistics";

    /**
     * Đường dẫn đường API gọi dữ liệu để hiện thị thống kê nhân lực theo đợt
     */
    public static final String PATH_Overview_Detail = "/APIS/RecruitmentMobileAPI/API/recruitment/overview-detail";

    /**
     * Đường dẫn đến API lấy danh sách bình luận của ứng viên
     */
    public static final String PATH_GetListComment = "/APIS/RecruitmentMobileAPI/API/CandidateComment/getcomment/{candidateID}";

    /**
     * Đường dẫn đến API thêm mới bình luận ứng viên
     */
    public static final String PATH_AddNewComment = "/APIS/RecruitmentMobileAPI/API/CandidateComment/save";

    /**
     * Đường dẫn đến API lấy danh sách email mẫu
     */
    public static final String PATH_GetTemplateEmail = "/APIS/RecruitmentMobileAPI/API/EmailTemplate/getall";

    /**
     * Đường dẫn đến API gửi email
     */
    public static final String PATH_SendEmail = "/APIS/RecruitmentMobileAPI/API/Candidate/sendMail";

    /**
     * Đường dẫn đến API xóa comment
     */
    public static final String PATH_DeleteComment = "/APIS/RecruitmentMobileAPI/API/CandidateComment/delete";

    /**
     * Đường dẫn đến API lấy lịch sử bình luận của ứng viên
     */
    public static final String PATH_GetListCommentHistory = "/APIS/RecruitmentMobileAPI/API/CandidateComment/getListHistoryComment/{candidateCommentID}";

    /**
     * Đường dẫn đến API lấy danh sách mẫu đánh giá
     */
    public static final String PATH_GetListRecruitmentForm = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getAllTemplate/{candidateID}/{recruitmentID}";

    /**
     * Đường dẫn đến API Đánh giá ứng viên
     */
    public static final String PATH_CandidateEvaluation = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/save";

    /**
     * Đường dẫn đến API lấy danh sách kế hoạch tuyển dụng
     */
    public static final String PATH_GetAllRecruitmentByBoard = "/APIS/RecruitmentMobileAPI/API/recruitment/listRecruitmentDetail/{candidateID}";

    /**
     * Đường dẫn đến API lấy chi tiết mẫu đánh giá
     */
    public static final String PATH_GetDetailRecruitment = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getEvaluateTemplate/{evaluateTemplateID}";

    /**
     * Đường dẫn đến API lấy tất cả kế hoạch tuyển dụng
     */
    public static final String PATH_GetAllRecruitment = "/APIS/RecruitmentMobileAPI/API/recruitment/getAllRecruitment/{CandidateID}";

    /**
     * Đường dẫn đến API lấy đánh giá tổng kết
     */
    public static final String PATH_GetCandidateEvaluation = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getDataCandidateEvaluated/{id}";

    /**
     * Đường dẫn đến API lưu đánh giá tổng kết
     */
    public static final String PATH_AddConclusion = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/save";

    /**
     * Đường dẫn đến API xóa đánh giá
     */
    public static final String PATH_DeleteEvaluationConclusion = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/delete";
    /**
     * A different route from PATH_DeleteEvaluationConclusion above: "deleteEvaluation" rather than
     * "delete".
     */
    public static final String PATH_DeleteEvaluation = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/deleteEvaluation";

    /**
     * Đường dẫn đến API lấy đánh giá
     */
    public static final String PATH_GetEvaluation = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/GetEvaluation";

    /**
     * Đường dẫn đến api lấy các đánh giá của ứng viên
     */
    public static final String PATH_GetAllEvaluation = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getAllEvaluation/{candidateID}/{status}";

    /**
     * Lưu đánh giá của ứng viên
     */
    public static final String PATH_SaveCandidateEvaluation = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/save";

    /**
     * Chi tiết tuyển dụng
     */
    public static final String PATH_RecruitmentDetail = "/APIS/RecruitmentMobileAPI/API/recruitment/getRecruitmentDetail/{recruitmentId}";
    /**
     * Identical to PATH_RecruitmentDetail, so both names resolve to the same endpoint.
     */
    public static final String PATH_RecruitmentDetailPeriod = "/APIS/RecruitmentMobileAPI/API/recruitment/getRecruitmentDetail/{recruitmentId}";

    /**
     * báo cáo kênh tuyển dụng
     */
    public static final String PATH_ChannelMobile = "/APIS/RecruitmentMobileAPI/API/report/data/ChannelMobile";

    /**
     * báo cáo tỷ lệ chuyển đổi
     */
    public static final String PATH_ConversionRateMobile = "/APIS/RecruitmentMobileAPI/API/report/data/ConversionRateMobile";

    /**
     * báo cáo hiệu quả tuyển dụng
     */
    public static final String PATH_EfficiencyMobile = "/APIS/RecruitmentMobileAPI/API/report/data/EffciencyMobile";

    /**
     * lấy lịch hội đồng
     */
    public static final String PATH_GetCouncilSchedule = "/APIS/RecruitmentMobileAPI/API/Schedule/GetCouncilSchedule/{CandidateScheduleID}";

    /*
     * API get email dc tất cả email và lịch sử gửi email
     */
    public static final String PATH_GetAllEmail = "/APIS/RecruitmentMobileAPI/API/email/getallmail/{candidateID}";
    /**
     * Takes an email id rather than a candidate id, unlike PATH_GetAllEmail.
     */
    public static final String PATH_GetAllEmailChild = "/APIS/RecruitmentMobileAPI/API/email/group/{emailId}";
    /**
     * Served by NotificationAPI, not the recruitment service behind ChangeView and the other
     * notification paths above.
     */
    public static final String PATH_UpdateNotificationIsViewed = "/APIS/NotificationAPI/API/notification/updateisviewed/{id}";

    /**
     * API lấy danh sách Email
     */
    public static final String PATH_GetListEmail = "/APIS/RecruitmentMobileAPI/API/Email/candidate/{candidateID}";

    /**
     * API lấy dữ liệu trộn email
     */
    public static final String PATH_GetDataMerge = "/APIS/RecruitmentMobileAPI/API/EmailTemplate/getdatamerge/{recruitmentID}/{candidateID} ";

    /**
     * API xóa email
     */
    public static final String PATH_DeleteMail = "/APIS/RecruitmentMobileAPI/API/email/deleteEmail";

    /**
     * api email template
     */
    public static final String PATH_EmailTemplate = "/APIS/RecruitmentMobileAPI/API/EmailTemplate/getEmailTemplatePaging";

    /**
     * API lấy bảng tuyển dụng
     */
    public static final String PATH_GetRecruitmentBoard = "/APIS/RecruitmentMobileAPI/API/recruitment/recruitmentboard/{recruitmentID} ";

    /**
     * sự kiện
     */
    public static final String PATH_GetScheduleInYear = "/APIS/RecruitmentMobileAPI/API/Schedule/GetScheduleInYear/{year}";
    /**
     * Uses a lower-case "schedule" segment, unlike its neighbours; keep it exactly as written.
     */
    public static final String PATH_GetScheduleDetail = "/APIS/RecruitmentMobileAPI/API/schedule/getscheduledetail/{CandidateScheduleDetailID}";
    public static final String PATH_GetScheduleInDay = "/APIS/RecruitmentMobileAPI/API/Schedule/GetScheduleInDay/{date}";


    public static final String getEvaluationUser="/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getevaluationuser";

    public static final String get_all_tag="/APIS/RecruitmentMobileAPI/API/Tag/getAll";
    public static final String get_reason_remove="/APIS/RecruitmentMobileAPI/API/ReasonRejectCandidate/getAll";

    public static final String candidate_summary="/APIS/RecruitmentMobileAPI/API/candidate/summary/{candidateID}";

    /**
     * Carries {candidateID} in the path, while candidate_delete_tag has no path parameter.
     */
    public static final String candidate_attach_tag="/APIS/RecruitmentMobileAPI/API/CandidateTag/batch/{candidateID}";

    public static final String candidate_delete_tag="/APIS/RecruitmentMobileAPI/API/candidateTag/deletetag";

    public static final String getmailuser="/APIS/RecruitmentMobileAPI/API/email/getmailuser";

}
