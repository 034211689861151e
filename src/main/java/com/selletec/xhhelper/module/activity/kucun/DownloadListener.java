/*
 * Callback for the three outcomes of a download: success, failure, error.
 */
package com.selletec.xhhelper.module.activity.kucun;

public interface DownloadListener {
    void downloadSuccess();
    void downloadFail();
    void downloadError();
}
