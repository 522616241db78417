/*
 * Shows a candidate's profile in a fragment: the attached CV, apply history, tags, contact details
 * and education. The candidate comes as JSON from the arguments or from a CandidateLoadingEvent on
 * EventBus, and setData binds it once fragmentGettingStarted has set isStarted. Pull-to-refresh
 * and reloadData post a loading event, and the handler binds only the event that ends loading. Tag
 * edits from another screen arrive as CandidateAddTagEvent, change detailEntity.ListTags, and are
 * redrawn in onResume. Tapping the CV row checks network and storage permissions, asks the service
 * for the file id, and opens the file in a PDF preview or a document web view.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.FileUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.DataCVResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateAddTagEvent;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateApplyHistoryEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.enums.RecruitmentDetailStatusEnum;
import vn.com.cyretro.amisrecuitment.event.CandidateLoadingEvent;
import vn.com.cyretro.amisrecuitment.service.APIService;
import vn.com.cyretro.amisrecuitment.service.MisaService;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.DocumentWebViewActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters.ApplyHistoryAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters.ItemViewTag;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.previewcv.PreviewCvActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags.AddTagFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;

/**
 * The fragment holds no presenter and calls the CV service itself; the bound views are filled by
 * setData and its helpers.
 */
public class CandidateProfileFragment extends BaseFragment {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDocumentType)
    TextView tvDocumentType;
    @BindView(R.id.tvApplyPlatform)
    TextView tvApplyPlatform;
    @BindView(R.id.rlProfile)
    RelativeLayout rlProfile;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.tvTitleTags)
    TextView tvTitleTags;
    @BindView(R.id.tvTitleInfo)
    TextView tvTitleInfo;
    @BindView(R.id.ivPhone)
    AppCompatImageView ivPhone;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.rlPhone)
    RelativeLayout rlPhone;
    @BindView(R.id.ivZalo)
    AppCompatImageView ivZalo;
    @BindView(R.id.ivLinkZalo)
    AppCompatImageView ivLinkZalo;
    @BindView(R.id.tvZalo)
    TextView tvZalo;
    @BindView(R.id.rlZalo)
    RelativeLayout rlZalo;
    @BindView(R.id.ivSkype)
    AppCompatImageView ivSkype;
    @BindView(R.id.ivVideoSkype)
    AppCompatImageView ivVideoSkype;
    @BindView(R.id.tvSkype)
    TextView tvSkype;
    @BindView(R.id.rlSkype)
    RelativeLayout rlSkype;
    @BindView(R.id.ivEmail)
    AppCompatImageView ivEmail;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.rlEmail)
    RelativeLayout rlEmail;
    @BindView(R.id.ivAddress)
    AppCompatImageView ivAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.ivFaceBook)
    AppCompatImageView ivFaceBook;
    @BindView(R.id.tvFaceBook)
    TextView tvFaceBook;
    @BindView(R.id.rlFacebook)
    RelativeLayout rlFacebook;
    @BindView(R.id.ivLink)
    AppCompatImageView ivLink;
    @BindView(R.id.tvAcademicLevel)
    TextView tvAcademicLevel;
    @BindView(R.id.tvDegreeTraining)
    TextView tvDegreeTraining;
    @BindView(R.id.lnDegreeTraining)
    LinearLayout lnDegreeTraining;
    @BindView(R.id.tvTrainingPlaces)
    TextView tvTrainingPlaces;
    @BindView(R.id.lnTrainingPlaces)
    LinearLayout lnTrainingPlaces;
    @BindView(R.id.tvSpecialized)
    TextView tvSpecialized;
    @BindView(R.id.lnSpecialized)
    LinearLayout lnSpecialized;
    @BindView(R.id.tvTheCompanyWorkedBefore)
    TextView tvTheCompanyWorkedBefore;
    @BindView(R.id.lnTheCompanyWorkedBefore)
    LinearLayout lnTheCompanyWorkedBefore;
    /**
     * Key for the candidate JSON that newInstance writes and getDataBundle reads back.
     */
    static String EXTRA_DETAIL = "EXTRA_DETAIL";
    /**
     * The profile being shown: it is set from the arguments, replaced by each finished
     * CandidateLoadingEvent, and its ListTags is changed in place by onAddTag.
     */
    public CandidateDetailEntity detailEntity;
    private ApplyHistoryAdapter historyAdapter;
    @BindView(R.id.flTag)
    FlexboxLayout flTag;
    /**
     * Set by onAddTag so that onResume redraws the tag chips after the tag screen closes.
     */
    public boolean isShouldBindTag = false;
    @BindView(R.id.swRefreshLayout)
    SwipeRefreshLayout swRefreshLayout;
    private static String dirPath;
    /**
     * Request code for the storage and media permission prompts in onClick;
     * onRequestPermissionsResult matches on it.
     */
    public static final int REQUEST_DOWNLOAD = 1995;
    /**
     * Handles every DownloadManager completion broadcast while registered, so it queries the
     * download by the id in the intent instead of assuming it was this fragment's download.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The loading dialog is dismissed first, so it closes even when the cursor finds no
            // row.
            hideDialogLoading();
            File path = Environment.getExternalStorageDirectory();
            // Expected path is the public Download folder plus the attachment name, for example
            // ".../Download/cv.pdf" for a file named "cv.pdf".
            final File file = new File(path + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + detailEntity.Candidate.getAttachmentCVName());

            DownloadManager.Query query = new DownloadManager.Query();
            // If the extra is missing the id defaults to 0, and the query then normally returns no
            // row, so no toast is shown.
            query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
            Cursor c = ((DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE)).query(query);
            // Only the first row is read; a filter by one id matches at most one download.
            if (c.moveToFirst() && c.getCount() > 0) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                long lastDownload = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // A successful status alone is not enough: the file must also exist at the
                // expected path before a viewer is launched.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    if (FileUtils.isFileExist(file)) {
                        try {
                            // Building the view intent or starting it can throw when no app
                            // handles the file type, which is reported as "no viewer".
                            Intent startFileManagerIntent = MISACommon.getIntentViewFile(requireContext(), file);
                            startActivity(startFileManagerIntent);
                        } catch (Exception ex) {
                            showToastError(getString(R.string.no_viewer_for_file));
                            MISACommon.handleException(ex);
                        }

                    } else {
                        showToastError(getString(R.string.download_complete_cv));
                    }
                } else {
                    showToastError(getString(R.string.download_error));
                }
            }
            // The cursor is closed on every path through the block, including when it had no rows.
            c.close();
            Log.e("path", file.getAbsolutePath());
        }
    };

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    /**
     * The entity is stored as a JSON string, so the fragment can be recreated from its arguments;
     * with null no arguments are set, and detailEntity stays null until a CandidateLoadingEvent
     * brings one.
     */
    public static CandidateProfileFragment newInstance(@Nullable CandidateDetailEntity detailEntity) {
        CandidateProfileFragment candidateProfileFragment = new CandidateProfileFragment();
        if (detailEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_DETAIL, new Gson().toJson(detailEntity));
            candidateProfileFragment.setArguments(bundle);
        }
        return candidateProfileFragment;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_candidate_profile;
    }

    /**
     * Registers for EventBus events and download-complete broadcasts as soon as the fragment is
     * attached; onDestroyView undoes both.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
        requireContext().registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            // The check stops a second registration after onAttach; it only re-registers both
            // listeners when onDestroyView has removed them and the view is being rebuilt.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
                requireContext().registerReceiver(onComplete,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
            // The bundle must be read before setData(null) below, because that call binds whatever
            // detailEntity holds.
            getDataBundle();
            dirPath = MISACommon.getRootDirPath(getContext());
            // The adapter must exist before setData calls historyAdapter.setNewData.
            initView();
            PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                    .setDatabaseEnabled(true)
                    .build();
            // PRDownloader is set up with its database enabled so that it keeps download state
            // between runs.
            PRDownloader.initialize(getContext(), config);
            // Setting isStarted before setData(null) lets a candidate that came by event before
            // the views existed, and was only stored, be bound now.
            isStarted = true;
            setData(null);
            swRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            // A swipe asks for a reload by posting a loading event; onLoadingSuccess ignores that
            // event and stops the spinner when the event with isLoading false arrives.
            swRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    EventBus.getDefault().post(new CandidateLoadingEvent(true));
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }


    }

    /**
     * Lấy dữ liệu bundle
     */
    private void getDataBundle() {
        if (getArguments() != null) {
            // The default of an empty string sends the missing-key case into the same empty check,
            // so detailEntity is left untouched.
            String data = getArguments().getString(EXTRA_DETAIL, "");
            if (!MISACommon.isNullOrEmpty(data)) {
                detailEntity = new Gson().fromJson(data, CandidateDetailEntity.class);
            }
        }
    }

    /**
     * Khởi tạo view
     */
    private void initView() {
        historyAdapter = new ApplyHistoryAdapter(getContext());
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.setAdapter(historyAdapter);
        rvHistory.setHasFixedSize(true);
    }


    @Override
    public void reloadData() {
        // Posts the same loading request as a swipe refresh.
        EventBus.getDefault().post(new CandidateLoadingEvent(true));
    }

    /**
     * Becomes true only in fragmentGettingStarted; until then setData stores an event's entity but
     * does not touch any view.
     */
    private boolean isStarted = false;

    /**
     * Set dữ liệu
     */
    private void setData(@Nullable CandidateLoadingEvent event) {
        try {
            // The event's entity replaces detailEntity even when binding is skipped below, so the
            // latest data is kept for the first bind.
            if (event != null)
                detailEntity = event.candidateDetailEntity;
            if (!isStarted) return;
            if (detailEntity == null) return;
            lnContent.setVisibility(View.VISIBLE);
            ArrayList<CandidateApplyHistoryEntity> list = new ArrayList<>();
            // Entries with status MOVED are left out of the history list; every other entry is
            // shown.
            for (CandidateApplyHistoryEntity historyEntity : detailEntity.ListRecruitmentDetails) {
                if (historyEntity.Status != RecruitmentDetailStatusEnum.MOVED.codeInt) {
                    // IsEmployee is true for "true" or "1" in any case (for example "TRUE"), false
                    // for any other value such as "0", and left unchanged when the candidate or
                    // its employee value is null.
                    if (detailEntity.Candidate != null && detailEntity.Candidate.getEmployee() != null)
                        historyEntity.IsEmployee = detailEntity.Candidate.getEmployee().equalsIgnoreCase("true") || detailEntity.Candidate.getEmployee().equalsIgnoreCase("1");
                    list.add(historyEntity);
                }
            }
            historyAdapter.setNewData(list);
            // Tags are bound before the candidate null check, so they show even when the candidate
            // part is missing.
            bindTags();
            Candidate candidate = detailEntity.Candidate;
            // Without a candidate the rest of the bind stops here, and the CV, contact and
            // education views keep their earlier state.
            if (candidate == null) return;
            // The CV row appears only when an attachment id exists; the name alone is not enough.
            if (MISACommon.isNullOrEmpty(candidate.getAttachmentCVID())) {
                rlProfile.setVisibility(View.GONE);
            } else {
//                 Bind dấu hiệu cho hồ sơ
                rlProfile.setVisibility(View.VISIBLE);
                if (MISACommon.isNullOrEmpty(candidate.getAttachmentCVName())) {
                    tvName.setVisibility(View.GONE);
                    // An empty name is replaced in the entity by the id, so the extension below
                    // and the name check in onClick use the id instead.
                    candidate.setAttachmentCVName(candidate.getAttachmentCVID());
                } else {
                    tvName.setText(candidate.getAttachmentCVName());
                }
                // getExtensionFile returns "" when the name has no dot, so the type label can be
                // blank.
                tvDocumentType.setText(getExtensionFile(candidate.getAttachmentCVName()));
                if (MISACommon.isNullOrEmpty(candidate.getChannelName())) {
                    tvApplyPlatform.setVisibility(View.GONE);
                } else {
                    String channelNameTemplate = getString(R.string.channel_name_template);
                    SpannableStringBuilder nameBuilder = new SpannableStringBuilder(channelNameTemplate + ' ' + candidate.getChannelName());
                    // Only the channel name is coloured: for a template of 6 characters the span
                    // runs from 6 to the end, covering the space and the name.
                    nameBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorBaseBlack)), channelNameTemplate.length(), nameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvApplyPlatform.setText(nameBuilder);
                }
            }


