package vn.com.cyretro.amisrecuitment.service;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import vn.com.cyretro.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.BaseResponse;
import vn.com.cyretro.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.amisrecuitment.entity.CheckRequireUpdateParamEntity;
import vn.com.cyretro.amisrecuitment.entity.DataCVResponse;
import vn.com.cyretro.amisrecuitment.entity.ExportLogData;
import vn.com.cyretro.amisrecuitment.entity.GetExportLogParam;
import vn.com.cyretro.amisrecuitment.entity.GetScheduleParam;
import vn.com.cyretro.amisrecuitment.entity.GetUserPagingParam;
import vn.com.cyretro.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.amisrecuitment.entity.LogDownloadCVParam;
import vn.com.cyretro.amisrecuitment.entity.MISAIDTokenResponse;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentEvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;
import vn.com.cyretro.amisrecuitment.entity.RequestTemplateMail;
import vn.com.cyretro.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.amisrecuitment.entity.TemplateEmailData;
import vn.com.cyretro.amisrecuitment.entity.UserPaginResponse;
import vn.com.cyretro.amisrecuitment.entity.calendar.detailrate.DetailRateResponse;
import vn.com.cyretro.amisrecuitment.entity.calendar.newcandidate.NewCandidateResponse;
import vn.com.cyretro.amisrecuitment.entity.calendar.newcandidate.QuantityResponse;
import vn.com.cyretro.amisrecuitment.entity.calendar.schedulecouncil.DataScheduleCouncil;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduledetail.ScheduleDetailResponse;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayResponse;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinyear.ScheduleInYearResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateChangeRoundRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDeleteRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateRejectRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateSummaryResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.EvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.GetReasonRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.ReasonRemoveEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.SearchCandidateParam;
import vn.com.cyretro.amisrecuitment.entity.candidate.TagGetRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.AllEvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.RecruitmentFormResponse;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.ReLoginTokenEntity;
import vn.com.cyretro.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.amisrecuitment.entity.login.TernantResponse;
import vn.com.cyretro.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.amisrecuitment.entity.notifications.NotificationListResponse;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.ListNotificationV2Param;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.amisrecuitment.entity.overview.OverViewItem;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.newcandidate.NewCandidateEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.reportchanel.ChannelEntity;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.amisrecuitment.entity.rate.RateEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.DataRecruitmentDetail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EditComment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.amisrecuitment.entity.recruitment.MixField;
import vn.com.cyretro.amisrecuitment.entity.recruitment.NewComment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.ResponseComment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.amisrecuitment.entity.resulttrain.CandidateResultTrain;
import vn.com.cyretro.amisrecuitment.entity.resulttrain.CandidateResultTrainDetail;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.OTPEntity;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.ResendOTPEntity;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.TokenEntity;
import vn.com.cyretro.amisrecuitment.entity.userinfo.UserInfoResponse;
import vn.com.cyretro.amisrecuitment.entity.userinfo.permission.AllPerMissionResponse;

public interface APIService {
    /**
     * Hàm kiểm tra licence tính tiền
     *
     * @return {LicenseEntity}
     */
    @GET("/APIS/RecruitmentMobileAPI/API/License/checklicensesubscription")
    Observable<BaseEntityResult<LicenseEntity>> checkLicense();

    /**
     * Returns the raw Retrofit Response instead of a parsed wrapper. The Observable therefore
     * emits for any HTTP status, including 4xx and 5xx, and callers must check isSuccessful() or
     * the code themselves. An error reaches onError only for transport failures such as no
     * connection or a timeout. The ResponseBody can be read only once and must be consumed or
     * closed, or the connection is not released.
     */
    @POST("/APIS/AuthenAPI/API/account/login")
    Observable<Response<ResponseBody>> login(@Body ObjectLogin item);

    @GET("/APIS/AuthenAPI/api/Account/sso-callback")
    Observable<Response<ResponseBody>> loginWithAuthenCode(@Query("code") String authenCode, @Query("codeVerifier") String codeValidator,
                                                           @Query("redirectUri") String redirectUri);

