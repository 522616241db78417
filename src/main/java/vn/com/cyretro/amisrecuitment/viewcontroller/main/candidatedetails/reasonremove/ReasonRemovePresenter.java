/*
 * Runs the screen that removes a candidate with a reason and can also email the candidate.
 * getAllReason loads the reason list, and changeReason and changeTime record which reason and
 * which time are chosen. reject builds the removal request from the candidate and the chosen
 * reason. For the email, getTemplate and getDataMerge each fetch their data once, keep it in a
 * field, and then call sendEmail. sendEmail only acts once both are present, so calling both lets
 * whichever finishes last send the mail. The candidate must be set before reject or any email step
 * runs.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.BaseResult;
import vn.com.cyretro.amisrecuitment.entity.RequestTemplateMail;
import vn.com.cyretro.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateRejectRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.ReasonRemoveEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.ReasonTimeEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailParams;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailUser;
import vn.com.cyretro.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class ReasonRemovePresenter extends BasePresenter<IReasonRemoveView, ReasonRemoveModel> {

    /**
     * Set from outside before use: reject, getDataMerge and sendEmail read its candidate ID,
     * recruitment ID, name and email.
     */
    public Candidate candidate;
    /**
     * Kept after the first fetch; once it is non-null, getTemplate goes straight to sendEmail
     * without asking the server again.
     */
    public TemplateEmail templateEmail;
    /**
     * Kept after the first fetch, like templateEmail; once it is non-null, getDataMerge skips its
     * request.
     */
    public ResponseMergeMail mergeMail;
    /**
     * reason is the entry picked by changeReason and is read by reject; getAllReason adds
     * reasonOther as the last entry of the loaded list.
     */
    ReasonRemoveEntity reason, reasonOther;
    ArrayList<ReasonRemoveEntity> reasons = new ArrayList<>();
    /**
     * Set by changeTime; sendEmail derives the reminder time from its multiplier.
     */
    ReasonTimeEntity reasonTime;
    ArrayList<ReasonTimeEntity> times = new ArrayList<>();

    public ReasonRemovePresenter(IReasonRemoveView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public ReasonRemoveModel getModel() {
        return new ReasonRemoveModel();
    }

    /**
     * Marks each entry whose ID equals the picked ID as selected and clears all others; reason
     * becomes the last match. When the list is empty nothing changes and the view is not told.
     */
    public void changeReason(ReasonRemoveEntity reasonSelected) {
        if (reasons != null && !reasons.isEmpty()) {
            for (ReasonRemoveEntity object : reasons) {
                object.isSelected = object.ID == reasonSelected.ID;
                if (object.isSelected) {
                    reason = object;
                }
            }
            view.changeReasonSuccess();
        }
    }

    /**
     * Works like changeReason, but on the time list and reasonTime.
     */
    public void changeTime(ReasonTimeEntity time) {
        if (times != null && !times.isEmpty()) {
            for (ReasonTimeEntity object : times) {
                object.isSelected = object.ID == time.ID;
                if (object.isSelected) {
                    reasonTime = object;
                }
            }
            view.changeTimeSuccess();
        }
    }

    public void getAllReason() {
        try {
            // With no network, the check shows its own toast and no request is made, so the
            // loading dialog never opens.
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                model.getAllReason(compositeDisposable, new ICallbackResponse<List<ReasonRemoveEntity>>() {
                    @Override
                    public void iCallbackResponse(List<ReasonRemoveEntity> reasonRemoveRespone) {
                        // The response goes into a fresh list, so adding the extra entry does not
                        // change the list the model returned.
                        reasons = new ArrayList<>(reasonRemoveRespone);
                        reasons.add(reasonOther);
                        view.getSuccess(reasons);
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getAllReasonFailure();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void getDataMerge() {
        if (mergeMail != null) {
            sendEmail();
        } else {
            try {
                // The merge data is looked up by the candidate's recruitment ID and candidate ID.
                model.getDataMerge(compositeDisposable, candidate.getRecruitmentID(), candidate.getCandidateID(), new ICallbackResponse<BaseEntityResult<ResponseMergeMail>>() {
                    @Override
                    public void iCallbackResponse(BaseEntityResult<ResponseMergeMail> response) {
                        mergeMail = response.getData();
                        sendEmail();
                    }

                    @Override
                    public void iCallbackFail() {
                        // This step only feeds sendEmail, so a failure here is shown to the user
                        // as a failed email.
                        view.sendEmailFail();
                        view.hideDialogLoading();
                    }
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    public void getTemplate() {
        if (templateEmail != null) {
            sendEmail();
        } else {
            try {
                // The filter is a fixed value that is sent to the server as it is.
                RequestTemplateMail param = new RequestTemplateMail();
                param.Filter = "W1siRW1haWxUeXBlIiwiPSIsIjUiXV0=";
                model.getTemplateEmail(compositeDisposable, param, new ICallbackResponse<BaseResult<TemplateEmail>>() {
                    @Override
                    public void iCallbackResponse(BaseResult<TemplateEmail> result) {
                        try {
                            // If the result holds no template, the exception is caught, the
                            // failure is reported and templateEmail stays null. The sendEmail
                            // call below then does nothing.
                            templateEmail = result.getData().get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.sendEmailFail();
                            view.hideDialogLoading();
                        }
                        sendEmail();
                    }

                    @Override
                    public void iCallbackFail() {
                        view.sendEmailFail();
                        view.hideDialogLoading();
                    }
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
                view.hideDialogLoading();
            }
        }
    }

    /**
     * reason must already be chosen through changeReason, because its ID and name are read here.
     */
    public void reject(String reasonDescription) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                CandidateRejectRequest request = new CandidateRejectRequest();
                request.CandidateIDs = candidate.getCandidateID();
                request.RecruitmentID = candidate.getRecruitmentID();
                request.ReasonRemovedID = reason.ID;
                // Truowf hop khong tim thay ly do muoon them
                if (reason.ID < 0) {
                    request.ReasonRemoved = reasonDescription;
                } else {
                    request.ReasonRemoved = reason.ReasonRejectName;
                }
                model.rejectCandidate(compositeDisposable, request, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean result) {
                        // On success the view gets the reason text that was sent and the
                        // recruitment ID. The loading dialog is not hidden on this path.
                        view.removeSuccess(request.ReasonRemoved, request.RecruitmentID);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.rejectFail();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            view.hideDialogLoading();
        }
    }

    /**
     * Does nothing unless both the template and the merge data are loaded, which lets getTemplate
     * and getDataMerge call it in either order.
     */
    public void sendEmail() {
        if (templateEmail != null && mergeMail != null) {
            try {
                // When the merge map exists, placeholders in the title and body are filled from
                // it. Otherwise the template text is sent unchanged, and an empty title or body
                // stays as "".
                Map<String, String> mapData = mergeMail.buildMapObject(context);
                String text = "", subjectText = "";
                if (mapData != null) {
                    if (!MISACommon.isNullOrEmpty(templateEmail.getTitleEmail())) {
                        subjectText = MISACommon.mergeMail(templateEmail.getTitleEmail(), mapData);
                    }
                    if (!MISACommon.isNullOrEmpty(templateEmail.getContentEmail())) {
                        text = MISACommon.mergeMail(templateEmail.getContentEmail(), mapData);
                    }
                } else {
                    if (!MISACommon.isNullOrEmpty(templateEmail.getTitleEmail())) {
                        subjectText = templateEmail.getTitleEmail();
                    }
                    if (!MISACommon.isNullOrEmpty(templateEmail.getContentEmail())) {
                        text = templateEmail.getContentEmail();
                    }
                }
                // The candidate is the single recipient.
                EmailUser emailUser = new EmailUser(candidate.getCandidateName(), candidate.getEmail());
                Email email = new Email.EmailBuilder().setEmailSubject(subjectText).setEmailContent(text).setToRecipients(new ArrayList<>(Collections.singletonList(emailUser))).build();
                // The remind time is the chosen time's multiplier times 24; for example, a
                // multiplier of 3 gives 72.
                final EmailParams params = new EmailParams.EmailParamsBuilder().setCandidateIDs(candidate.getCandidateID()).setRecruitmentID(candidate.getRecruitmentID()).setRemindTime(reasonTime.multiplier * 24).build();
                model.sendEmail(compositeDisposable, email, params, new ICallbackResponse<BaseEntityResult<Boolean>>() {
                    @Override
                    public void iCallbackResponse(BaseEntityResult<Boolean> result) {
                        view.hideDialogLoading();
                        if (view != null) {
                            // Only a data value of true counts as success; null or false is
                            // reported as a failed send.
                            if (result.getData() != null && result.getData()) {
                                view.sendMailSuccess();
                            } else {
                                view.sendEmailFail();
                            }
                        }
                    }

                    @Override
                    public void iCallbackFail() {
                        view.sendEmailFail();
                        view.hideDialogLoading();
                    }
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
                view.hideDialogLoading();
            }
        }
    }

}
