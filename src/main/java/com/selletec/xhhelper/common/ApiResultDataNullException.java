/*
 * Declares a checked exception for a reply that succeeded but carried no data, and nests a small
 * file downloader beside it. The downloader builds its own Retrofit from the given base address,
 * with no client set, so it does not go through ApiServiceManager's shared OkHttpClient. A
 * download streams the body, lets the observer's saveFile write it to disk on an I/O thread, and
 * then hands the saved File to the observer on the Android main thread.
 */
package com.selletec.xhhelper.common;

import com.selletec.xhhelper.base.FileDownLoadObserver;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 返回成功但没有数据; DownloadUtils below downloads a file to a directory.
 */
public class ApiResultDataNullException extends Exception {

    public static class DownloadUtils {

        interface DownloadService {
            @Streaming
            @GET
            Observable<ResponseBody> download(@Url String url);
        }

        private final DownloadService mService;

        public DownloadUtils(String baseUrl) {
            mService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(DownloadService.class);
        }

        /**
         * Saves url as destFileDir/fileName on an I/O thread; the observer hears the result on the
         * main thread.
         */
        public void download(String url, String destFileDir, String fileName, FileDownLoadObserver<File> observer) {
            // saveFile runs inside map on an I/O thread, so onProgress is also called on that
            // thread and not on the main thread. An IOException thrown there ends the chain in
            // onError, which calls onDownLoadFail.
            mService.download(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(body -> observer.saveFile(body, destFileDir, fileName))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }
}