    /**
     * The raw Response is kept, as with login, so headers and the status code stay available to
     * the caller. The caller must read the body itself, once, and close it.
     */
    @POST("/APIS/AuthenAPI/API/Account/loginwithtenant")
    Observable<Response<ResponseBody>> loginWithTenant(@Body RequestTenantLogin param);

    /**
     * Lấy danh sách thông báo có phân trang
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/notification/getpaging")
    Observable<BaseEntityResult<NotificationListResponse>> getNotifications(@Body FilterParam param);

    /**
     * Đọc nội dung thông báo
     *
     * @param notificationId
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/notification/changeView/{notificationID}")
    Observable<BaseEntityResult> changeView(@Path("notificationID") int notificationId);

    /**
     * API cập nhật xem thông báo New
     *
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/notification/changeNewStatus")
    Observable<BaseEntityResult<Boolean>> changeNewStatus();

    /**
     * Lấy số lượng thông báo
     *
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/notification/NewQuantity")
    Observable<BaseEntityResult<Integer>> getNewQuantityNoties();

    /**
     * API lấy tỉ lệ chuyển đổi
     *
     * @return {DataConversion}
     */
    @POST("/APIS/RecruitmentMobileAPI/API/report/data/ConversionRateMobile")
    Observable<BaseEntityResult<DataConversion>> getConversionRate(@Body BaseParamDate param);

    /**
     * API lấy nội dung chi tiết mail
     *
     * @param emailId
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/email/group/{emailId}")
    Observable<BaseResult<EmailResponse>> getAllEmailChild(@Path("emailId") int emailId);

    /**
     * API lấy tất cả email của ứng viên
     *
     * @param candidateId
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/email/getallmail/{candidateID}")
    Observable<BaseResult<EmailResponse>> getAllEmail(@Path("candidateID") int candidateId);

    /**
     * API lấy danh sách email của ứng viên
     *
     * @param candidateId
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/Email/candidate/{candidateID}")
    Observable<BaseResult<EmailResponse>> getListEmailResponse(@Path("candidateID") int candidateId);

    /**
     * API xoá email
     *
     * @param recruitmentItem
     * @return
     */
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/email/deleteEmail", hasBody = true)
    Observable<BaseResult<Object>> deleteEmail(@Body EmailResponse recruitmentItem);

    /**
     * Lấy biểu đồ hiệu quả
     *
     * @param param
     * @return {EfficiencyEntity}
     */
    @POST("/APIS/RecruitmentMobileAPI/API/report/data/EffciencyMobile")
    Observable<BaseEntityResult<List<EfficiencyEntity>>> getEfficiency(@Body BaseParamDate param);

    /**
     * Lấy biểu đồ kênh
     *
     * @param param
     * @return {ChannelEntity}
     */
    @POST("/APIS/RecruitmentMobileAPI/API/report/data/ChannelMobile")
    Observable<BaseEntityResult<ArrayList<ChannelEntity>>> getChannel(@Body BaseParamDate param);

    /**
     * Tổng quan lấy ứng viên mới
     */
    @GET("/APIS/RecruitmentMobileAPI/API/candidate/getcandidatenew")
    Observable<BaseEntityResult<NewCandidateEntity>> getNewCandidate();

    /**
     * API lấy danh sách bình luận của ứng viên
     *
     * @param candidateId
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateComment/getcomment/{candidateID}")
    Observable<BaseResult<Comment>> getAllComment(@Path("candidateID") int candidateId);

    /**
     * API lấy lịch sử chỉnh sửa của bình luận
     *
     * @param candidateId
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateComment/getListHistoryComment/{candidateCommentID}")
    Observable<BaseResult<Comment>> getListHistoryComment(@Path("candidateCommentID") int candidateId);

    /**
     * API thêm mới bình luận
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/CandidateComment/save")
    Observable<BaseEntityResult<ResponseComment>> addNewComment(@Body NewComment param);

    /**
     * API sửa bình luận
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/CandidateComment/save")
    Observable<BaseEntityResult<ResponseComment>> editComment(@Body EditComment param);

    /**
     * API lấy nhận xét kết luận
     *
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getevaluationuser")
    Observable<BaseEntityResult<List<DataEvaluationEntity>>> getEvaluationUser();

    /**
     * Hàm thêm mới nhận xét kết luận
     *
     * @param param
     * @return {null}
     */
    @POST("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/save")
    Observable<BaseResponse> sendCandidateEvaluation(@Body RateEntity param);

