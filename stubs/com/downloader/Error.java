// Stand-in for PRDownloader's Error (com.downloader): why a download failed (HTTP status or I/O problem).
package com.downloader;

public class Error {
    private final boolean serverError;
    private final int responseCode;
    private final String message;

    public Error(boolean serverError, int responseCode, String message) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.message = message;
    }

    public boolean isServerError() {
        return serverError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
