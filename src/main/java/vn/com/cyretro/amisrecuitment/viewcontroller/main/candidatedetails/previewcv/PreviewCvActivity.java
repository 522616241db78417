/*
 * Shows a candidate's CV as a PDF inside the screen, and lets a permitted user save it to the
 * device and open it in another app. Other screens launch it through start, which packs the CV URL
 * and the candidate (as JSON) into the intent. activityGettingStarted unpacks them, works out the
 * download permission into allowDownload, wires the toolbar and calls getData. getData pulls the
 * whole file into memory and hands the bytes to the PDF viewer, while downloadCv first calls a
 * logging endpoint and only on its reply writes the file to disk with PRDownloader. Both network
 * chains subscribe on the io scheduler, deliver on the main thread and add their Disposable to
 * compositeDisposable.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.previewcv;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.github.barteksc.pdfviewer.PDFView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Response;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseNormalActivity;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.entity.LogDownloadCVParam;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.userinfo.permission.PermissionDetail;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class PreviewCvActivity extends BaseNormalActivity {


    private PDFView pdfView;
    private ProgressBar progressBar;
    /**
     * Starts false and becomes true only when checkRole finds the download marker; downloadCv
     * reads it to gate the toolbar's right action.
     */
    private boolean allowDownload;
    /**
     * Both are filled from intent extras in activityGettingStarted; cvUrl feeds getData and
     * downloadCv, and candidateDetail supplies the toolbar title and the saved file name.
     */
    private String cvUrl;
    private CandidateDetailEntity candidateDetail;

    /**
     * Reads the cached permission JSON stored under "PERMISSION_DETAIL" and sets allowDownload to
     * whether the candidate permission string contains "DownloadCV" as a substring. When that
     * string is null the flag keeps its previous value rather than being reset.
     */
    private void checkRole() {
        String jsonPermission = MISACache.getInstance().getString("PERMISSION_DETAIL");
        PermissionDetail permissionDetail = MISACommon.convertJsonToObject(jsonPermission, PermissionDetail.class);
        String listString = permissionDetail.getCandidate();
        if (listString != null) {
            allowDownload = listString.contains("DownloadCV");
        }
    }


    /**
     * Runs when the toolbar's right action is tapped. Without permission it only shows a toast.
     * Otherwise it shows the loading dialog and posts a log entry. Once the log call emits a
     * response, whatever its status code, it downloads cvUrl into the app's root directory under
     * the candidate's attachment name. The request sends the cached, decrypted session cookie as
     * the x-sessionid header. The loading dialog closes on download success, on download error,
     * and on a failed log call.
     */
    private void downloadCv() {
        if (!allowDownload) {
            ContextCommon.showToastError(this, getString(R.string.no_permission_to_perform), Toast.LENGTH_SHORT);
            return;
        }
        showDiloagLoading();
        ServiceRetrofit.newInstance()
                .logDownloadCV(new LogDownloadCVParam(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(@NonNull Response<ResponseBody> responseBodyResponse) {
                        String dirPath = MISACommon.getRootDirPath(PreviewCvActivity.this);
                        // The download starts only inside onNext, so if the log request errors the
                        // file is never fetched.
                        PRDownloader.download(cvUrl, dirPath, candidateDetail.Candidate.getAttachmentCVName())
                                .setHeader("x-sessionid", MISACache.getInstance().getStringDecrypt("COOKIE"))
                                .build()
                                .setOnPauseListener(() -> {
                                    onDownloadPaused();
                                })
                                .setOnCancelListener(() -> {
                                    onDownloadCancelled();
                                })
                                .setOnProgressListener((com.downloader.Progress progress) -> {
                                    onDownloadProgress(progress);
                                })
                                .start(new OnDownloadListener() {

                                    @Override
                                    public void onDownloadComplete() {
                                        hideDialogLoading();
                                        // Rebuilds the same path given to PRDownloader (dirPath, a
                                        // slash, then the attachment name), so the viewer intent
                                        // opens the file just written.
                                        File cvFile = new File(dirPath + "/" + candidateDetail.Candidate.getAttachmentCVName());
                                        Intent intentViewFile = MISACommon.getIntentViewFile(PreviewCvActivity.this, cvFile);
                                        startActivity(intentViewFile);
                                    }

                                    @Override
                                    public void onError(com.downloader.Error error) {
                                        hideDialogLoading();
                                        ContextCommon.showToastError(PreviewCvActivity.this, getString(R.string.download_error), Toast.LENGTH_SHORT);
                                    }

                                });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideDialogLoading();
                        ContextCommon.showToastError(PreviewCvActivity.this, getString(R.string.download_error), Toast.LENGTH_SHORT);
                    }

                    // Pause, cancel and progress events of the download are ignored
                    private void onDownloadPaused() {
                    }

                    private void onDownloadCancelled() {
                    }

                    private void onDownloadProgress(Progress progress) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The candidate is sent as a JSON string, and activityGettingStarted parses it back under the
     * same "CandidateDetailEntity" key.
     */
    public static void start(Context context, CandidateDetailEntity candidateDetail, String url) {
        Intent starter = new Intent(context, PreviewCvActivity.class);
        starter.putExtra("cvUrl", url);
        starter.putExtra("CandidateDetailEntity", MISACommon.convertObjectToJsonString(candidateDetail));
        context.startActivity(starter);
    }

    @Override
    public void activityGettingStarted() {

        try {
            CustomToolbar ctbToolbar = findViewById(R.id.toolbar);
            pdfView = findViewById(R.id.pdfView);
            progressBar = findViewById(R.id.progress_bar);
            cvUrl = getIntent().getStringExtra("cvUrl");
            candidateDetail = MISACommon.convertJsonToObject(getIntent().getStringExtra("CandidateDetailEntity"), CandidateDetailEntity.class);

            // checkRole runs once right away against whatever permissions are cached. It runs
            // again from the callback passed to getAllPermission, so allowDownload can change
            // after that call reports back.
            ContextCommon.getAllPermission(false, () -> {
                checkRole();
            });

            checkRole();
            ctbToolbar.setTitle(candidateDetail.Candidate.getCandidateName());
            ctbToolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
                @Override
                public void actionClickLeft() {
                    finish();
                }

                @Override
                public void actionClickRight() {
                    downloadCv();
                }

                @Override
                public void actionClickCircle() {

                }

                @Override
                public void actionClickTextRight() {

                }

            });

            getData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    public int getFormID() {
        return R.layout.fragment_preview_cv;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * Loads the CV for in-app viewing. The progress bar stays visible until the PDF finishes
     * loading. Each failure path hides it and shows an ApplicationError toast: a network error, a
     * non-200 code, a null body, an exception while reading the bytes, or a PDF the viewer cannot
     * parse.
     */
    public void getData() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            ServiceRetrofit.newInstance()
                    .download(cvUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            if (compositeDisposable != null) {
                                compositeDisposable.add(d);
                            }
                        }

                        @Override
                        public void onNext(@NonNull Response<ResponseBody> responseBodyResponse) {
                            try {
                                ResponseBody body = responseBodyResponse.body();
                                if (responseBodyResponse.code() == 200 && body != null) {
                                    // bytes() reads the entire response into memory, so the whole
                                    // file must fit in the heap; an IOException here lands in the
                                    // catch below.
                                    byte[] pdfBytes = body.bytes();
                                    pdfView.fromBytes(pdfBytes)
                                            .defaultPage(0)  // default to the first page
                                            .swipeHorizontal(false)  // scroll direction
                                            .onLoad(nbPages -> hideProgressBar(nbPages))
                                            .onError(throwable -> handleLoadError(throwable))  // handle the error
                                            .load();

                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    ContextCommon.showToastError(PreviewCvActivity.this, getString(R.string.ApplicationError), Toast.LENGTH_SHORT);
                                }

                            } catch (Exception e) {
                                progressBar.setVisibility(View.GONE);
                                ContextCommon.showToastError(PreviewCvActivity.this, getString(R.string.ApplicationError), Toast.LENGTH_SHORT);
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            progressBar.setVisibility(View.GONE);
                            ContextCommon.showToastError(PreviewCvActivity.this, getString(R.string.ApplicationError), Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The page count comes from the viewer's onLoad callback and is not used; only the bar is
     * hidden.
     */
    private void hideProgressBar(int nbPages) {
        progressBar.setVisibility(View.GONE);
    }

    private void handleLoadError(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        ContextCommon.showToastError(PreviewCvActivity.this, getString(R.string.ApplicationError), Toast.LENGTH_SHORT);
    }

}