    /**
     * Hàm thêm mới kết luận
     *
     * @param param
     * @return {null}
     */
    @POST("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/save")
    Observable<BaseEntityResult<Object>> addConclusion(@Body DataEvaluationEntity param);

    /**
     * Hàm xoá kết luận
     *
     * @param param danh sách kết luận cần xoá
     * @return
     */
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/delete", hasBody = true)
    Observable<BaseEntityResult<Object>> deleteEvaluationConclusion(@Body ArrayList<DataEvaluationEntity> param);

    /**
     * Hàm thêm mới nhận xét
     *
     * @param param
     * @return {null}
     */
    @POST("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/save")
    Observable<BaseResponse> insertCandidateEvaluation(@Body DataEvaluationEntity param);

    /**
     * API call xoá bình luận
     *
     * @param item List<Comment> - danh sách bình luận
     */
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/CandidateComment/delete", hasBody = true)
    Observable<BaseResult> deleteComment(@Body List<Comment> item);

    /**
     * API call lấy chi tiết nhận xét
     *
     * @param id int - id dánh giá
     */
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getDataCandidateEvaluated/{id}")
    Observable<DetailRateResponse> getCandidateEvaluation(@Path("id") int id);

    /**
     * API lấy tất cả quyền
     *
     * @return {AllPerMissionResponse}
     */
    @POST("/APIS/RecruitmentAPI/api/User/GetAllPermission")
    Observable<AllPerMissionResponse> getAllPermission();

    /**
     * This path is under ManagementAPI, not RecruitmentMobileAPI. The reply is mapped straight to
     * UserInfoResponse with no BaseEntityResult wrapper, so callers read status fields from that
     * type itself.
     */
    @GET("/APIS/ManagementAPI/api/system/getuserinfor")
    Observable<UserInfoResponse> getUserInfo();

    /**
     * API lấy tất cả trường trộn của mẫu email
     *
     * @return {BaseResult<MixField>}
     */
    @GET("/APIS/RecruitmentMobileAPI/API/EmailTemplate/allmixedfield")
    Observable<BaseResult<MixField>> getAllMixField();

    /**
     * @param recruitmentId
     * @return {BaseResult<CommentMentionEntity>}
     */
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/recruitmentboard/{recruitmentID} ")
    Observable<BaseResult<CommentMentionEntity>> getRecruitmentBoard(@Path("recruitmentID") int recruitmentId);

    /**
     * API lấy chi tiết tin tuyển dụng
     *
     * @param recruitmentId
     * @return {BaseEntityResult<DataRecruitmentDetail>}
     */
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/getRecruitmentDetail/{recruitmentId}")
    Observable<BaseEntityResult<DataRecruitmentDetail>> getRecruitmentDetail(@Path("recruitmentId") int recruitmentId);

    /**
     * API lấy chi tiết tin tuyển dụng theo đợt tuyển dụng
     *
     * @param recruitmentId
     * @return {BaseEntityResult<DataRecruitmentDetail>}
     */
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/getRecruitmentDetail/{recruitmentId}")
    Observable<BaseEntityResult<DataRecruitmentDetail>> getRecruitmentDetailPeriod(@Path("recruitmentId") int recruitmentId, @Query("recruitmentPeriodID") int recruitmentPeriodID);

    /**
     * API ghi thong tin mail
     *
     * @param email
     * @param candidateIds
     * @return {Boolean}
     */
    @POST("/APIS/RecruitmentMobileAPI/API/Candidate/sendMail")
    Observable<BaseEntityResult<Boolean>> sendEmail(@Body Email email,
                                                    @Query("candidateIDs") int candidateIds,
                                                    @Query("recruitmentID") int recruitmentID,
                                                    @Query("references") String references,
                                                    @Query("isReplyTo") boolean isReplyTo,
                                                    @Query("noSignFooter") boolean noSignFooter,
                                                    @Query("remindTime") int remindTime,
                                                    @Query("emailID") int emailID);

