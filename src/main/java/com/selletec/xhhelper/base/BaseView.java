package com.selletec.xhhelper.base;

/**
 * baseview 的基类 告诉mvp 中的view 需要实现的方法
 */
public interface BaseView {

    /**
     * 公共方法
     * 展示loading dialog
     */
    public void showDialog();

    /**
     * 公共方法 隐藏加载dialog
     */
    public void hideDialog();

    /**
     * 展示错误的toast
     * @param msg
     */
    public void showError(String msg);
}
