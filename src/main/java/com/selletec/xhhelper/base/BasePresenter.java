/*
 * Base presenter that holds its view from onAttch until onDetach; isAttach lets late callbacks
 * skip a cleared view, and onDestroy is an empty hook subclasses may override.
 */
package com.selletec.xhhelper.base;

import android.os.Bundle;

/**
 * Presenter的基类
 */
public abstract class BasePresenter<T extends BaseView> {
    protected T mView;

    /**
     * 与view产生关联
     * @param view
     */
    public void onAttch(T view){
        mView = view;
    }

    /**
     * 与view解除关联
     */
    public void onDetach(){
        mView = null;
    }

    /**
     * 判断是否和view 产生了关联
     */
    public boolean isAttach(){
        return mView!=null;
    }

    /**
     * 初始化调用
     */
    public abstract void onCreate();

    /**
     * 保存界面状态时调用
     * @param outState
     */
    public abstract void onSaveInstanceState(Bundle outState);

    /**
     * destory 时调用
     */
    public  void onDestroy() {

    }
}
