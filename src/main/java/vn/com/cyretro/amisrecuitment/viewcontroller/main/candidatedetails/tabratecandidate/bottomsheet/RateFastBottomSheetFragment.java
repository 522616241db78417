/*
 * Shows a bottom sheet where the user gives a candidate a quick like or dislike verdict together
 * with a required comment. Tapping lnActive or lnUnActive sets isActive to 1 or 2 and recolours
 * both choices. The send button is enabled only while a choice is made and the comment box has
 * text, and the text watcher and the click handler both re-check this. On send, the entered data
 * becomes a RateEntity that goes to the server through ServiceRetrofit. A successful reply
 * announces OnReceiverRateFast on EventBus and closes the sheet. The candidate must come in
 * through the one-argument constructor.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomLinearLayoutView;
import vn.com.cyretro.amisrecuitment.entity.BaseResponse;
import vn.com.cyretro.amisrecuitment.entity.rate.RateEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.enums.ETypeRate;
import vn.com.cyretro.amisrecuitment.event.OnReceiverRateFast;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

/**
 * Suppresses the lint warning that a fragment should not have a constructor with arguments. The
 * argument constructor is how the candidate is handed in.
 */
@SuppressLint("ValidFragment")
public class RateFastBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView, so they are null before
     * the view exists.
     */
    @BindView(R.id.ivCancel)
    CustomImageView ivCancel;
    @BindView(R.id.edInputRate)
    EditText edInputRate;
    @BindView(R.id.lnActive)
    LinearLayout lnActive;
    @BindView(R.id.lnUnActive)
    LinearLayout lnUnActive;
    @BindView(R.id.btnSendRate)
    TextView btnSendRate;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.ivUnLike)
    ImageView ivUnLike;
    @BindView(R.id.tvUnLike)
    TextView tvUnLike;
    @BindView(R.id.lnRate)
    CustomLinearLayoutView lnRate;

    //    1 là thích, 2 là không
    private int isActive = 0;
    /**
     * Set only when a send starts, and read by the network callbacks and the no-network branch to
     * close or update the progress indicator.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Stays null when the sheet is built through the no-argument constructor. Its IDs are copied
     * into the RateEntity on send.
     */
    private Candidate candidate;
    /**
     * Created in onCreateView, not onCreate, so sendCandidateEvaluation works only after the view
     * has been created.
     */
    private CompositeDisposable compositeDisposable;

    public RateFastBottomSheetFragment(Candidate candidate) {
        this.candidate = candidate;
    }

    /**
     * Leaves candidate null. onCreate then closes the sheet.
     */
    public RateFastBottomSheetFragment() {
    }

    /**
     * Keeps the enabled state and the background in step: the login-button selector when enabled,
     * the disabled border otherwise. Any exception, such as a call before the button is bound,
     * goes to MISACommon.handleException.
     */
    private void enableButton(boolean isEnable) {
        try {
            btnSendRate.setEnabled(isEnable);
            int img = isEnable ? R.drawable.selector_button_login : R.drawable.disable_border_button;
            btnSendRate.setBackgroundResource(img);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Updates both choices on every call so only one looks selected. For example, true turns the
     * like text and icon white on bg_border_like and turns the dislike side gray on
     * bg_border_unlike. False does the reverse, with the red border on the dislike side.
     */
    private void highlightTextAndImage(boolean isLike) {
        try {
            tvLike.setTextColor(isLike ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textGray));
            ivLike.setColorFilter(isLike ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textGray));
            lnActive.setBackgroundResource(isLike ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
            tvUnLike.setTextColor(!isLike ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textGray));
            ivUnLike.setColorFilter(!isLike ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textGray));
            lnUnActive.setBackgroundResource(!isLike ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate because a DialogFragment style set after its dialog
        // exists has no effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
        // A sheet that the system recreates has no candidate to rate, so it closes.
        if (candidate == null)
            dismiss();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The cached language is applied to the resources before inflating, so the layout's
        // strings come out in that locale.
        String language = MISALanguageCache.getInstance().getString("CACHE_LANGUAGE");
        if (language != null)
            ContextCommon.setLocale(MISALanguageCache.getInstance().getString("CACHE_LANGUAGE"), getResources());
        // Adjust-resize makes the keyboard shrink the sheet instead of covering the comment box.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getDialog().getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_rate_fast_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        // Starts disabled because at this point no choice has been made and the comment is empty.
        enableButton(false);
        edInputRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both conditions must hold to enable sending. For example, isActive 0 with text
                // "ok" stays disabled, while isActive 2 with "ok" enables. Text made only of
                // spaces counts as non-empty here.
                if(isActive == 0 || !(s.length() > 0)){
                    btnSendRate.setEnabled(false);
                    enableButton(false);
                } else {
                    btnSendRate.setEnabled(true);
                    enableButton(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Must exist before any send, since sendCandidateEvaluation adds its subscription to it.
        compositeDisposable = new CompositeDisposable();
        return view;

    }

    /**
     * One handler for all five bound clicks, dispatched by view id.
     */
    @OnClick({R.id.lnActive, R.id.lnUnActive, R.id.ivCancel, R.id.btnSendRate, R.id.lnRate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.lnActive:
                // Picking a choice does not change the text, so the text watcher will not fire.
                // The button state is re-evaluated here from the current comment length.
                isActive = 1;
                enableButton(edInputRate.getText().length() > 0);
                highlightTextAndImage(true);
                break;
            case R.id.lnUnActive:
                isActive = 2;
                enableButton(edInputRate.getText().length() > 0);
                highlightTextAndImage(false);
                break;
            case R.id.btnSendRate:
                // Re-checked on click in this order: an empty comment is reported before a missing
                // choice.
                if (MISACommon.isNullOrEmpty(edInputRate.getText().toString()))
                    ContextCommon.showToastError(getContext(), getString(R.string.rate_fast_body_not_empty), Toast.LENGTH_SHORT);
                else if(isActive == 0){
                    ContextCommon.showToastError(getContext(), getString(R.string.rate_fast_please_choose_rate), Toast.LENGTH_SHORT);
                }
                else {
                    // The progress dialog opens before the network check. sendCandidateEvaluation
                    // closes it again when there is no connection.
                    progressDialog = MISACommon.showProgressDialog(getActivity());
                    RateEntity rateEntity = new RateEntity();
                    rateEntity.setComment(edInputRate.getText().toString().trim());
                    // Only a like (1) counts as a pass. A dislike (2) sends false.
                    rateEntity.setIsPass(isActive == 1);
                    // Status and state both carry the quick-rate type. The score is 0 and the star
                    // flag is false, because this sheet collects no score.
                    rateEntity.setStatus(ETypeRate.RATE_FAST.getTypeRate());
                    rateEntity.setState(ETypeRate.RATE_FAST.getTypeRate());
                    rateEntity.setScore(0);
                    rateEntity.setCandidateID(candidate.getCandidateID());
                    rateEntity.setRecruitmentID(candidate.getRecruitmentID());
                    rateEntity.setRecruitmentTitle("");
                    rateEntity.setHaveRatingStar(false);
                    sendCandidateEvaluation(rateEntity);
                }
                break;
            case R.id.lnRate:
                // Tapping the sheet's background only hides the keyboard.
                ContextCommon.hideKeyBoard(getActivity());
                break;
        }
    }

    /**
     * Expects progressDialog to be set by the caller and compositeDisposable to have been created
     * in onCreateView. Any exception thrown while starting the request goes to
     * MISACommon.handleException.
     */
    public void sendCandidateEvaluation(RateEntity rateEntity) {
        try {
            if (ContextCommon.checkNetworkWithToast(requireContext())){
                // subscribeOn sends the request to the io scheduler wherever it sits in the chain,
                // and observeOn delivers both callbacks on the main thread, where the dialogs can
                // be touched.
                Disposable disposable = ServiceRetrofit.newInstance().sendCandidateEvaluation(rateEntity)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(BaseResponse baseResponse) {
                                // On success the done status is shown, listeners are notified
                                // through EventBus, and then the sheet closes. A reply without
                                // success only closes the progress dialog and shows no message.
                                if (baseResponse.isSuccess()) {
                                    progressDialog.showDoneStatus();
                                    EventBus.getDefault().post(new OnReceiverRateFast());
                                    dismiss();
                                } else {
                                    progressDialog.dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // A failed request only closes the progress dialog and leaves the
                                // sheet open so the user can try again.
                                progressDialog.dismiss();
                            }
                        });
                // The subscription is kept in compositeDisposable.
                compositeDisposable.add(disposable);
            } else if (progressDialog != null) {
                // No network: close the progress dialog opened before sending
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
