/*
 * Supplies one shared OkHttpClient through a lazily loaded holder class: getInstance triggers
 * construction, and the constructor builds the client through getOkHttpClient, which then keeps
 * returning it. Two further interceptors are held as fields: one forces cache reads while offline
 * and adds the stored token while online, and the other times each response. setCertificates
 * builds a TLS socket factory trusting only the X.509 certificates passed in.
 */
package com.selletec.xhhelper.common;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.BaseApplication;
import com.selletec.xhhelper.base.FileDownloadListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Process-wide holder of one OkHttpClient, built lazily with a disk cache, 30 second timeouts and
 * HTTP logging switched off.
 */
public class HttpClientManager {

    private OkHttpClient mOkHttpClient;
    private static final int DEFAULT_TIMEOUT = 30;
    /**
     * 60 * 60 * 24 * 2 = 172800 seconds, two days; written as max-stale on responses received
     * while online.
     */
    public static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;

   private FileDownloadListener listener;

    /**
     * Logs every line at error level under one tag; with Level.NONE set below, nothing about
     * requests or responses is written.
     */
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        private StringBuilder messages = new StringBuilder();
        @Override
        public void log(String message) {
            Log.e("------retrofit-------", message);
        }
    });
    public void setListener(FileDownloadListener listener){
        this.listener = listener;
    }

    /**
     * Private, so the only instance is the one SingletonHolder creates, and the client is built
     * once on the first getInstance call.
     */
    private HttpClientManager() {
        mOkHttpClient = getOkHttpClient();
    }
    /**
     * Synchronized so concurrent callers cannot build two clients. If the builder throws, the
     * error is printed, null is returned, and the next call tries again because the field stays
     * null.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            File cacheFile = new File(BaseApplication.getInstance().getCacheDir(), "HttpCache");
            // 1024 * 1024 * 100 = 104857600 bytes (100 MiB), kept in the "HttpCache" folder under
            // the app's cache directory.
            Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);
            try {
                // With Level.NONE the interceptor passes each call through without writing
                // anything.
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                mOkHttpClient = new OkHttpClient.Builder()
                        .cache(cache)
                        .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                        .addInterceptor(httpLoggingInterceptor)
                        .build();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mOkHttpClient;
    }
    /**
     * 此处使用单例为了防止多次网络请求创建OKhttpclient对象,浪费对象
     */
    private static class SingletonHolder {
        /**
         * The JVM initializes this nested class only on first access, which makes construction
         * lazy and one-time without explicit locking.
         */
        private static final HttpClientManager INSTANCE = new HttpClientManager();
    }

    public static HttpClientManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
    //okhttp3.Interceptor实现统一为Response设置Cache-Control头
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            String token = SPUtils.getInstance().getString("token");
            // Offline, FORCE_CACHE limits the request to cached responses, and no token header is
            // added.
            if (!NetworkUtils.isAvailable()) {
                originalRequest = originalRequest.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                LogUtils.e("no network");
            } else {
                // The header is added only when a non-empty token is stored.
                if (!TextUtils.isEmpty(token)) {
                    originalRequest = originalRequest.newBuilder()
                            .addHeader("token", token)
                            .build();
                }
            }

            Response originalResponse = chain.proceed(originalRequest);
            // Connectivity is checked again after the call because it can change while the request
            // runs.
            if (!NetworkUtils.isAvailable()) {

                String cacheControl = originalRequest.cacheControl().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // For example, online responses get "public, only-if-cached, max-stale=172800".
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    //记录每个响应的地址、耗时和响应头
    private final Interceptor mLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();
            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            // Nanoseconds divided by 1e6 give milliseconds: 12345678 ns prints as 12.3ms.
            LogUtils.e(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s", response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            return response;
        }
    };

    /**
     * Loads each stream into an empty keystore under the aliases "0", "1" and so on, closing each
     * stream once it has been parsed; any exception makes the method return null.
     */
    private static SSLSocketFactory setCertificates(InputStream... certificates) {

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore, which has to happen before entries can
            // be set.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            // The trust managers come from this keystore alone, so only these certificates serve
            // as trust anchors.
            trustManagerFactory.init(keyStore);
            // Null key managers mean no client certificate is presented.
            sslContext.init
                    (
                            null,
                            trustManagerFactory.getTrustManagers(),
                            new SecureRandom()
                    );

            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
