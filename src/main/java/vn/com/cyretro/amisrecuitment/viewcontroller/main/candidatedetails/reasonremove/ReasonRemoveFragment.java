/*
 * Lets the user reject a candidate by picking a reason, optionally typing free text, and choosing
 * whether and when an email is sent. The fragment keeps no selection state of its own. The
 * candidate, the reason list, the chosen reason, the time options and the chosen time all live on
 * the presenter, and the adapters render those same lists. The presenter calls back through
 * IReasonRemoveView methods to refresh views or report results. The order in
 * fragmentGettingStarted matters: the candidate is read first, initViews fills presenter.times
 * before the time adapter binds it, and loadData then fetches the reasons that arrive in
 * getSuccess.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.base.listener.IOnClickItemCallback;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.entity.candidate.ReasonRemoveEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.ReasonTimeEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.enums.EnumStatusTrain;
import vn.com.cyretro.amisrecuitment.event.CandidateRemoveEvent;
import vn.com.cyretro.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters.HorizontalSpaceItemDecoration;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog.DialogMessage;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.adapters.ReasonRemoveAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.adapters.ReasonTimeSendAdapter;

public class ReasonRemoveFragment extends BaseFragment<ReasonRemovePresenter> implements IReasonRemoveView {

    /**
     * Bundle key shared by newBundle, which writes the candidate, and getDataBundle, which reads
     * it.
     */
    static String KEY_CANDIDATE = "KEY_CANDIDATE";

    @BindView(R.id.tbToolbar)
    CustomToolbar tbToolbar;

    @BindView(R.id.rvReason)
    RecyclerView rvReason;

    @BindView(R.id.edtReason)
    EditText edtReason;

    @BindView(R.id.swSendEmail)
    SwitchCompat swSendEmail;

    @BindView(R.id.rvTime)
    RecyclerView rvTime;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;


    ReasonRemoveAdapter adapter;
    ReasonTimeSendAdapter adapterTime;

    public static ReasonRemoveFragment newInstance() {
        return new ReasonRemoveFragment();
    }


    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_reason_remove;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        getDataBundle();
        initViews();
        loadData();
    }

    /**
     * Expects arguments built by newBundle. Gson parses the candidate onto presenter.candidate,
     * which onClickSubmit and removeSuccess read later.
     */
    private void getDataBundle() {

        String json = getArguments().getString(KEY_CANDIDATE);
        presenter.candidate = new Gson().fromJson(json, Candidate.class);
    }

    private void initViews() {
        // The "other" reason uses ID -1. Any reason with a negative ID counts as free text, so
        // submitReasonReject then requires typed text and changeReasonSuccess opens the keyboard.
        presenter.reasonOther = new ReasonRemoveEntity(-1, getString(R.string.reason_other), false);
        setupToolbar();
        // Toggling the email switch sets isEnable on every time option and redraws the time list;
        // this listener is what keeps the two in step.
        swSendEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                for (ReasonTimeEntity time : presenter.times) {
                    time.isEnable = isChecked;
                }
                changeTimeSuccess();
            }
        });

        // Three send-time choices with IDs 1 to 3; the second and third labels are formatted with
        // 1 and 3, the same values as their last constructor argument.
        presenter.times.add(new ReasonTimeEntity(1, getString(R.string.after_reject_instantly), false, true, 0));
        presenter.times.add(new ReasonTimeEntity(2, getString(R.string.after_reject_template, 1), false, false, 1));
        presenter.times.add(new ReasonTimeEntity(3, getString(R.string.after_reject_template, 3), false, false, 3));

        // The first option is selected by default, so a time is set even if the user never taps
        // one.
        presenter.reasonTime = presenter.times.get(0);



        adapter = new ReasonRemoveAdapter(getContext());
        // Binds the presenter's reason list before anything is fetched; getSuccess later replaces
        // the items with the loaded data.
        adapter.setItems(presenter.reasons);
        adapter.setOnClickItemCallback(new IOnClickItemCallback<ReasonRemoveEntity>() {
            @Override
            public void onItemClick(ReasonRemoveEntity item, int pos) {
                presenter.changeReason(item);
            }
        });
        rvReason.setAdapter(adapter);
        rvReason.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReason.setHasFixedSize(true);

        adapterTime = new ReasonTimeSendAdapter(getContext());
        adapterTime.setItems(presenter.times);
        adapterTime.setOnClickItemCallback(new IOnClickItemCallback<ReasonTimeEntity>() {
            @Override
            public void onItemClick(ReasonTimeEntity item, int pos) {
                presenter.changeTime(item);
            }
        });
        rvTime.setAdapter(adapterTime);
        rvTime.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvTime.setHasFixedSize(true);
        rvTime.addItemDecoration(new HorizontalSpaceItemDecoration(requireContext()));


        edtReason.clearFocus();
        // Gaining focus in the text box selects the "other" reason, so typed text always pairs
        // with the free-text reason.
        edtReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    presenter.changeReason(presenter.reasonOther);
            }
        });

    }

    public static Bundle newBundle(Candidate candidate) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CANDIDATE, new Gson().toJson(candidate));
        return bundle;
    }


    @Override
    public void onDestroyView() {
        // Detaches the focus listener before the view is torn down, so a focus change during
        // teardown does not call the presenter for a view that is going away.
        edtReason.setOnFocusChangeListener(null);
        super.onDestroyView();
    }

    @OnClick(R.id.tvSubmit)
    public void onClickSubmit() {


        // When the candidate's training status equals the SENT code, a confirmation dialog appears
        // first, and its onReject callback performs the submit; any other status submits directly.
        if (presenter.candidate.getStatusTrain() == EnumStatusTrain.SENT.getCode()) {
            DialogMessage dialog = DialogMessage.newInstance(getString(R.string.submit_a_training_request_notification), new DialogMessage.IDialogMessage() {
                @Override
                public void onReject() {
                    submitReasonReject();

                }
            });
            dialog.show(getChildFragmentManager());
        } else {
            submitReasonReject();
        }

    }

    /**
     * Checks run in order. With no reason picked, an error is shown. With a negative-ID reason and
     * empty text, an error is shown and the keyboard opens on the box. Otherwise the typed text,
     * which may be empty for a listed reason, goes to presenter.reject.
     */
    public void submitReasonReject() {
        if (presenter.reason == null) {
            showToastError(getString(R.string.error_require_reason));

        } else if (presenter.reason.ID < 0 && edtReason.getText().length() <= 0) {
            showToastError(getString(R.string.error_require_reason_text));
            MISACommon.showKeyboardWithEditText(edtReason);

        } else {
            presenter.reject(String.valueOf(edtReason.getText()));
        }

    }


    @Override
    public void reloadData() {
        try {
            loadData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void loadData() {
        presenter.getAllReason();

    }

    private void setupToolbar() {
        tbToolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickLeft() {
                requireActivity().onBackPressed();
            }

            @Override
            public void actionClickRight() {
            }

            @Override
            public void actionClickCircle() {

            }

            @Override
            public void actionClickTextRight() {

            }
        });
    }

    /**
     * Builds a new presenter each call from this view and the fragment's compositeDisposable.
     */
    @Override
    public ReasonRemovePresenter getPresenter() {
        return new ReasonRemovePresenter(this, compositeDisposable);
    }

    @Override
    public void getSuccess(ArrayList<ReasonRemoveEntity> data) {
        adapter.setItems(data);
    }

    /**
     * Called after presenter.changeReason. It redraws the list, then opens the keyboard for the
     * free-text reason or hides it for a listed one, and it reads presenter.reason without a null
     * check.
     */
    @Override
    public void changeReasonSuccess() {
        adapter.notifyDataSetChanged();
        if (presenter.reason.ID < 0) {
            MISACommon.showKeyboardWithEditText(edtReason);
        } else {
            ContextCommon.hideKeyBoard(getContext(), edtReason);
        }
    }

    @Override
    public void changeTimeSuccess() {
        adapterTime.notifyDataSetChanged();
    }

    @Override
    public void getAllReasonFailure() {
        showToastError(getString(R.string.error_get_reason_fail));

    }

    /**
     * Called after the reject succeeds; a CandidateRemoveEvent with the candidate ID and list
     * position is posted in every case. With the switch on and a non-empty, valid email, the
     * presenter fetches the template and merge data to send the email. With the switch on but no
     * usable email, the flow ends as if the email had been sent. With the switch off, it hides the
     * loading dialog, shows success, posts a reload event and closes the activity.
     */
    @Override
    public void removeSuccess(String candidateID, int pos) {
        EventBus.getDefault().post(new CandidateRemoveEvent(candidateID, pos));

        if (swSendEmail.isChecked()) {
            if (!MISACommon.isNullOrEmpty(presenter.candidate.getEmail()) && MISACommon.isValidEmail(presenter.candidate.getEmail())) {
                presenter.getTemplate();
                presenter.getDataMerge();
            } else {
                sendMailSuccess();
            }
        } else {
            hideDialogLoading();
            showToastSuccess(getString(R.string.reject_send_email_success));
            EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
            requireActivity().finish();
        }
    }

    @Override
    public void rejectFail() {
        showToastError(getString(R.string.error_reject_fail));

    }

    /**
     * The activity closes even when the email fails, because the rejection itself already
     * succeeded.
     */
    @Override
    public void sendEmailFail() {
        showToastError(getString(R.string.error_send_email_reject_fail));
        requireActivity().finish();
    }

    /**
     * Final step of the email path: a success toast, a reload event for the recruitment detail
     * screen, and closing the activity.
     */
    @Override
    public void sendMailSuccess() {
        showToastSuccess(getString(R.string.reject_send_email_success));
        EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
        requireActivity().finish();
    }
}