    /**
     * API lấy api data đổ vào mail
     *
     * @param recruitmentId
     * @param candidateId
     * @return {ResponseMergeMail}
     */
    @GET("/APIS/RecruitmentMobileAPI/API/EmailTemplate/getdatamerge/{recruitmentID}/{candidateID} ")
    Observable<BaseEntityResult<ResponseMergeMail>> getDataMerge(@Path("recruitmentID") int recruitmentId, @Path("candidateID") int
            candidateId);

    /**
     * API lấy tất cả đánh giá của mẫu đánh giá
     *
     * @param evaluateTemplateID
     * @return {BaseEntityResult<RecruitmentFormResponse>}
     */
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getEvaluateTemplate/{evaluateTemplateID}")
    Observable<BaseEntityResult<RecruitmentFormResponse>> getDetailRecruitment(@Path("evaluateTemplateID") int evaluateTemplateID);

    /**
     * API call xoá đánh giá
     *
     * @param request
     * @return
     */
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/deleteEvaluation", hasBody = true)
    Observable<BaseEntityResult<Object>> deleteEvaluation(@Body EvaluationDeleteParam request);

    /**
     * API cập nhật vòng tuyển dụng của ứng viên
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/recruitment/updateRound")
    Observable<BaseEntityResult<Boolean>> updateRound(@Body CandidateChangeRoundRequest param);

    /***
     * API lấy nhận xét kết luận
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/GetEvaluation")
    Observable<AllEvaluationResponse> getEvaluation(@Query("candidateID") int candidateID, @Query("recruitmentID") int recruitmentID,
                                                    @Query("type") int type);

    /***
     * API lấy tất cả đánh giá
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getAllEvaluation/{candidateID}/{status}")
    Observable<AllEvaluationResponse> getAllEvaluation(@Path("candidateID") int candidateID, @Path("status") int status);

    /***
     * API lấy email của người dùng
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/email/getmailuser")
    Observable<BaseEntityResult<List<EmailResponse>>> getMailuser();

    @GET("/APIS/RecruitmentMobileAPI/API/candidate/GetCandidate/{candidateID}")
    Observable<BaseEntityResult<CandidateDetailEntity>> getCandidateDetail(@Path("candidateID") int candidateID);

    /**
     * Lấy danh sách ứng viên cho màn HMCLC thông minh
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/api/Candidate/searchCandidate")
    Observable<BaseEntityResult<CandidateResponse>> getCandidate(@Body SearchCandidateParam param);

    /**
     * API lấy tất cả lý do loại ứng viên
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/ReasonRejectCandidate/getAll")
    Observable<BaseResult<ReasonRemoveEntity>> getAllReason(@Body GetReasonRequest param);

    /**
     * The template list is fetched with POST so that filter fields travel in the
     * RequestTemplateMail body. The same body type also feeds getEmailTemplate, the paged variant,
     * which returns TemplateEmailData in a BaseEntityResult instead of a BaseResult list.
     */
    @POST("/APIS/RecruitmentMobileAPI/API/EmailTemplate/getall")
    Observable<BaseResult<TemplateEmail>> getTemplateEmail(@Body RequestTemplateMail param);

    /**
     * API CAll lịch hội đồng
     *
     * @param id
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/Schedule/GetCouncilSchedule/{CandidateScheduleID}")
    Observable<DataScheduleCouncil> getCouncilSchedule(@Path("CandidateScheduleID") int id);

    /**
     * Lấy thông tin CV của ứng viên
     *
     * @param candidateID
     * @return thông tin cv
     */
    @GET("/APIS/RecruitmentAPI/api/CandidateDocument/getCVInfo/{id}")
    Observable<DataCVResponse> getCVInfo(@Path("id") int candidateID);

    /**
     * API đăng kí device
     *
     * @return
     */
    @POST("/APIS/RecruitmentAPI/api/UserDevcie/registerdevice")
    Observable<BaseEntityResult<Boolean>> registerDevice(@Body ParamRegisterDevice param);

