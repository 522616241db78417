// Stand-in for PRDownloader's OnDownloadListener (com.downloader): told when the file is saved or the download fails.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
