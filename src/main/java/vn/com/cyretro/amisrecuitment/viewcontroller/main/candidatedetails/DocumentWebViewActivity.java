/*
 * Screen that previews a document in a WebView and can download it. It gets the file URL and
 * display name from intent extras and loads them inside an online embedded document viewer,
 * showing a loading dialog until the page finishes. Tapping download fetches the original file
 * into the app's root directory with PRDownloader, then opens it with an intent built by
 * MISACommon. Tapping back closes the screen.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

public class DocumentWebViewActivity extends BaseActivity {

    @BindView(R.id.ivDownload)
    AppCompatImageView ivDownload;
    @BindView(R.id.frameDetailFile)
    WebView frameDetailFile;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitleFile)
    TextView tvTitleFile;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    /**
     * Raw file URL from the FILE_URL extra. It is used encoded for the preview and unencoded for
     * the download.
     */
    String url;
    String fileName;
    /**
     * Static, so it is shared by every instance. Each start of the screen assigns it again before
     * any download reads it.
     */
    private static String dirPath;


    @Override
    public int getFormID() {
        return R.layout.activity_document_web_view;
    }

    /**
     * PRDownloader is initialized here, before any click can start a download. A missing FILE_URL
     * extra makes toLowerCase throw, which lands in the catch and leaves the page unloaded.
     */
    @Override
    public void activityGettingStarted() {
        try {
            ButterKnife.bind(this);
            dirPath = MISACommon.getRootDirPath(getApplicationContext());
            PRDownloaderConfig prDownloader = PRDownloaderConfig.newBuilder()
                    .setDatabaseEnabled(true)
                    .build();

            PRDownloader.initialize(getApplicationContext(), prDownloader);
            url = getIntent().getStringExtra("FILE_URL");
            fileName = getIntent().getStringExtra("FILE_NAME");
            tvTitleFile.setText(fileName);
            showDiloagLoading();
            String finalUrl;
            // Any URL containing pdf in any case, for example one ending in CV.PDF, goes to the
            // first viewer; all other URLs go to the second. The file URL is encoded so its own
            // query characters stay inside the url parameter.
            if (url.toLowerCase().contains("pdf")) {
                finalUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url);
            } else {
                finalUrl = "https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(url);
            }

            frameDetailFile.getSettings().setJavaScriptEnabled(true);

            // Only the finished-page event is handled, and it closes the dialog opened just above.
            frameDetailFile.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    hideDialogLoading();
                }
            });

            frameDetailFile.loadUrl(finalUrl);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * This screen returns null for its tracking name, presenter and disposable container.
     */
    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }


    /**
     * The progress bar is bound to this handler but has no case in the switch, so tapping it does
     * nothing.
     */
    @OnClick({R.id.ivDownload, R.id.ivBack, R.id.pbLoading})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDownload:
                showDiloagLoading();
                // Saves under dirPath using fileName as given. Only the completion and error
                // listeners act; the start, pause, cancel and progress listeners are empty.
                PRDownloader.download(url, dirPath, fileName)
                        .build()
                        .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                            @Override
                            public void onStartOrResume() {

                            }
                        })
                        .setOnPauseListener(new OnPauseListener() {
                            @Override
                            public void onPause() {

                            }
                        })
                        .setOnCancelListener(new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(Progress progress) {

                            }
                        })
                        .start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {
                                hideDialogLoading();
                                // Rebuilds the saved path by joining the same directory and name
                                // given to the download. For example, a directory ending in files
                                // and the name cv.pdf give files/cv.pdf.
                                File dir = new File(dirPath + "/" + fileName);
                                Intent intent = MISACommon.getIntentViewFile(getApplicationContext(), dir);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(com.downloader.Error error) {
                                hideDialogLoading();
                                showToastError(getString(R.string.download_error));
                            }
                        });
                break;
        }
    }
}