    /**
     * API huỷ đăng kí device
     *
     * @return
     */
    @POST("/APIS/RecruitmentAPI/api/UserDevcie/unregisterdevice")
    Observable<BaseEntityResult<Boolean>> removeDevice(@Body ParamRegisterDevice param);

    /**
     * API đánh dấu đã đọc tất cả thông báo
     *
     * @return
     */
    @POST("/APIS/NotificationAPI/api/notification/markallasread/Recruitment")
    Observable<BaseEntityResult<Object>> markAllAsRead();

    /**
     * GetUserPagingParam is the same body type used by the candidate-paging and
     * candidate-paging-statistic calls. Changes to that class affect all three requests. The path
     * is sent exactly as written, including every slash.
     */
    @POST("/APIS/RecruitmentMobileAPI//api/User/UserPaging")
    Observable<BaseEntityResult<UserPaginResponse>> getUserPaging(@Body GetUserPagingParam param);

    /**
     * Loại ứng viên khỏi vòng phỏng vấn
     *
     * @param item
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/recruitment/eliminate")
    Observable<BaseEntityResult<Boolean>> rejectCandidate(@Body CandidateRejectRequest item);

    /**
     * Tải file theo đường dẫn
     * @param url
     * @return
     */
    @GET
    Observable<Response<ResponseBody>> download(@Url String url);

    /**
     * Tải list tag
     *
     * @param tagGetRequest
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/Tag/getAll")
    Observable<BaseResult<CandidateTagEntity>> getAllTag(@Body TagGetRequest tagGetRequest);

    /**
     * Gán tag người tìm việc
     *
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/CandidateTag/batch/{candidateID}")
    Observable<BaseEntityResult<Boolean>> attachTag(@Path("candidateID") int candidateID, @Body CandidateTagEntity param);

    /**
     * Xoá tag người tìm việc
     *
     * @param listCandidate
     * @return
     */
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/candidateTag/deletetag", hasBody = true)
    Observable<BaseEntityResult<Boolean>> deleteTag(@Body CandidateTagEntity listCandidate);

    /**
     * The id is a String placed in the path. Retrofit URL-encodes path values by default, so a "/"
     * or "?" inside the id becomes part of one segment instead of splitting the path or starting a
     * query. Unlike the RecruitmentMobileAPI calls, the reply here is a BaseEntityResult of
     * Object, so callers can only check the wrapper, not a typed payload.
     */
    @POST("/APIS/NotificationAPI/API/notification/updateisviewed/{id}")
    Observable<BaseEntityResult<Object>> updateNotificationViewed(@Path("id") String id);
    /**
     * Lấy số lượng ứng viên và vòng theo từ khoá cho màn HMCLC thông minh
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/Candidate/candidate-paging-statistic")
    Observable<BaseEntityResult<ArrayList<QuantityResponse>>> getListCandidateQuantity(@Body GetUserPagingParam param);

    /**
     * Lấy danh sách ứng viên có phân trang
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/candidate/candidate-paging")
    Observable<BaseEntityResult<NewCandidateResponse>> getListCandidate(@Body GetUserPagingParam param);

    /**
     * Kiểm tra version được phép Update
     *
     * @param param
     * @return
     */
    @POST("/APIS/AuthenAPI/API/Account/checkupdate")
    Observable<BaseEntityResult<Object>> checkRequireUpdate(@Body CheckRequireUpdateParamEntity param);

    /**
     * Lấy danh sách vòng tuyển dụng của tin tuyển dụng
     *
     * @param recruitmentID
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/GetCandidateRecruitment/{recruitmentID}")
    Observable<BaseEntityResult<List<RecruitmentRoundDetail>>> getCandidateRecruitment(@Path("recruitmentID") int recruitmentID);

    /**
     * Danh sách đánh giá của ứng viên ở trạng thái không phải nháp
     *
     * @param candidateId
     * @return <BaseEntityResult<EvaluationResponse>>
     */
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getDataCandidateEvaluated/{candidateID}")
    Observable<BaseEntityResult<EvaluationResponse>> getCandidateRating(@Path("candidateID") int candidateId);

