/*
 * Shows one candidate evaluation and lets the user view it, or edit its per-criterion answers,
 * pass/fail verdict and written conclusion, then sends the result through the presenter. The
 * caller must supply the evaluation entity, the edit flag and the success callback through
 * newInstance before the view is built, because fragmentGettingStarted reads them at once. Startup
 * asks the presenter for the candidate header and, when the entity carries no contents JSON, for
 * the evaluation list; both answers come back through the view callbacks below. The status number
 * on the entity picks between the criterion list and the point-input list and decides which
 * buttons show. Verdict clicks, delete and sendRate all change the shared entity in place, and
 * sendRate serializes the adapter's items back onto it before the presenter call. The CV link
 * fetches a file id, then downloads PDFs with PRDownloader or opens other files in a web view
 * activity.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.FileUtils;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomRelativeLayoutView;
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.amisrecuitment.entity.rate.contentrate.EvaluationContentsEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.service.MisaService;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.DocumentWebViewActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopup;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter.RateDetailAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.inputPoint.InputPointAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.suggestion.SuggestionFragment;

/**
 * View half of a presenter pair. The presenter made in getPresenter does the network calls and
 * reports back through the IDetailRateCandidateView methods implemented here: getDetailSuccess,
 * onLoadListRate, the two success callbacks and the two failure callbacks.
 */
public class DetailRateCandidateFragment extends BaseFragment<IDetailRateCandidatePresenter> implements IDetailRateCandidateView {
    @BindView(R.id.edInputConclude)
    EditText edInputConclude;
    @BindView(R.id.rlRate)
    CustomRelativeLayoutView rlRate;
    @BindView(R.id.frmContainer)
    FrameLayout frmContainer;
    private boolean enableButton = false;
    @BindView(R.id.btnSendRate)
    TextView btnSendRate;
    @BindView(R.id.layoutSendRate)
    LinearLayout lnSendRate;
    /**
     * Evaluation on screen, assigned only in newInstance. Verdict clicks, the delete flow and
     * sendRate all write to this same object before it is handed to the presenter.
     */
    private DataEvaluationEntity entity;
    /**
     * 1 after a pass verdict is chosen or loaded, 2 after a fail verdict, 0 until either happens.
     */
    private int selectButton = 0;

