package com.selletec.xhhelper.common;

import com.selletec.xhhelper.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the server envelope: code 0 hands on data, any other code becomes an ApiException
 * carrying that code. The request runs on Schedulers.io() and the result arrives on the main thread.
 */
public class RxHelper {

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseModel<T>, T> handleResult() {
        return upstream -> upstream
                .flatMap(model -> model.isSuccess()
                        // 成功但没有 data 时仍要通知调用方，交给它一个空串
                        ? Observable.just(model.isDataNull() ? (T) "" : model.getData())
                        : Observable.<T>error(new ApiException(model.getMessage(), model.getErrorCode())))
                // 网络或解析失败也走 doError，这样加载框能关掉
                .onErrorResumeNext((Throwable e) -> Observable.error(e instanceof ApiException ? e : new ApiException("网络异常", -1)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
