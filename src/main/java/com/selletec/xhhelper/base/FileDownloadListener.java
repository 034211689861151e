/*
 * Callbacks reporting a download's failure, its start with a maximum value, and its progress.
 */
package com.selletec.xhhelper.base;

public interface FileDownloadListener{
    void onFail(String error);
    void onStartDownload(long max);
    void onProgress(int progress);
}
