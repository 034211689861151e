/*
 * Base RxJava observer that forwards each item to doNext, disposes its subscription on completion
 * or error, and turns errors into doError(message, code) calls. For an ApiException it reads the
 * code from the cause message and, unless built with false, posts LOGOUT_BUS for either token
 * code.
 */
package com.selletec.xhhelper.common;

import com.blankj.utilcode.util.BusUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxObserver<T> implements Observer<T> {

    /**
     * 是否需要按返回码做 token 失效判断
     */
    private boolean mIsNeedCodeBack = true;
    protected Disposable mDisposable;

    public RxObserver() {
    }

    public RxObserver(boolean isNeedCodeBack) {
        this.mIsNeedCodeBack = isNeedCodeBack;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onComplete() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        doNext(t);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof ApiException) {
                if (mIsNeedCodeBack) {
                    // Example: ApiException("expired", 10013) has cause message "10013", which
                    // parses to 10013 and equals TOKEN_FAILURE, so LOGOUT_BUS is posted and then
                    // doError("expired", 10013) runs.
                    int i = Integer.parseInt(e.getCause().getMessage());
                    if (i==AppConst.LOGOUT||i==AppConst.TOKEN_FAILURE){
                        BusUtils.post(AppConst.LOGOUT_BUS);
                    }
                    doError(e.getMessage(),Integer.parseInt(e.getCause().getMessage()));
                }else {
                    doError(e.getMessage(),Integer.parseInt(e.getCause().getMessage()));
                }
            }else{
                e.printStackTrace();
                // Any other error, such as an IOException, reaches doError with a fixed message
                // and code -1.
                doError("网络异常", -1);
            }
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }catch (Exception e1){
            e1.printStackTrace();
        }
    }

    protected void doError(String msg, int code) {

    }

    protected void doResultDataNull(){

    }

    protected abstract void doNext(T t);

}
