// Stand-in for PRDownloader's DownloadRequest (com.downloader): runs one download with OkHttp, callbacks on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Builds one OkHttp request from the builder's url and headers, streams the body into
 * dirPath/fileName through a .part file, and posts every listener call to the main thread.
 */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final DownloadRequestBuilder builder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /**
     * Kept for the callers; this stand-in has no pause.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    /**
     * Told if the OkHttp call is cancelled.
     */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Starts the download in the background and returns its id.
     */
    public int start(OnDownloadListener listener) {
        // Ids come from a process-wide counter, so the same url and file get a new id on each
        // start; PRDownloader derives the id from url, dirPath and fileName instead.
        int id = NEXT_ID.getAndIncrement();
        Request.Builder request;
        try {
            request = new Request.Builder().url(builder.url);
        } catch (IllegalArgumentException e) {
            post(() -> listener.onError(new Error(false, 0, e.getMessage())));
            return id;
        }
        for (Map.Entry<String, String> h : builder.headers.entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        if (onStartOrResumeListener != null) {
            post(onStartOrResumeListener::onStartOrResume);
        }
        PRDownloader.client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled() && onCancelListener != null) {
                    post(onCancelListener::onCancel);
                } else {
                    post(() -> listener.onError(new Error(false, 0, e.getMessage())));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        post(() -> listener.onError(new Error(true, r.code(), r.message())));
                        return;
                    }
                    save(r.body());
                    post(listener::onDownloadComplete);
                } catch (IOException e) {
                    post(() -> listener.onError(new Error(false, 0, e.getMessage())));
                }
            }
        });
        return id;
    }

    /**
     * Writes the body to a temp file and renames it, so a failed download leaves no half file.
     */
    private void save(ResponseBody body) throws IOException {
        File dir = new File(builder.dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File target = new File(dir, builder.fileName);
        File temp = new File(dir, builder.fileName + ".part");
        long total = body.contentLength();
        long done = 0;
        long reported = 0;
        byte[] buffer = new byte[8192];
        // Each start writes the .part file again from byte zero, with no resume of an earlier
        // partial download as PRDownloader offers.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Progress about every 64 KB, not for each chunk.
                if (onProgressListener != null && done - reported >= 65536) {
                    reported = done;
                    Progress progress = new Progress(done, total);
                    post(() -> onProgressListener.onProgress(progress));
                }
            }
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("Cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("Cannot write " + target);
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
