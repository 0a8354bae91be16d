package com.brisaren.base.upgrade;

/**
 * Progress and end of a download, on the main thread.
 */
public interface DownloadCallback {
    void onProgress(long progress, long totals);

    void onDownloadFinished();

    void onDownloadFailed();
}
