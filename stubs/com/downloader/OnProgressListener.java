// Stand-in for PRDownloader's OnProgressListener (com.downloader): told when bytes arrive.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