//            Bind thông tin
            if (MISACommon.isNullOrEmpty(candidate.getFacebook()) && MISACommon.isNullOrEmpty(candidate.getMobile()) && MISACommon.isNullOrEmpty(candidate.getEmail()) && MISACommon.isNullOrEmpty(candidate.getAddress()) && MISACommon.isNullOrEmpty(candidate.getSkype()) && MISACommon.isNullOrEmpty(candidate.getSkypeLive()) && MISACommon.isNullOrEmpty(candidate.getZalo())) {
                // Reached only when all seven contact values are empty, getSkypeLive included;
                // then the section title and every contact row are hidden.
                tvTitleInfo.setVisibility(View.GONE);
                rlPhone.setVisibility(View.GONE);
                rlZalo.setVisibility(View.GONE);
                rlSkype.setVisibility(View.GONE);
                rlEmail.setVisibility(View.GONE);
                rlAddress.setVisibility(View.GONE);
                rlFacebook.setVisibility(View.GONE);
            } else {
                tvTitleInfo.setVisibility(View.VISIBLE);

                // Bind phone
                if (MISACommon.isNullOrEmpty(candidate.getMobile())) {
                    rlPhone.setVisibility(View.GONE);
                } else {
                    rlPhone.setVisibility(View.VISIBLE);
                    tvPhoneNumber.setText(candidate.getMobile());
                }

                // bind zalo
                if (MISACommon.isNullOrEmpty(candidate.getZalo())) {
                    rlZalo.setVisibility(View.GONE);
                } else {
                    rlZalo.setVisibility(View.VISIBLE);
                    tvZalo.setText(candidate.getZalo());
                    rlZalo.setOnClickListener(view -> {
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://" + "zalo.me" + "/" + candidate.getZalo())));
                    });
                }

                // bind skype
                if (MISACommon.isNullOrEmpty(candidate.getSkype())) {
                    rlSkype.setVisibility(View.GONE);
                } else {
                    rlSkype.setVisibility(View.VISIBLE);
                    tvSkype.setText(candidate.getSkype());
                    // The row shows getSkype, but the link uses getSkypeLive; the value is not
                    // checked here.
                    rlSkype.setOnClickListener(view -> {
                        // isAppInstalled treats a NameNotFoundException as "not installed"; in
                        // that case the store page for the same package is opened.
                        if (isAppInstalled(requireContext(), "com.skype.raider")) {

                            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("skype:" + candidate.getSkypeLive())));
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("market://details?id=com.skype.raider"));
                            startActivity(intent);
                        }
                    });
                }

                // bind email
                if (MISACommon.isNullOrEmpty(candidate.getEmail())) {
                    rlEmail.setVisibility(View.GONE);
                } else {
                    rlEmail.setVisibility(View.VISIBLE);
                    tvEmail.setText(candidate.getEmail());
                }

                // bind address
                if (MISACommon.isNullOrEmpty(candidate.getAddress())) {
                    rlAddress.setVisibility(View.GONE);
                } else {
                    rlAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(candidate.getAddress());
                }

                // bind facebook
                if (MISACommon.isNullOrEmpty(candidate.getFacebook())) {
                    rlFacebook.setVisibility(View.GONE);
                } else {
                    rlFacebook.setVisibility(View.VISIBLE);
                    tvFaceBook.setText(candidate.getFacebook());
                    rlFacebook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The stored value is used as the whole URI, so it must be a full link
                            // for an app to handle it.
                            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(candidate.getFacebook())));
                        }
                    });
                }

            }

            // Chuyên môn và bằng cấp
            if (MISACommon.isNullOrEmpty(candidate.getEducationDegreeName()) && MISACommon.isNullOrEmpty(candidate.getEducationPlaceName()) && MISACommon.isNullOrEmpty(candidate.getEducationMajorName()) && MISACommon.isNullOrEmpty(candidate.getWorkPlaceRecent())) {
                // All four education fields are empty here, so the section heading and its four
                // rows are hidden together.
                lnDegreeTraining.setVisibility(View.GONE);
                lnTrainingPlaces.setVisibility(View.GONE);
                lnSpecialized.setVisibility(View.GONE);
                tvAcademicLevel.setVisibility(View.GONE);
                lnTheCompanyWorkedBefore.setVisibility(View.GONE);
            } else {
                // The heading shows when at least one of the four fields has a value, and each row
                // then shows or hides by its own value.
                tvAcademicLevel.setVisibility(View.VISIBLE);
                // Bind bằng cấp
                if (MISACommon.isNullOrEmpty(candidate.getEducationDegreeName())) {
                    lnDegreeTraining.setVisibility(View.GONE);
                } else {
                    lnDegreeTraining.setVisibility(View.VISIBLE);
                    tvDegreeTraining.setText(candidate.getEducationDegreeName());
                }
                // Bind trường đào tạo
                if (MISACommon.isNullOrEmpty(candidate.getEducationPlaceName())) {
                    lnTrainingPlaces.setVisibility(View.GONE);
                } else {
                    lnTrainingPlaces.setVisibility(View.VISIBLE);
                    tvTrainingPlaces.setText(candidate.getEducationPlaceName());
                }
                // Bind chuyên môn
                if (MISACommon.isNullOrEmpty(candidate.getEducationMajorName())) {
                    lnSpecialized.setVisibility(View.GONE);
                } else {
                    lnSpecialized.setVisibility(View.VISIBLE);
                    tvSpecialized.setText(candidate.getEducationMajorName());
                }

                // Bind công ty làm việc trước đây
                if (MISACommon.isNullOrEmpty(candidate.getWorkPlaceRecent())) {
                    lnTheCompanyWorkedBefore.setVisibility(View.GONE);
                } else {
                    lnTheCompanyWorkedBefore.setVisibility(View.VISIBLE);
                    tvTheCompanyWorkedBefore.setText(candidate.getWorkPlaceRecent());
                }
            }


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns true only when the package manager finds the package; a NameNotFoundException gives
     * false, and any other exception is passed on.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo(packageName, 1);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private static boolean isAppEnabled(Context context, String packageName) {
        boolean enabled;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            enabled = info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            enabled = false;
        }
        return enabled;
    }

    @OnClick({R.id.rlEmail, R.id.rlPhone, R.id.rlProfile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlEmail:
                startEmail();
                break;
            case R.id.rlPhone:
                // The phone row is only visible when getMobile is non-empty, so the number passed
                // here comes from the same bound candidate.
                MISACommon.callToNumber(getContext(), detailEntity.Candidate.getMobile());
                break;
            case R.id.rlProfile:
                // Nothing happens without a network; checkNetworkWithToast tells the user itself.
                if (ContextCommon.checkNetworkWithToast(requireContext())) {
                    // setData has already put the id in place of an empty name, so this check
                    // passes whenever a CV id exists.
                    if (!MISACommon.isNullOrEmpty(detailEntity.Candidate.getAttachmentCVName())) {
                        try {
                            if (getContext() != null) {
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // From API 33 the three media permissions replace
                                    // READ_EXTERNAL_STORAGE; a prompt is shown only when all three
                                    // are denied, and any single grant lets the request go ahead.
                                    if (ContextCompat.checkSelfPermission(getContext(), READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                        // requestPermissions is the fragment's own call, so the
                                        // result comes back to onRequestPermissionsResult here.
                                        if (getActivity() != null)
                                            requestPermissions(new String[]{READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO}, REQUEST_DOWNLOAD);
                                    } else {
                                        callServiceGetCV();
                                    }
                                } else {
                                    // Below API 33 the CV request needs READ_EXTERNAL_STORAGE;
                                    // without it the prompt is shown and the request waits for the
                                    // result.
                                    if (ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        callServiceGetCV();
                                    } else {
                                        if (getActivity() != null)
                                            requestPermissions(new  String[]{READ_EXTERNAL_STORAGE}, REQUEST_DOWNLOAD);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void watchCV() {
        try {
            showDiloagLoading();
            showToastSuccess(getString(R.string.download_started));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            callServiceGetCV();
                        } else {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_DOWNLOAD);
                            callServiceGetCV();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void callServiceGetCV() {
        try {
            APIService serviceRetrofit = ServiceRetrofit.newInstance();
            // The request runs on the IO scheduler and both callbacks run on the main thread,
            // where starting an activity and showing a toast are allowed.
            Disposable disposable = serviceRetrofit.getCVInfo(detailEntity.Candidate.getCandidateID())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<DataCVResponse>() {
                        @Override
                        public void accept(DataCVResponse dataCVResponse) throws Exception {
                            if (dataCVResponse.isSuccess()) {
                                // The file URL is the service base, a fixed download path and the
                                // id returned in getData.
                                String uri = MisaService.Service + "/APIS/RecruitmentAPI/api/download/file/3/" + dataCVResponse.getData() + "/?temp=false&v=null";
                                // The whole lowercased URL is searched, so "pdf" anywhere in it,
                                // base or returned id, chooses the PDF preview; anything else goes
                                // to the document web view together with the file name.
                                if (uri.toLowerCase().contains("pdf")) {
                                    PreviewCvActivity.start(requireContext(), detailEntity, uri);
                                } else {
                                    Intent intent = new Intent(getActivity(), DocumentWebViewActivity.class);
                                    intent.putExtra("FILE_URL", uri);
                                    intent.putExtra("FILE_NAME", detailEntity.Candidate.getAttachmentCVName());
                                    startActivity(intent);
                                }
                            } else {
                                // A response without success and a failed request both show the
                                // same error toast.
                                ContextCommon.showToastError(getContext(), getString(R.string.ApplicationError), Toast.LENGTH_SHORT);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            ContextCommon.showToastError(getContext(), getString(R.string.ApplicationError), Toast.LENGTH_SHORT);
                        }
                    });

            // The subscription is kept in compositeDisposable with the fragment's other
            // subscriptions.
            compositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns the text after the last dot: "cv.final.pdf" splits into three parts and gives "pdf",
     * ".pdf" gives "pdf", "resume" has one part and gives "", and null or empty gives "".
     */
    private String getExtensionFile(String fileName) {
        if (MISACommon.isNullOrEmpty(fileName)) return "";
        try {
            String[] tempt = fileName.split("\\.");
            if (tempt.length >= 2) {

                return tempt[tempt.length - 1];
            } else {
                return "";
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }


    /**
     * Events with isLoading true are ignored here; only the one that ends loading stops the
     * spinner and binds its entity.
     */
    @Subscribe
    public void onLoadingSuccess(CandidateLoadingEvent event) {
        if (event == null) return;
        if (!event.isLoading) {
            // The view can already be gone when an event arrives, so the spinner is only touched
            // when it exists.
            if (swRefreshLayout != null)
                swRefreshLayout.setRefreshing(false);
            setData(event);
        }
    }


    /**
     * Bind tag
     */
    private void bindTags() {
        // An empty or missing list hides the title and chip area; notifyTag is not called in that
        // case, so old chips stay inside the hidden layout.
        if (ContextCommon.isNullOrEmpty(detailEntity.ListTags)) {
            tvTitleTags.setVisibility(View.GONE);
            flTag.setVisibility(View.GONE);
        } else {
            tvTitleTags.setVisibility(View.VISIBLE);
            flTag.setVisibility(View.VISIBLE);
            notifyTag();
        }
    }

    /**
     * add 1 tag
     */
    public void addTag(CandidateTagEntity entity) {
        try {
            ItemViewTag viewTag = new ItemViewTag(getContext(), entity, tagEntity -> {
                AloneFragmentActivity.with(getContext())
                        .parameters(AddTagFragment.newBundle(detailEntity))
                        .start(AddTagFragment.class);
            });
            flTag.addView(viewTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes only the first chip whose TagID matches; the loop stops right after, so the index
     * and the cached count never see a changed layout.
     */
    public void removeTag(CandidateTagEntity entity) {
        try {
            int len = flTag.getFlexItemCount();
            for (int i = 0; i < len; i++) {
                ItemViewTag viewTag = (ItemViewTag) flTag.getFlexItemAt(i);
                if (viewTag.entity.TagID == entity.TagID) {
                    flTag.removeView(viewTag);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every chip and rebuilds them from ListTags in list order, so repeated calls never
     * leave duplicate chips.
     */
    public void notifyTag() {
        if (detailEntity.ListTags == null || detailEntity.ListTags.size() == 0) return;
        try {
            flTag.removeAllViews();
            for (CandidateTagEntity item : detailEntity.ListTags) {
                addTag(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * description: receive event add tag
     */
    @Subscribe
    public void onAddTag(CandidateAddTagEvent event) {
        if (event == null) return;
        isShouldBindTag = true;
        if (!event.isAddTag) {
            for (CandidateTagEntity viewTag : detailEntity.ListTags) {
                if (viewTag.TagID == event.tagEntity.TagID) {
                    // Returning right after the remove ends the loop before the iterator can see
                    // the changed list, so no concurrent modification error can occur.
                    detailEntity.ListTags.remove(viewTag);
                    return;
                }
            }
        } else {
            if (detailEntity.ListTags == null)
                detailEntity.ListTags = new ArrayList<>();
            // An added tag is appended even if a tag with the same TagID is already present.
            detailEntity.ListTags.add(event.tagEntity);
        }

    }

    @Override
    public void onDestroyView() {

        // Removes both listeners that onAttach or fragmentGettingStarted registered, so events and
        // broadcasts no longer reach a fragment without views.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        try {
            // unregisterReceiver throws when the receiver is not registered; that case is caught
            // and logged instead of crashing.
            requireContext().unregisterReceiver(onComplete);
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults are not read: any result for this request code goes on to the CV request.
        if (requestCode == REQUEST_DOWNLOAD) {
            callServiceGetCV();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the tag screen closes, the chips are rebuilt from the list that onAddTag changed.
        if (isShouldBindTag) {
            bindTags();
        }
    }

    //Start email activity for the candidate
    private void startEmail() {
        // Opens the email composer in new-email mode with the candidate passed as JSON.
        Intent intent = new Intent(getContext(), TypingEmailActivity.class);
        intent.putExtra("PASS_EMAIL_MODE", CommonEnum.SendEmailMode.NewEmail.getValue());
        intent.putExtra("PASS_CANDIDATE", new Gson().toJson(detailEntity.Candidate));
        startActivity(intent);
    }
}