    /**
     * Lấy danh sách mẫu email có phân trang
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/EmailTemplate/getEmailTemplatePaging")
    Observable<BaseEntityResult<TemplateEmailData>> getEmailTemplate(@Body RequestTemplateMail param);

    /**
     * Lấy các lịch phỏng vấn trong năm
     *
     * @param year
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/Schedule/GetScheduleInYear/{year}")
    Observable<ScheduleInYearResponse> getScheduleInYear(@Path("year") int year);

    /**
     * Lấy các lịch phỏng vấn trong 1 ngày
     *
     * @param day
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/Schedule/GetScheduleInDay/{date}")
    Observable<ScheduleInDayResponse> getScheduleInDay(@Path("date") String day);

    /**
     * Lấy danh sách lịch theo điều kiện lọc
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/api/Schedule/getSchedule")
    Observable<BaseEntityResult<ArrayList<ScheduleInDayDataItem>>> getSchedule(@Body GetScheduleParam param);

    /**
     * Lấy chi tiết lịch phỏng vấn
     *
     * @param scheduleDetailID
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/schedule/getscheduledetail/{CandidateScheduleDetailID}")
    Observable<ScheduleDetailResponse> getScheduleDetail(@Path("CandidateScheduleDetailID") int scheduleDetailID);

    /**
     * Lấy các bài đăng
     *
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/API/recruitment/getrecruitmentmobile")
    Observable<BaseEntityResult<RecruitmentListResponse>> getGetRecruitment(@Body FilterParam param);

    /**
     * Lấy dữ liệu tổng quan
     *
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/Overview")
    Observable<BaseEntityResult<List<OverViewItem>>> getOverView();

    /**
     * Lấy dữ liệu tổng quan theo bài đăng
     *
     * @param keyword
     * @param recruitmentStatus
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/overview-detail")
    Observable<BaseEntityResult<ArrayList<RecruitmentItem>>> getOverviewDetail(@Query("keyword") String keyword,
                                                                               @Query("recruitmentStatus") int recruitmentStatus);

    /**
     * Lấy số lượng vòng ứng viên theo bài đăng
     *
     * @param keyword
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/Recruitment/overview-detail-statistics")
    Observable<BaseEntityResult<ArrayList<QuantityResponse>>> getOverviewDetailQuantity(@Query("keyword") String keyword);

    /**
     * Lịch sử bài đăng
     *
     * @param param
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/getAllRecruitment/{CandidateID}")
    Observable<BaseEntityResult<ArrayList<RecruitmentResponse>>> getAllRecruitment(@Path("CandidateID") int param);

    /**
     * lấy lịch sử bài đăng
     *
     * @param param
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/recruitment/listRecruitmentDetail/{candidateID}")
    Observable<BaseEntityResult<ArrayList<RecruitmentResponse>>> getAllRecruitmentByBoard(@Path("candidateID") int param);

    /**
     * Lấy thông tin tóm tắt của ứng viên
     *
     * @param param
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/candidate/summary/{candidateID}")
    Observable<BaseEntityResult<CandidateSummaryResponse>> getCandidateSummary(@Path("candidateID") int param);

    /**
     * Xoá ứng viên
     *
     * @param request
     * @return {Boolean}
     */
    @HTTP(method = "DELETE", path = "/APIS/RecruitmentMobileAPI/API/candidate/deletecandidate", hasBody = true)
    Observable<BaseResult<Boolean>> deleteCandidate(@Body CandidateDeleteRequest request);

    /**
     * Danh sách môn học cho học viên
     *
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/Candidate")
    Observable<BaseEntityResult<ArrayList<CandidateResultTrain>>> getListOfTrainingCourses(@Query("candidateID") int
                                                                                                   candidateId, @Query
                                                                                                   ("recruitmentID") int
                                                                                                   recruitmentId);

    /**
     * Chi tiết điểm số khóa đào tạo
     *
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/Candidate/detail")
    Observable<BaseEntityResult<ArrayList<CandidateResultTrainDetail>>> getDetailTrainingCourses(@Query("candidateID") int
                                                                                                         candidateId, @Query
                                                                                                         ("recruitmentID") int
                                                                                                         recruitmentId);

    /**
     * CallAPI lưu log của export CV
     * @param param
     * @return
     */
    @POST("/APIS/RecruitmentMobileAPI/api/UserExportLog/log-downloadcv")
    Observable<Response<ResponseBody>> logDownloadCV(@Body LogDownloadCVParam param);

