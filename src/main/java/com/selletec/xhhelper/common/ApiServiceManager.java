package com.selletec.xhhelper.common;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services on the shared OkHttpClient. The base address is read from
 * ApiConstant.API_BASE_URL when the Retrofit is built, and it is built again when that address
 * has changed.
 */
public class ApiServiceManager {

    private Retrofit mRetrofit;
    private String mBaseUrl;

    private ApiServiceManager() {
    }

    private static class SingletonHolder {
        private static final ApiServiceManager INSTANCE = new ApiServiceManager();
    }

    public static ApiServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized <T> T create(Class<T> service) {
        if (mRetrofit == null || !ApiConstant.API_BASE_URL.equals(mBaseUrl)) {
            mBaseUrl = ApiConstant.API_BASE_URL;
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(HttpClientManager.getInstance().getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit.create(service);
    }
}
