/*
 * Fetches a URL with the shared OkHttp client and streams the body into a file in the app-specific
 * Downloads folder. The request runs asynchronously, and OkHttp calls back off the main thread.
 * Each callback therefore hops back through runOnUiThread, so the listener hears one of its three
 * methods per call.
 */
package com.selletec.xhhelper.utils;

import android.app.Activity;
import android.os.Environment;

import com.selletec.xhhelper.common.HttpClientManager;
import com.selletec.xhhelper.module.activity.kucun.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the app's download folder.
 */
public class DownloadUtils {

    /**
     * Saves url under its last path segment; the listener hears on the main thread: success, fail
     * (the server refused or writing failed) or error (no connection).
     */
    public static void downloadFile(final Activity activity, String url, final DownloadListener listener) {
        final File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                url.substring(url.lastIndexOf("/") + 1));
        Request request = new Request.Builder().url(url).build();
        HttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(listener::downloadError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                if (ok) {
                    // Creates the Downloads folder if it is missing, because FileOutputStream
                    // cannot open a file whose parent does not exist.
                    file.getParentFile().mkdirs();
                    // Both streams close when the try ends; the copy moves 2048 bytes at a time
                    // until read returns -1.
                    try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buf = new byte[2048];
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                    } catch (IOException e) {
                        // A read or write error reports downloadFail instead of success.
                        ok = false;
                    }
                }
                // Closed on both paths to release the connection.
                response.close();
                activity.runOnUiThread(ok ? listener::downloadSuccess : listener::downloadFail);
            }
        });
    }
}