    /**
     * API lấy danh sách đánh giá mẫu của nhà tuyển dụng
     *
     * @param candidateId
     * @param recruitmentId
     * @return
     */
    @GET("/APIS/RecruitmentMobileAPI/API/CandidateEvaluation/getAllTemplate/{candidateID}/{recruitmentID}")
    Observable<BaseEntityResult<ArrayList<RecruitmentEvaluationResponse>>> getListRecruitmentForm(@Path("candidateID") int candidateId, @Path
            ("recruitmentID") int recruitmentId);

    /**
     * Lấy log export của nhân viên
     *
     * @param param
     * @return {BaseEntityResult<List<ExportLogData>>}
     */
    @POST("/APIS/RecruitmentMobileAPI/api/UserExportLog/get-employee-log")
    Observable<BaseEntityResult<List<ExportLogData>>> getUserExportLog(@Body GetExportLogParam param);

    /**
     * Danh sách thông báo version mới
     *
     * @param param
     * @return
     */
    @POST("/APIS/NotificationAPI/API/notification/getbydate")
    Observable<BaseEntityResult<NotificationListV2Response>> getListNotificationsV2(@Body ListNotificationV2Param param);

    /**
     * OTP login returns the raw Response, the same as login and loginWithTenant. A wrong or
     * expired OTP arrives as a normal emission with a non-2xx code unless the server answers 2xx.
     * Callers must inspect the status before parsing the body, and must close the body.
     */
    @POST("/APIS/AuthenAPI/API/Account/loginwithotp")
    Observable<Response<ResponseBody>> loginWithOTP(@Body OTPEntity param);

    /**
     * Unlike loginWithOTP, this reply is converted into a typed wrapper. A non-2xx status
     * therefore reaches onError as an HttpException, not as an emitted item.
     */
    @POST("/APIS/AuthenAPI/API/Account/loginwithotpanotherway")
    Observable<BaseEntityResult<LoginWithOTPAnotherWay>> loginWithOTPAnotherWay(@Body TokenEntity param);

    /**
     * The wrapper is declared without a type argument, so no payload type is fixed here. Callers
     * should rely only on the wrapper's own fields.
     */
    @POST("/APIS/AuthenAPI/API/Account/resendotp")
    Observable<BaseEntityResult> resendOTP(@Body ResendOTPEntity param);

    /**
     * Unlike most paths here, this one has no leading slash. Retrofit therefore resolves it
     * against the base URL's own path, while paths starting with "/" replace that path and keep
     * only scheme, host and port. The same applies to the two reloginbytoken calls below. If the
     * base URL ever gains a path segment, these three endpoints and the rest will point at
     * different locations. Both values are sent as query parameters, which Retrofit URL-encodes.
     * If either argument is null, Retrofit leaves that parameter out of the URL instead of sending
     * an empty value.
     */
    @GET("APIS/AuthenAPI/API/account/refreshmisaidtoken")
    Observable<MISAIDTokenResponse> refreshTokenMisaID(@Query("sessionID") String sessionId, @Query("refreshToken") String refreshToken);

    /**
     * This method and reLoginByTokenWithTenant send the same request: same method, path and body
     * type. They differ only in how the converter maps the reply, here as LoginResponse. The
     * caller picks the method that matches the response shape it expects. Changing the path or
     * body here without changing the other breaks that pairing.
     */
    @POST("APIS/AuthenAPI/api/Account/reloginbytoken")
    Observable<LoginResponse> reLoginByToken(@Body ReLoginTokenEntity param);

    /**
     * This sends the same request as reLoginByToken, but the reply is read as TernantResponse.
     * Keep the path, the lack of a leading slash and the body type identical to the method above.
     * Otherwise the two stop addressing the same endpoint.
     */
    @POST("APIS/AuthenAPI/api/Account/reloginbytoken")
    Observable<TernantResponse> reLoginByTokenWithTenant(@Body ReLoginTokenEntity param);
}
