/*
 * Declares a Retrofit endpoint that requests any caller-supplied URL and emits the streamed
 * response body through an RxJava Observable.
 */
package com.selletec.xhhelper.module.model.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {

    @Streaming
    @GET
    Observable<ResponseBody> downLoad(@Url String url);

}
