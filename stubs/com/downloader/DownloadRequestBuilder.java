// Stand-in for PRDownloader's DownloadRequestBuilder (com.downloader): url, target file and request headers.
package com.downloader;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;
    final Map<String, String> headers = new LinkedHashMap<>();

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequestBuilder setHeader(String name, String value) {
        if (name != null && value != null) {
            // A repeated name keeps only its last value here; PRDownloader keeps every value given
            // for a name.
            headers.put(name, value);
        }
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
