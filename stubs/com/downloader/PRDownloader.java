// Stand-in for PRDownloader (com.downloader): entry point; downloads run on OkHttp (3.14 on the class path).
package com.downloader;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class PRDownloader {
    private static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    private static OkHttpClient client;

    private PRDownloader() {
    }

    /**
     * Keeps the settings; may be called again (each screen does), the client is made once.
     */
    public static synchronized void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        if (downloaderConfig != null) {
            config = downloaderConfig;
        }
        client();
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    static PRDownloaderConfig config() {
        return config;
    }

    /**
     * Download url into dirPath/fileName.
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