    /**
     * Criterion items. They are parsed from the entity's JSON or replaced by onLoadListRate. The
     * same list object is handed to both adapters, so a score set in the point-input callback
     * changes the items the adapter later serializes.
     */
    private List<EvaluationContentsEntity> evaluationContentsEntities = new ArrayList<>();
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    private RateDetailAdapter adapter;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.ivUnLike)
    ImageView ivUnLike;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.tvUnLike)
    TextView tvUnLike;
    @BindView(R.id.lnActive)
    LinearLayout lnActive;
    @BindView(R.id.lnUnActive)
    LinearLayout lnUnActive;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    /**
     * Starts from newInstance and turns true when Edit is picked from the toolbar menu. It
     * controls whether the conclusion and verdict can be changed, whether the send layout shows,
     * the initial average text, and the state code that sendRate sets.
     */
    private boolean isEdit;
    @BindView(R.id.tvInterview)
    TextView tvInterview;
    @BindView(R.id.tvTime)
    TextView tvTime;
    Unbinder unbinder;
    @BindView(R.id.tvFullName)
    TextView tvFullName;
    @BindView(R.id.ivAvatar)
    AvatarView ivAvatar;
    @BindView(R.id.tvWatchCv)
    TextView tvWatchCv;
    private Candidate candidate;
    /**
     * Random UUID made at start. getLocalCVName falls back to it when the attachment name yields
     * no usable file name.
     */
    private String cvName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btnSendRateDraft)
    TextView btnSendRateDraft;
    @BindView(R.id.tvAvgPoint)
    TextView tvAvgPoint;
    @BindView(R.id.tvConclude)
    TextView tvConclude;
    @BindView(R.id.rcvInputPoint)
    RecyclerView rcvInputPoint;
    @BindView(R.id.lnRatingDeail)
    LinearLayout lnRatingDeail;
    InputPointAdapter inputPointAdapter;
    /**
     * Notified after a successful delete or send, just before the fragment pops itself; may be
     * null, so both call sites check it.
     */
    private CallbackSuccessRate callbackSuccessRate;
    /**
     * Static, so every instance shares it; each start overwrites it with the root folder from
     * getRootDirPath, and PDF downloads are written there.
     */
    private static String dirPath;
    /**
     * Set through setIsAdd. When true, sendRate uses state 1 even when isEdit is also true.
     */
    private boolean isAdd;
    @BindView(R.id.viewInputPoint)
    LinearLayout viewInputPoint;

    /**
     * Marks that the conclusion text changed since it was last generated. The TextWatcher sets it
     * on every change, including programmatic setText, so code that fills the box itself resets it
     * afterwards. While it is true, the adapter's require callback does not overwrite the
     * conclusion.
     */
    private boolean isEditConclusion = false;

    /**
     * Chosen by which send button was pressed; sendRate reads it to pick status 3 for a draft.
     */
    private boolean isDraft = false;

    /**
     * Lets the opener refresh its list after this fragment deletes or sends an evaluation.
     */
    public interface CallbackSuccessRate {
        void callBackSuccessRate();
    }

    /**
     * Only the left toolbar action does anything: it pops this fragment. The right icon gets its
     * own click listener further down when the overflow menu applies.
     */
    private CustomToolbar.OnClickListener onClickListener = new CustomToolbar.OnClickListener() {
        @Override
        public void actionClickLeft() {
            popFragment();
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
    };

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void fragmentGettingStarted(View v) {
        try {
            // Binding must come first, since every later step touches bound views; onDestroyView
            // releases the binding through unbinder.
            unbinder = ButterKnife.bind(this, v);
            cvName = UUID.randomUUID().toString();
            // Sets up PRDownloader with its database on. This must run before callServiceGetCV
            // starts a download.
            PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                    .setDatabaseEnabled(true)
                    .build();
            PRDownloader.initialize(getContext(), config);
            dirPath = MISACommon.getRootDirPath(getContext());
            toolbar.setOnClickListener(onClickListener);
            // The answer arrives in getDetailSuccess, which fills the name, avatar, title and CV
            // link. Until then candidate stays null.
            presenter.onGetDetailCandidate(entity.getCandidateID());
            // Pan mode moves the window up for the keyboard instead of resizing the layout, so the
            // conclusion box stays in view.
            if (getActivity() != null)
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // With contents JSON, the list is parsed now; the TypeToken keeps the generic element
            // type that Gson needs. Without it, the list stays empty and onLoadListRate fills it
            // after getAllEvaluation returns.
            if (entity.getEvaluationContents() != null) {
                Type type = new TypeToken<ArrayList<EvaluationContentsEntity>>() {
                }.getType();
                evaluationContentsEntities = MISACommon.convertJsonToList(entity.getEvaluationContents(), type);
            } else {
                presenter.getAllEvaluation(entity.getCandidateID(), 0);
            }
            // Status 6 with distinct start and end times shows a time range; otherwise the send
            // date is shown. Example: a start at 09:00 and an end at 10:30 give "09:00 - 10:30 - "
            // followed by the weekday name, a comma and the date_rate text built around the
            // day/month/year.
            if (entity.getStatus() == 6) {
                if (entity.getStartTime() != null && entity.getEndTime() != null && !Objects.equals(entity.getStartTime(), entity.getEndTime())) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(new StringBuilder(DateTimeUtils.convertDateTime(entity.getStartTime(), "HH:mm"))
                            .append(" - ").append(DateTimeUtils.convertDateTime(entity.getEndTime(), "HH:mm"))
                            .append(" - ").append(DateTimeUtils.convertDateTime(entity.getStartTime(), "EEEE"))
                            .append(", ").append(getString(R.string.date_rate, DateTimeUtils.convertDateTime(entity.getStartTime(), "dd/MM/yyyy"))));
                } else {
                    // When the cached language code contains "vi", the formatted text is used as
                    // is; otherwise every "CH" becomes "PM" and every "SA" becomes "AM", so "02:15
                    // CH" reads "02:15 PM".
                    if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE").contains("vi")) {
                        tvTime.setText(getString(R.string.date_rate_cap, DateTimeUtils.convertDateTime(entity.getSendDate(), "dd/MM/yyyy hh:mm a")));

                    } else {
                        tvTime.setText(getString(R.string.date_rate_cap, DateTimeUtils.convertDateTime(entity.getSendDate(), "dd/MM/yyyy hh:mm a"))
                                .replaceAll("CH", "PM")
                                .replaceAll("SA", "AM"));
                    }
                }
            } else {
                // Same send-date formatting as the fallback above, used for every status other
                // than 6.
                if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE").contains("vi")) {
                    tvTime.setText(getString(R.string.date_rate_cap, DateTimeUtils.convertDateTime(entity.getSendDate(), "dd/MM/yyyy hh:mm a")));
                } else {
                    tvTime.setText(getString(R.string.date_rate_cap, DateTimeUtils.convertDateTime(entity.getSendDate(), "dd/MM/yyyy hh:mm a"))
                            .replaceAll("CH", "PM")
                            .replaceAll("SA", "AM"));
                }
            }
            // The order matters. enableByIsEdit styles the verdict and loads the comment; initData
            // then repaints the verdict for statuses 2 and 5; setUpRecyclerView builds the adapter
            // over the current list, which may still be empty.
            enableByIsEdit();
            initData();
            setUpRecyclerView();
            // The overflow icon is added only when the entity allows editing and the fragment
            // opened read-only. The listener checks isEdit again on each click, so once Edit has
            // been chosen the menu offers only Delete.
            if (entity.isEditRatting() && !isEdit) {
                toolbar.ivRight.setImageResource(R.drawable.ic_action);
                toolbar.ivRight.setOnClickListener(view -> {
                    ArrayList<ObjectPopup> data = new ArrayList<>();
                    ListPopup popu = new ListPopup(getContext());
                    if (isEdit) {
                        data.add(new ObjectPopup(getString(R.string.delete), R.color.colorPrimaryRed));
                        popu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popu.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
                        popu.setData(data);
                        // Delete asks for confirmation, then sets state 0 on the entity and sends
                        // it as a one-item delete list. Success comes back in onSuccessDeleteRate.
                        popu.setOnClickItemTabFilter((name, position) -> DialogLogout.newInstance(getString(R.string.app_name), getString(R.string.confirm_delete_rate_candidate), () -> {
                            entity.setState(0);
                            EvaluationDeleteParam evaluationDeleteParam = new EvaluationDeleteParam();
                            List<DataEvaluationEntity> list = new ArrayList<>();
                            list.add(entity);
                            evaluationDeleteParam.setDataEvaluationEntities(list);
                            presenter.deleteEvaluation(evaluationDeleteParam);
                        }).show(getFragmentManager()));
                    } else {
                        data.add(new ObjectPopup(getString(R.string.edit), R.color.textBlack));
                        data.add(new ObjectPopup(getString(R.string.delete), R.color.colorPrimaryRed));
                        popu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popu.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
                        popu.setData(data);
                        // Positions follow the order of the data list built just above: 0 is Edit
                        // and 1 is Delete.
                        popu.setOnClickItemTabFilter((name, position) -> {
                            switch (position) {
                                case 0:
                                    // Switches the whole screen to edit mode. isEditConclusion is
                                    // cleared after enableByIsEdit because that method's setText
                                    // fires the watcher, which would otherwise mark the loaded
                                    // comment as typed by the user.
                                    isEdit = true;
                                    enableButton = true;
                                    adapter.setEdit(true);
                                    enableByIsEdit();
                                    isEditConclusion = false;
                                    adapter.notifyDataSetChanged();
                                    if (inputPointAdapter != null) {
                                        inputPointAdapter.setEdit(true);
                                        inputPointAdapter.notifyDataSetChanged();

                                    }
                                    break;
                                case 1:
                                    DialogLogout.newInstance(getString(R.string.app_name), getString(R.string.confirm_delete_rate_candidate), () -> {
                                        entity.setState(0);
                                        EvaluationDeleteParam evaluationDeleteParam = new EvaluationDeleteParam();
                                        List<DataEvaluationEntity> list = new ArrayList<>();
                                        list.add(entity);
                                        evaluationDeleteParam.setDataEvaluationEntities(list);
                                        presenter.deleteEvaluation(evaluationDeleteParam);
                                    }).show(getFragmentManager());
                                    break;

                            }
                        });

                    }
                    // Opens the menu under the icon with a 10-pixel vertical offset, then dims the
                    // window behind the popup.
                    popu.showAsDropDown(view, 0, 10, Gravity.BOTTOM);
                    MISACommon.dimBehind(popu);
                });
            }
            // Any change to the conclusion, typed or set in code, marks it as edited. A blank or
            // whitespace-only text also gets the red-outlined background.
            edInputConclude.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    isEditConclusion = true;

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (edInputConclude.getText().toString().trim().isEmpty()) {
                        edInputConclude.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_red_stoke);
                    } else {
                        edInputConclude.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp);
                    }
                }
            });
            // The label string is read as HTML, so markup in the required-label resource is
            // rendered rather than shown literally.
            tvConclude.setText(Html.fromHtml(getResources().getString(R.string.detail_rate_conclude_required)));
            // Statuses 7 and 5 replace the criterion list with the weighted point-input list;
            // every other status keeps the criterion list.
            if (entity.getStatus() == 7 || entity.getStatus() == 5) {
                viewInputPoint.setVisibility(View.VISIBLE);
                rcvData.setVisibility(View.GONE);
                initRcvInputPoint();
            } else {
                viewInputPoint.setVisibility(View.GONE);
                rcvData.setVisibility(View.VISIBLE);
            }
            // When the empty conclusion box gains focus in edit mode, it is filled from the
            // criteria answers. Moving the cursor to the end is posted 300 ms later rather than
            // done at once.
            edInputConclude.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (TextUtils.isEmpty(edInputConclude.getText()) && isEdit) {
                            isEditConclusion = false;
                            bindTextConclude();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    edInputConclude.setSelection(edInputConclude.getText().length());
                                }
                            }, 300);
                        }
                    }
                }
            });
            // The container is disabled so it does not respond to input itself.
            frmContainer.setEnabled(false);
            // The toolbar's right text shows only when it has content.
            toolbar.tvRight.setVisibility(TextUtils.isEmpty(toolbar.tvRight.getText()) ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the conclusion from items flagged fillConclude that have a score, a pass value or
     * text. Each entry is "- content: ", then "4/5, " for a score, the pass or fail label and ". "
     * for a pass value, then the text, prefixed by the reason label when a pass value exists.
     * Example: score "4", pass true, text "ok" give "- Skills: 4/5, " + pass label + ". " + reason
     * label + "ok". An entry with text only gives "- Skills: ok".
     */
    private void bindTextConclude() {
        try {
            StringBuilder strBuilder = new StringBuilder();
            for (EvaluationContentsEntity item : adapter.getEvaluationContentsEntities()) {
                if (item.getFillConclude() != null && item.getFillConclude()) {
                    if (item.getScore() != null || item.getPass() != null || !TextUtils.isEmpty(MISACommon.getStringData(item.getText()))) {
                        strBuilder.append("- ").append(MISACommon.getStringData(item.getEvaluateContent()));
                        strBuilder.append(": ");
                        if (item.getScore() != null) {
                            strBuilder.append(item.getScore()).append("/5").append(", ");
                        }
                        if (item.getPass() != null) {
                            strBuilder.append(item.getPass() ? "Đạt" : "Không đạt").append(". ");
                        }
                        if (!TextUtils.isEmpty(MISACommon.getStringData(item.getText()))) {
                            if (item.getPass() != null) {
                                strBuilder.append("Lý do: ").append(MISACommon.getStringData(item.getText()));
                            } else {
                                strBuilder.append(MISACommon.getStringData(item.getText()));
                            }
                        }
                        // A blank line follows every entry except the one for the last item of the
                        // whole list. When that last item is skipped, the previous entry still
                        // ends in "\n\n", and the trimming below removes it.
                        if (adapter.getEvaluationContentsEntities().size() > 1 && adapter.getEvaluationContentsEntities().indexOf(item) != (adapter.getEvaluationContentsEntities().size() - 1))
                            strBuilder.append("\n\n");
                        else {
                            strBuilder.append("");
                        }
                    }

                }
            }
            try {
                // Trim trailing line breaks
                if (strBuilder.length() > 1) {
                    // For "A\n\n" the loop cuts twice and leaves "A"; the length check skips text
                    // of one character or less.
                    int i = strBuilder.length() - 1;
                    while (i >= 0 && strBuilder.charAt(i) == '\n') {
                        strBuilder = new StringBuilder(strBuilder.subSequence(0, i));
                        i--;
                    }

                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            edInputConclude.setText(strBuilder.toString());
            // Cleared after setText, because setText fires the watcher and would otherwise mark
            // generated text as edited by the user.
            isEditConclusion = false;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public int getFormID() {
        return R.layout.fragment_detail_rate_candidate;
    }

    @Override
    public IDetailRateCandidatePresenter getPresenter() {
        // Passes the fragment's compositeDisposable so the presenter's subscriptions are collected
        // there.
        return new DetailRateCandidatePresenter(this, compositeDisposable);
    }

    @Override
    public void reloadData() {
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Stores the candidate for the CV flow and fills the header. The title uses the template name
     * when present and otherwise the recruitment title. The CV link is hidden without an
     * attachment id; a missing attachment name is replaced by the id, so the local file name and
     * the web view title have a value.
     */
    @Override
    public void getDetailSuccess(Candidate candidate) {
        try {
            this.candidate = candidate;
            tvFullName.setText(MISACommon.getStringData(candidate.getCandidateName()));
            ivAvatar.setTextAvatar(MISACommon.getStringData(this.candidate.getCandidateName()), this.candidate.getAvatarColor())
                    .setAvatarFromId(this.candidate.getAvatar());
            if (entity.getEvaluationTemplateName() == null) {
                tvInterview.setText(MISACommon.getStringData(entity.getRecruitmentTitle()));
            } else {
                tvInterview.setText(entity.getEvaluationTemplateName());

            }
            if (MISACommon.isNullOrEmpty(this.candidate.getAttachmentCVID())) {
                tvWatchCv.setVisibility(View.GONE);
            } else {
                tvWatchCv.setVisibility(View.VISIBLE);
                if (MISACommon.isNullOrEmpty(this.candidate.getAttachmentCVName())) {
                    this.candidate.setAttachmentCVName(this.candidate.getAttachmentCVID());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Takes the first entry whose evaluation id matches this one, replaces the shared list with
     * its parsed contents and refreshes the criterion adapter, building it if it is missing. The
     * point-input list is rebuilt only if it already exists, that is for statuses 7 and 5. No
     * match leaves the screen unchanged.
     */
    @Override
    public void onLoadListRate(List<DataEvaluationEntity> data) {
        try {
            for (DataEvaluationEntity data1 : data) {
                if (data1.getEvaluationCandidateID() == entity.getEvaluationCandidateID()) {
                    Type type = new TypeToken<ArrayList<EvaluationContentsEntity>>() {
                    }.getType();
                    evaluationContentsEntities = MISACommon.convertJsonToList(data1.getEvaluationContents(), type);
                    if (adapter == null) {
                        setUpRecyclerView();
                    } else {
                        adapter.setEvaluationContentsEntities((ArrayList<EvaluationContentsEntity>) evaluationContentsEntities);
                        adapter.notifyDataSetChanged();
                    }
                    if (inputPointAdapter != null) {
                        initRcvInputPoint();
                    }

                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lets the opener reload before this screen closes.
     */
    @Override
    public void onSuccessDeleteRate() {
        try {
            if (callbackSuccessRate != null)
                callbackSuccessRate.callBackSuccessRate();
            popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessSendRate() {
        try {
            // Hides the loading dialog that sendRate showed before calling the presenter.
            hideDialogLoading();
            if (callbackSuccessRate != null)
                callbackSuccessRate.callBackSuccessRate();
            popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Failure only hides the loading dialog; the entity keeps whatever sendRate already wrote to
     * it.
     */
    @Override
    public void onLoadFail() {
        try {
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onFail() {
        try {
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public String getTrackName() {
        return null;
    }

    private void initRcvInputPoint() {
        try {
            // On each score change, the item's score is stored as a string and the average is
            // recomputed as the sum of score times weight, divided by the sum of all weights.
            // Unscored items add nothing but their weight still counts. Example: weights 2 and 1
            // with scores 4 and none give (8 + 0) / 3, shown as "2.7".
            inputPointAdapter = new InputPointAdapter(evaluationContentsEntities, isEdit, (position, value) -> {
                evaluationContentsEntities.get(position).setScore("" + value);
                int sumWeight = 0;
                double sumPoint = 0;
                for (EvaluationContentsEntity item : evaluationContentsEntities) {
                    sumWeight += item.getWeight();
                    sumPoint += (item.getScore() != null ? (Double.parseDouble(item.getScore()) * item.getWeight()) : 0);
                }
                tvAvgPoint.setText(String.format("%.1f", sumPoint / sumWeight));
            });
            rcvInputPoint.setAdapter(inputPointAdapter);
            rcvInputPoint.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // In edit mode the average starts at "0"; otherwise it shows the saved entity score
            // with one decimal, so "3.25" shows as "3.3" (the format rounds half up and uses the
            // default locale's decimal mark).
            if (isEdit) {
                tvAvgPoint.setText("0");
            } else {
                tvAvgPoint.setText(String.format("%.1f", Double.parseDouble(entity.getScore())));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void setUpRecyclerView() {
        try {
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setHasFixedSize(true);
            // The adapter gets the current shared list and edit flag. The click-send flag stays
            // false until the send button is pressed.
            adapter = new RateDetailAdapter(getContext(), evaluationContentsEntities, isEdit);
            adapter.setIsClickSend(false);
            adapter.setOnClickRatingListener(new RateDetailAdapter.ISuggestClick() {
                @Override
                public void onSuggest(EvaluationContentsEntity entity) {
                    // A suggestion opens SuggestionFragment on top of rlRate; when it finishes,
                    // the list is redrawn so the picked answer shows.
                    addFragment(SuggestionFragment.newInstance(entity, new SuggestionFragment.IDoneInterface() {
                        @Override
                        public void onDone() {
                            adapter.notifyDataSetChanged();
                        }
                    }), true, R.id.rlRate);
                }
            });
            // The adapter calls this when a required answer changes. The conclusion is regenerated
            // only in edit mode, when the user has not changed it and the entity has no saved
            // comment.
            adapter.setCallBackRequire(() -> {
                if (!isEditConclusion && isEdit && ((entity.getComment() == null) || TextUtils.isEmpty(entity.getComment()))) {
                    bindTextConclude();

                }
            });
            adapter.setTouchEditTextEvent(position -> {
            });
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fields are set directly on the new instance, so this must be used instead of the
     * constructor; fragmentGettingStarted reads entity at once.
     */
    public static DetailRateCandidateFragment newInstance(DataEvaluationEntity entity, boolean isEdit, boolean enableButton, CallbackSuccessRate callbackSuccessRate) {
        DetailRateCandidateFragment fragment = new DetailRateCandidateFragment();
        fragment.entity = entity;
        fragment.isEdit = isEdit;
        fragment.enableButton = enableButton;
        fragment.callbackSuccessRate = callbackSuccessRate;
        return fragment;
    }

    /**
     * Sets editability from isEdit. The draft button shows only for statuses 3, 4 and 6. In edit
     * mode a known verdict is repainted and selectButton set; a null verdict leaves the buttons as
     * they are. The send layout shows only in edit mode.
     */
    private void enableByIsEdit() {
        try {
            if (entity.getStatus() == 3 || entity.getStatus() == 4 || entity.getStatus() == 6) {
                btnSendRateDraft.setVisibility(View.VISIBLE);
            } else {
                btnSendRateDraft.setVisibility(View.GONE);
            }
            if (isEdit) {
                if (entity.isIsPass() != null) {
                    lnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                    tvLike.setTextColor(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    ivLike.setColorFilter(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    lnUnActive.setBackgroundResource(!entity.isIsPass() ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
                    tvUnLike.setTextColor(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    ivUnLike.setColorFilter(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    selectButton = entity.isIsPass() ? 1 : 2;
                }
            } else {
                lnSendRate.setEnabled(true);
            }
            lnSendRate.setEnabled(true);
            lnSendRate.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            lnUnActive.setEnabled(isEdit);
            lnActive.setEnabled(isEdit);
            if (isEdit) {
                edInputConclude.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp);
                edInputConclude.setClickable(true);
                edInputConclude.setLongClickable(true);
                edInputConclude.setFocusable(true);
                edInputConclude.setEnabled(true);
                edInputConclude.setFocusableInTouchMode(true);
            } else {
                edInputConclude.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_v2);
                edInputConclude.setClickable(false);
                edInputConclude.setLongClickable(false);
                edInputConclude.setFocusable(false);
            }
            edInputConclude.setAlpha(1f);
            // Loads the saved comment as HTML after turning paragraph ends and newlines into
            // breaks: "<p>Good</p>" becomes "Good<br/>" and shows as "Good" followed by a line
            // break. This setText fires the watcher and sets isEditConclusion.
            edInputConclude.setText(Html.fromHtml(MISACommon.getStringData(entity.getComment())
                    .replace("<p>", "").replace("</p>", "<br/>").replace("\n", "<br/>")));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void initData() {
        try {
            // Only statuses 1, 2 and 5 change anything here. Status 1 hides the criterion list; 2
            // swaps in the non-required conclusion label; 5 hides the list. Statuses 2 and 5 both
            // paint the verdict, with a null verdict drawn like a fail and selectButton set to 2.
            switch (entity.getStatus()) {
                case 1:
                    rcvData.setVisibility(View.GONE);
                    break;
                case 2:
                    tvConclude.setText(getResources().getString(R.string.detail_rate_conclude));
                    lnActive.setBackgroundResource(((entity.isIsPass() != null && entity.isIsPass())) ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                    tvLike.setTextColor((entity.isIsPass() != null && entity.isIsPass()) ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    ivLike.setColorFilter((entity.isIsPass() != null && entity.isIsPass()) ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    lnUnActive.setBackgroundResource((entity.isIsPass() != null && entity.isIsPass()) ? R.drawable.bg_border_unlike : R.drawable.bg_border_like_red);
                    tvUnLike.setTextColor((entity.isIsPass() != null && entity.isIsPass()) ? getResources().getColor(R.color.textGray) : getResources().getColor(R.color.colorBaseWhite));
                    ivUnLike.setColorFilter((entity.isIsPass() != null && entity.isIsPass()) ? getResources().getColor(R.color.textGray) : getResources().getColor(R.color.colorBaseWhite));
                    selectButton = entity.isIsPass() != null && entity.isIsPass() ? 1 : 2;
                    break;
                case 5:
                    rcvData.setVisibility(View.GONE);
                    lnActive.setBackgroundResource(entity.isIsPass() == null || !entity.isIsPass() ? R.drawable.bg_border_unlike : R.drawable.bg_border_like);
                    tvLike.setTextColor((entity.isIsPass() != null && entity.isIsPass()) ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    ivLike.setColorFilter((entity.isIsPass() != null && entity.isIsPass()) ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                    lnUnActive.setBackgroundResource((entity.isIsPass() != null && entity.isIsPass()) ? R.drawable.bg_border_unlike : R.drawable.bg_border_like_red);
                    tvUnLike.setTextColor((entity.isIsPass() != null && entity.isIsPass()) ? getResources().getColor(R.color.textGray) : getResources().getColor(R.color.colorBaseWhite));
                    ivUnLike.setColorFilter((entity.isIsPass() != null && entity.isIsPass()) ? getResources().getColor(R.color.textGray) : getResources().getColor(R.color.colorBaseWhite));
                    selectButton = entity.isIsPass() != null && entity.isIsPass() ? 1 : 2;
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Verdict clicks write the verdict to the entity and repaint both buttons. Send validates
     * first, while draft sends without validation. The CV link first checks the network.
     */
    @OnClick({R.id.lnActive, R.id.lnUnActive, R.id.btnSendRate, R.id.tvWatchCv, R.id.rlRate, R.id.btnSendRateDraft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnActive:
                entity.setIsPass(true);
                lnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                tvLike.setTextColor(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                ivLike.setColorFilter(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                lnUnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_unlike : R.drawable.bg_border_like_red);
                tvUnLike.setTextColor(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                ivUnLike.setColorFilter(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                selectButton = 1;
                break;
            case R.id.lnUnActive:
                entity.setIsPass(false);
                lnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                tvLike.setTextColor(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                ivLike.setColorFilter(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                lnUnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_unlike : R.drawable.bg_border_like_red);
                tvUnLike.setTextColor(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                ivUnLike.setColorFilter(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                selectButton = 2;
                break;
            case R.id.btnSendRate:
                isDraft = false;
                // The adapter is told that send was pressed before validation runs, so the refresh
                // in notifyItemNotFill draws with that flag set.
                adapter.setIsClickSend(true);
                //Kiem tra validate
                if (validateSendRate()) {
                    //Gui va cap nhat du lieu
                    sendRate();
                } else {
                    // On failure, warnings are marked first, then scrollError uses those marks to
                    // find where to scroll.
                    notifyItemNotFill();
                    scrollError();
                }
                break;
            case R.id.btnSendRateDraft:
                isDraft = true;
                sendRate();
                break;
            case R.id.tvWatchCv:
                if (ContextCommon.checkNetworkWithToast(requireContext())) {
                    watchCV();
                }
                break;
        }
    }

    /**
     * Scrolls to the first item marked with a warning whose view holder is found by adapter
     * position or, failing that, by layout position. If no such holder is found and the conclusion
     * is blank or the verdict missing, it scrolls to the bottom, where those fields are.
     */
    private void scrollError() {
        try {
            for (EvaluationContentsEntity item : adapter.getEvaluationContentsEntities()) {
                if (item.isShowWarning) {
                    RecyclerView.ViewHolder holder = rcvData.findViewHolderForAdapterPosition(item.position);
                    if (holder != null) {
                        nested.smoothScrollTo(0, getDistanceToScroll(holder.itemView));
                        return;
                    } else {
                        holder = rcvData.findViewHolderForLayoutPosition(item.position);
                        if (holder != null) {
                            nested.smoothScrollTo(0, getDistanceToScroll(holder.itemView));
                            return;
                        }
                    }
                }
            }
            if (edInputConclude.getText().toString().trim().isEmpty() || entity.isIsPass() == null) {
                nested.fullScroll(View.FOCUS_DOWN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the target's top to the tops of its parents until the nested scroll view is reached,
     * checking at most eleven parents. Example: an item at top 120 in a RecyclerView at top 400,
     * whose parent sits at top 0 inside the scroll view, gives 120 + 400 + 0 = 520. A parent that
     * is not a View makes the cast throw, and the method returns 0.
     */
    private int getDistanceToScroll(View target) {
        try {
            int distanceToScroll = 0;
            distanceToScroll += target.getTop();
            ViewParent temp = target.getParent();
            int count = 0;
            while (count <= 10) {
                if (((View) temp).getId() == R.id.nested) {
                    break;
                }
                distanceToScroll += ((View) temp).getTop();
                temp = temp.getParent();
                count++;
            }
            return distanceToScroll;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return 0;
        }
    }

    /**
     * Recomputes each item's warning with the same rules as validateSendRate. Required items need
     * a pass value when ratingPass is on; type 2 needs text and a positive score; type 3 needs a
     * positive score; other types need text. Then it paints the conclusion and verdict errors.
     */
    private void notifyItemNotFill() {
        try {
            if (adapter.getEvaluationContentsEntities() != null)
                for (EvaluationContentsEntity item : adapter.getEvaluationContentsEntities()) {
                    String txt = item.getText() != null ? item.getText() : "";
                    String score = item.getScore() != null ? item.getScore() : "";
                    item.setShowWarning(false);
                    if (item.getIsRequired()) {
                        if (item.getRatingPass() != null && item.getRatingPass() && item.getPass() == null) {
                            item.setShowWarning(true);
                        }

                        if (item.getEvaluateQuestionType() == 2) {
                            if (txt.isEmpty() || score.isEmpty() || Double.parseDouble(score) <= 0) {
                                item.setShowWarning(true);
                            }
                        } else if (item.getEvaluateQuestionType() == 3) {
                            if (score.isEmpty() || Double.parseDouble(score) <= 0) {
                                item.setShowWarning(true);
                            }
                        } else if (txt.isEmpty()) {
                            item.setShowWarning(true);
                        }
                    }
                }
            Integer position = null;
            for (EvaluationContentsEntity item : adapter.getEvaluationContentsEntities()) {
                if (item.getShowWarning()) {
                    position = adapter.getEvaluationContentsEntities().indexOf(item);
                    break;
                }
            }
            // With a warned item, the list is redrawn and a blank conclusion turns red, and the
            // verdict block below still runs. Without one, a blank conclusion or a missing verdict
            // is painted and the method returns early.
            if (position != null) {
                adapter.notifyDataSetChanged();
                if (edInputConclude.getText().toString().trim().isEmpty()) {
                    edInputConclude.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_red_stoke);
                }
            } else {
                if (edInputConclude.getText().toString().trim().isEmpty()) {
                    edInputConclude.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_red_stoke);
                    return;
                } else {
                    if (entity.isIsPass() == null) {
                        lnActive.setBackgroundResource(R.drawable.bg_border_unlike_stoke_red);
                        lnUnActive.setBackgroundResource(R.drawable.bg_border_unlike_stoke_red);
                        return;
                    }
                }
            }
            if (entity.isIsPass() == null) {
                lnActive.setBackgroundResource(R.drawable.bg_border_unlike_stoke_red);
                lnUnActive.setBackgroundResource(R.drawable.bg_border_unlike_stoke_red);
            } else {
                lnActive.setBackgroundResource(entity.isIsPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                tvLike.setTextColor(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                ivLike.setColorFilter(entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                lnUnActive.setBackgroundResource(!entity.isIsPass() ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
                tvUnLike.setTextColor(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
                ivUnLike.setColorFilter(!entity.isIsPass() ? getResources().getColor(R.color.colorBaseWhite) : getResources().getColor(R.color.textGray));
            }
        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns false at the first failing required item, using the rules in notifyItemNotFill, then
     * requires a non-blank conclusion and a chosen verdict. For type 3 with no score, parsing the
     * empty string throws and the catch returns false.
     */
    private boolean validateSendRate() {
        try {
            if (adapter.getEvaluationContentsEntities() != null)
                for (EvaluationContentsEntity item : adapter.getEvaluationContentsEntities()) {
                    String txt = item.getText() != null ? item.getText() : "";
                    String score = item.getScore() != null ? item.getScore() : "";
                    if (item.getIsRequired()) {
                        if (item.getRatingPass() != null && item.getRatingPass() && item.getPass() == null) {
                            return false;
                        }
                        if (item.getEvaluateQuestionType() == 2) {
                            if (txt.isEmpty() || score.isEmpty() || Double.parseDouble(score) <= 0) {
                                return false;
                            }
                        } else if (item.getEvaluateQuestionType() == 3) {
                            if (Double.parseDouble(score) <= 0) {
                                return false;
                            }
                        } else if (txt.isEmpty()) {
                            return false;
                        }
                    }
                }
            if (edInputConclude.getText().toString().trim().isEmpty()) {
                return false;
            }

            return entity.isIsPass() != null;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
    }


    /**
     * Copies the trimmed conclusion and the serialized items onto the entity, then picks the
     * status: a draft gets 3, statuses 7 and 5 become 5, status 1 stays 1, and any other becomes
     * 2.
     */
    private void sendRate() {
        try {
            String content = edInputConclude.getText().toString().trim();
            entity.setComment(content);
            entity.setEvaluationContents(new Gson().toJson(adapter.getEvaluationContentsEntities()));
            if (isDraft) {
                entity.setStatus(3);
            } else {
                if (entity.getStatus() == 7 || entity.getStatus() == 5) {
                    entity.setStatus(5);
                } else {
                    if (entity.getStatus() == 1) {
                        entity.setStatus(1);
                    } else {
                        entity.setStatus(2);
                    }
                }
            }
            entity.setEvaluateTemplateScript("");
            // The score is the sum of all item scores divided by the count of positive scores.
            // Scores "4", "0" and "2" give 6 / 2 = "3.0". A sum of zero or less is stored as is,
            // for example "0.0". An empty or null item list leaves the score unchanged.
            double sum = 0;
            int count = 0;
            if (adapter.getEvaluationContentsEntities() != null && !adapter.getEvaluationContentsEntities().isEmpty()) {
                for (EvaluationContentsEntity item : adapter.getEvaluationContentsEntities()) {
                    if (item.getScore() != null) {
                        sum = sum + Double.parseDouble(item.getScore());
                        if (Double.parseDouble(item.getScore()) > 0) {
                            count++;
                        }
                    }
                }
                entity.setHaveRatingStar(sum > 0);
                if (sum <= 0) {
                    entity.setScore(String.valueOf(sum));
                } else {
                    entity.setScore(String.valueOf(sum / count));
                }
            }
            // The loading dialog shown here is hidden by onSuccessSendRate, onFail or onLoadFail.
            showDiloagLoading();
            // isAdd takes precedence: an added evaluation is sent with state 1 even when isEdit is
            // true; an edit of an existing one gets state 2.
            if (isAdd) {
                entity.setState(1);
            } else if (isEdit) {
                entity.setState(2);
            } else {
                entity.setState(1);
            }
            presenter.insertCandidateEvaluation(entity);

        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach. The two calls must stay paired,
        // because unregistering a receiver that is not registered throws.
        requireContext().registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Requests the CV file id on the io scheduler and handles the answer on the main thread. The
     * URL is the service base plus the download path and the returned id. The "pdf" check looks at
     * the whole lowercased URL, including that id. PDFs are downloaded into dirPath with the
     * session header read from the cache and opened when done; anything else opens in
     * DocumentWebViewActivity. The subscription goes into compositeDisposable.
     */
    private void callServiceGetCV() {
        try {
            Disposable disposable = ServiceRetrofit.newInstance()
                    .getCVInfo(candidate.getCandidateID())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                                if (response.isSuccess()) {
                                    hideDialogLoading();
                                    String url = MisaService.Service + "/APIS/RecruitmentAPI/api/download/file/3/" + response.getData() + "/?temp=";
                                    if (url.toLowerCase().contains("pdf")) {
                                        String localFileName = getLocalCVName();
                                        PRDownloader.download(url, dirPath, localFileName)
                                                .setHeader("x-sessionid", MISACache.getInstance().getStringDecrypt("COOKIE"))
                                                .build()
                                                .setOnStartOrResumeListener(() -> {
                                                })
                                                .setOnPauseListener(() -> {
                                                })
                                                .setOnCancelListener(() -> {
                                                })
                                                .setOnProgressListener(progress -> {
                                                }).start(new OnDownloadListener() {
                                            @Override
                                            public void onDownloadComplete() {
                                                hideDialogLoading();
                                                File resultFile = new File(dirPath + "/" + localFileName);
                                                Intent intentViewFile = MISACommon.getIntentViewFile(getContext(), resultFile);
                                                startActivity(intentViewFile);
                                            }

                                            @Override
                                            public void onError(com.downloader.Error error) {
                                                hideDialogLoading();
                                                showToastError(getString(R.string.download_error));
                                            }
                                        });

                                    } else {
                                        Intent intent = new Intent(getActivity(), DocumentWebViewActivity.class);
                                        intent.putExtra("FILE_URL", url);
                                        intent.putExtra("FILE_NAME", candidate.getAttachmentCVName());
                                        startActivity(intent);
                                    }
                                } else {
                                    ContextCommon.showToastError(getContext(), getString(R.string.ApplicationError), 0);
                                }
                            }, throwable

                            -> ContextCommon.showToastError(getContext(), getString(R.string.ApplicationError), 0));

            compositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * File.getName keeps only the last path segment, so "docs/cv.pdf" becomes "cv.pdf" and the
     * download stays directly in dirPath. An empty name, "." or ".." falls back to the random
     * cvName.
     */
    private String getLocalCVName() {
        String name = new File(MISACommon.getStringData(candidate.getAttachmentCVName())).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return cvName;
        }
        return name;
    }

    /**
     * On API 33 and up, the three media permissions are requested only when all three are denied;
     * any one granted goes straight to the fetch. Older versions check READ_EXTERNAL_STORAGE.
     * Requests use code 100, which onRequestPermissionsResult turns into a fetch whatever the
     * grant results.
     */
    private void watchCV() {
        try {
            if (getContext() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        if (getActivity() != null) {
                            requestPermissions(new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.READ_MEDIA_AUDIO
                            }, 100);
                        }
                    } else {
                        callServiceGetCV();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        callServiceGetCV();
                    } else {
                        if (getActivity() != null) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }
            }
        } catch (Exception e1) {
            try {
                e1.printStackTrace();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Handles DownloadManager completion broadcasts. It looks up the download by its id, which
     * defaults to 0 when the extra is missing, and expects the file in the public Downloads folder
     * under getLocalCVName. On success it opens the file if present; otherwise it shows a toast
     * for failure, a missing viewer or a missing file.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideDialogLoading();
            File file = Environment.getExternalStorageDirectory();
            File fileComeback = new File(file + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getLocalCVName());

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
            DownloadManager manager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor c = manager.query(query);
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                // The status is read only when the cursor has rows; the cursor is closed
                // afterwards whether or not a row was found.
                if (c.getCount() > 0) {
                    int status = c.getInt(columnIndex);
                    long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    if (status != DownloadManager.STATUS_SUCCESSFUL) {
                        showToastError(getString(R.string.download_error));
                    } else {
                        if (FileUtils.isFileExist(fileComeback)) {
                            try {
                                Intent viewFileIntent = MISACommon.getIntentViewFile(requireContext(), fileComeback);
                                startActivity(viewFileIntent);
                            } catch (Exception e) {
                                showToastError(getString(R.string.no_viewer_for_file));
                                MISACommon.handleException(e);
                            }
                        } else {
                            showToastError(getString(R.string.download_complete_cv));
                        }
                    }
                }
            }
            c.close();
            Log.e("path", fileComeback.getAbsolutePath());
        }
    };


    @Override
    public void onDestroyView() {
        // After unbind the bound view fields must not be used again, so view callbacks that come
        // later would touch released references.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        // Unregistered before super runs, while requireContext still returns the context that
        // onAttach registered with.
        requireContext().unregisterReceiver(onComplete);
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes 100 and 1995 start the CV fetch; other codes only reach super.
        switch (requestCode) {
            case 100:
            case 1995:
                callServiceGetCV();
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Must be called before a send to take effect, since sendRate reads isAdd when it sets the
     * state.
     */
    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
