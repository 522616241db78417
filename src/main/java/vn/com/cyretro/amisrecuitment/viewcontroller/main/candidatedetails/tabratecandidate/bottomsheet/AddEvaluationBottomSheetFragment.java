/*
 * Shows the recruitment and evaluation form chosen for a candidate and starts a new evaluation
 * from them. onCreateView takes the recruitment marked selected in list. Then onViewCreated,
 * unless a form was preset, fetches that recruitment's forms and picks a default, preferring a
 * form cached under KEY_CACHE_EVALUATION_TEMP. Tapping either row dismisses the sheet, opens a
 * chooser in the host BaseActivity and hands the pick back through ICallbackBottom. Sending loads
 * the chosen form's template, builds a DataEvaluationEntity and opens DetailRateCandidateFragment.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentEvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.RecruitmentFormResponse;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.event.OnReceiverRateFast;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruiment.ChooseRecruitmentFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform.ChooseRecruitmentFormFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;

/**
 * Nơi hiển thị evaluation v2
 */
public class AddEvaluationBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Created when sending starts. It is dismissed on success, on error and on missing network in
     * prepareAndNavigate, and in onDestroyView if still present.
     */
    private CustomProgressDialog progressDialog;
    @BindView(R.id.lnRecruitment)
    LinearLayout lnRecruitment;
    @BindView(R.id.lnFormEvaluation)
    LinearLayout lnFormEvaluation;
    @BindView(R.id.btnSendRate)
    TextView btnSendRate;
    @BindView(R.id.tvTittleV1)
    TextView tvTittleV1;
    @BindView(R.id.tvTittleV2)
    TextView tvTittleV2;
    @BindView(R.id.tvRecruitmentForm)
    TextView tvRecruitmentForm;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.tvRecruitment)
    TextView tvRecruitment;
    /**
     * Created anew in each onCreateView and disposed in onDestroyView, so requests still running
     * when the view goes away are cancelled. A disposed CompositeDisposable cannot take new work,
     * which is why each view gets a fresh one.
     */
    private CompositeDisposable compositeDisposable;// ĐƯợc sử dụng để false các task ko cần thiết

    /**
     * Null means no form is chosen. onViewCreated then fetches the forms, and the send button only
     * marks the row red.
     */
    private RecruitmentEvaluationResponse recruitmentForm = null; //Form đánh giá đang được chọn
    private ArrayList<RecruitmentEvaluationResponse> recruitmentForms = new ArrayList<>(); //Form đánh giá
    private Candidate candidate = null; //Ứng viên được đánh giá

    private RecruitmentResponse recruitmentResponse = null; //Dữ liệu vòng tuyển dụng được chọn
    /**
     * The item with isSelect set becomes recruitmentResponse. The whole list is handed to both
     * chooser fragments.
     */
    private ArrayList<RecruitmentResponse> list;//Danh sách dữ liệu vòng tuyển dụng

    /**
     * Null when built with the no-argument constructor; both chooser callbacks check for that.
     */
    ICallbackBottom callbackBottom;//Được gọi sau khi ấn chọn một đối tượng bên trong

    /**
     * Khởi tạo  file
     *
     * @param list
     * @param callbackBottom
     */
    public AddEvaluationBottomSheetFragment(ArrayList<RecruitmentResponse> list, ICallbackBottom callbackBottom) {
        this.list = list;
        this.callbackBottom = callbackBottom;
    }

    /**
     * Leaves callbackBottom null and the list empty, so no recruitment gets selected and
     * recruitmentResponse stays null.
     */
    public AddEvaluationBottomSheetFragment() {
        this.list = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the BottomSheetDialog theme. setStyle has to run before the dialog is created,
        // hence in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    /**
     * Dựng dữ liệu cho file
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Applies the cached language before any string is read, so the inflated layout and the
        // titles below use it.
        if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE") != null) {
            ContextCommon.setLocale(MISALanguageCache.getInstance().getString("CACHE_LANGUAGE"), getResources());
        }
        // Lets the dialog window resize when the soft keyboard opens.
        Objects.requireNonNull(getDialog().getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_evaluation_myself_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        compositeDisposable = new CompositeDisposable();
        // The title resources are parsed as HTML, so any markup in them is rendered instead of
        // shown as text.
        tvTittleV1.setText(HtmlCompat.fromHtml(getString(R.string.evaluation_myself_tittle_v1), HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvTittleV2.setText(HtmlCompat.fromHtml(getString(R.string.evaluation_myself_tittle_v2), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Shows a form preset through setRecruitmentForm before any fetch; with none set this does
        // nothing.
        setEvaluationTemp();
        // If several items are marked selected, the last one wins. This runs before onViewCreated,
        // whose request needs recruitmentResponse.
        for (RecruitmentResponse item : list) {
            if (item.isSelect()) {
                recruitmentResponse = item;
                tvRecruitment.setText(MISACommon.getStringData(item.getRecruitmentTitle()));
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the form makes a recreated view fetch the forms again in onViewCreated.
        recruitmentForm = null;
        compositeDisposable.dispose();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.ivCancel, R.id.lnRecruitment, R.id.btnSendRate, R.id.lnFormEvaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                this.dismiss();
                break;
            case R.id.lnRecruitment:
                // The sheet closes before the chooser opens. The chosen recruitment only travels
                // back through callbackBottom, and this sheet does not update itself.
                this.dismiss();
                addFragment(ChooseRecruitmentFragment.newInstance(list, new ChooseRecruitmentFragment.ICallbackChooseRecruitment() {
                    @Override
                    public void callbackChooseRecruitment(RecruitmentResponse recruitmentResponse) {
                        if (callbackBottom != null) {
                            callbackBottom.callbackFromBottomSheet(recruitmentResponse);
                        }

                    }
                }), true, ChooseRecruitmentFragment.class.getSimpleName());
                break;
            case R.id.btnSendRate:
                // Without a form the row gets a red outline. setEvaluationTemp restores the normal
                // background once a form is set.
                if (recruitmentForm != null) {
                    progressDialog = MISACommon.showProgressDialog(getActivity());
                    prepareAndNavigate();
                } else {
                    lnFormEvaluation.setBackgroundResource(R.drawable.bg_item_evaluation_stock_red);
                }

                break;
            case R.id.lnFormEvaluation:
                this.dismiss();
                // The current form, possibly null, is passed to the chooser along with the
                // recruitment list.
                addFragment(ChooseRecruitmentFormFragment.newInstance(list, new ChooseRecruitmentFormFragment.ICallbackChooseRecruitment() {
                    @Override
                    public void callbackChooseRecruitment(RecruitmentEvaluationResponse evaluationResponse) {
                        if (callbackBottom != null) {
                            // Cached only when a callback exists. getFormByRecruitment reads this
                            // entry and prefers it over the first fetched form.
                            MISACache.getInstance().putString("KEY_CACHE_EVALUATION_TEMP", new Gson().toJson(evaluationResponse));
                            callbackBottom.callbackFromBottomSheetV2(evaluationResponse);
                        }
                    }
                }, recruitmentForm), true, ChooseRecruitmentFormFragment.class.getSimpleName());
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A preset form skips the fetch entirely, so the cached choice is not applied in that
        // case.
        if (recruitmentForm == null) {
            getFormByRecruitment();
        }
    }

    /**
     * Lấy danh sách form đánh giá tao vòng
     */
    private void getFormByRecruitment() {
        try {
            // With no network the request is not sent, and the form row keeps whatever it showed.
            if (ContextCommon.checkNetworkWithToast(requireContext())) {
                // If no recruitment was selected, recruitmentResponse is null and this line
                // throws; the catch below handles it. Results are observed on the main thread
                // because they update views.
                Disposable disposable = ServiceRetrofit.newInstance().getListRecruitmentForm(recruitmentResponse.getCandidateID(), recruitmentResponse.getRecruitmentID()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<BaseEntityResult<ArrayList<RecruitmentEvaluationResponse>>>() {
                    @Override
                    public void accept(BaseEntityResult<ArrayList<RecruitmentEvaluationResponse>> result) throws Exception {
                        if (result.isSuccess() && result.getData() != null) {
                            recruitmentForms = result.getData();
                            // The default is the first form. An empty list gives null, and sending
                            // then only marks the row red.
                            recruitmentForm = recruitmentForms.isEmpty() ? null : recruitmentForms.get(0);
                            // A cached pick overrides the default, even when its form is not in
                            // the fetched list.
                            if (!MISACommon.isNullOrEmpty(MISACache.getInstance().getString("KEY_CACHE_EVALUATION_TEMP"))) {
                                String json = MISACache.getInstance().getString("KEY_CACHE_EVALUATION_TEMP");
                                recruitmentForm = MISACommon.convertJsonToObject(json, RecruitmentEvaluationResponse.class);

                                // The cached JSON may lack the template name, so the name is
                                // copied from the fetched form with the same template id. For
                                // example, cached id 7 with no name takes the name of fetched form
                                // 7.
                                if (MISACommon.isNullOrEmpty(recruitmentForm.getEvaluateTemplateName())) {
                                    for (RecruitmentEvaluationResponse item : recruitmentForms) {
                                        if (item.getEvaluateTemplateID() == recruitmentForm.getEvaluateTemplateID()) {
                                            recruitmentForm.setEvaluateTemplateName(item.getEvaluateTemplateName());
                                        }
                                    }
                                }

                            }
                            setEvaluationTemp();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
                compositeDisposable.add(disposable);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Chuẩn bị dữ liệu khi đến màn hình tiếp theo
     */
    private void prepareAndNavigate() {
        try {
            if (ContextCommon.checkNetworkWithToast(requireContext())) {
                // Fetches the chosen form's template by its id; the template's criteria become the
                // new evaluation's contents.
                Disposable disposable = ServiceRetrofit.newInstance().getDetailRecruitment(recruitmentForm.getEvaluateTemplateID()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<BaseEntityResult<RecruitmentFormResponse>>() {
                    @Override
                    public void accept(BaseEntityResult<RecruitmentFormResponse> result) throws Exception {
                        // On an unsuccessful result nothing is opened, but the progress dialog is
                        // still dismissed below.
                        if (result.isSuccess()) {
                            AddEvaluationBottomSheetFragment.this.dismiss();
                            DataEvaluationEntity dataEvaluationEntity = new DataEvaluationEntity();
                            // candidate must have been set through setCandidate before sending, or
                            // this line throws.
                            dataEvaluationEntity.setCandidateID(candidate.getCandidateID());
                            dataEvaluationEntity.setStatus(4);
                            dataEvaluationEntity.setState(1);

                            dataEvaluationEntity.setRecruitmentID(recruitmentResponse.getRecruitmentID());
                            dataEvaluationEntity.setEvaluationTemplateName(result.getData().getEvaluateTemplateName());
                            dataEvaluationEntity.setRecruitmentTitle(recruitmentResponse.getRecruitmentTitle());
                            // The criteria are stored as JSON text, not as objects.
                            dataEvaluationEntity.setEvaluationContents(MISACommon.convertObjectToJson(result.getData().getEvaluationCriterias()));
                            dataEvaluationEntity.setEvaluateTemplateID(recruitmentForm.getEvaluateTemplateID());
                            // The send time is the current device time, formatted with
                            // milliseconds and a zone offset.
                            dataEvaluationEntity.setSendDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));

                            DetailRateCandidateFragment fragment = DetailRateCandidateFragment.newInstance(dataEvaluationEntity, true, false, new DetailRateCandidateFragment.CallbackSuccessRate() {
                                @Override
                                public void callBackSuccessRate() {
                                    // Other screens learn of the new evaluation through this
                                    // EventBus post, not through callbackBottom.
                                    EventBus.getDefault().post(new OnReceiverRateFast());
                                }
                            });
                            fragment.setIsAdd(true);
                            addFragment(fragment, true, DetailRateCandidateFragment.class.getSimpleName());
                        }
                        progressDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AddEvaluationBottomSheetFragment.this.progressDialog.dismiss();
                    }
                });
                compositeDisposable.add(disposable);
            } else {
                // No request was sent, so the dialog opened by the click handler has to be closed
                // here.
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Must be called before the user sends, because prepareAndNavigate reads the candidate id.
     */
    public void setCandidate(Candidate candidate) {
        this.candidate = candidate;
    }

    /**
     * Gán dữ liệu cho form đánh giá
     */
    private void setEvaluationTemp() {
        // Only sets the text and the normal background. A null form leaves the row as it is,
        // including a red outline.
        if (recruitmentForm != null) {
            tvRecruitmentForm.setText(MISACommon.getStringData(recruitmentForm.getEvaluateTemplateName()));
            lnFormEvaluation.setBackgroundResource(R.drawable.bg_item_evaluation);
        }
    }

    /**
     * dùng để thêm 1 fragment
     *
     * @param fragment
     * @param addToBackStack
     * @param tag
     */
    public void addFragment(BaseFragment fragment, boolean addToBackStack, String tag) {
        try {
            // Fragments are added through the host BaseActivity; in any other host the call does
            // nothing.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).addFragment(fragment, addToBackStack, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback trả về
     */
    public interface ICallbackBottom {
        void callbackFromBottomSheet(RecruitmentResponse recruitmentResponse);

        void callbackFromBottomSheetV2(RecruitmentEvaluationResponse item);
    }

    /**
     * Takes effect only if called before the view is created: onCreateView then displays the form
     * and onViewCreated skips the fetch.
     */
    public void setRecruitmentForm(RecruitmentEvaluationResponse recruitmentForm) {
        this.recruitmentForm = recruitmentForm;
    }
}
