/*
 * Declares the contract between a presenter and its view. The presenter requests the push
 * settings, updates one push setting by value and id, and loads a page of visite_list filtered by
 * year, month, type and field id. The view receives each result through an overloaded success
 * method or through the shared fail callback.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.VisiteBean;

/**
 * 协议层，把View层与Presenter的动作进行统一管理
 * 通常一个业务模块的Presenter与View的有关协议内容放在这个里面
 * 便于管理
 */
public interface VisiteListContact {


    interface Presenter {

        /**
         * 获取推送设置
         */
        void getPushSetting();

        void pushSetting(String value, String id);

        void visite_list(String page_no, String year, String month, String type, String field_id);
    }

    /**
     * The three success overloads are chosen by the argument's static type, so passing a bare null
     * literal is ambiguous and does not compile.
     */
    interface View extends BaseView {
        /**
         * 获取推送设置成功
         *
         * @param bean
         */
        void success(PushSettingBean bean);

        /**
         * 失败回调
         *
         * @param msg
         */
        void fail(String msg);

        /**
         * pushSetting 成功回调
         *
         * @param result
         */
        void success(String result);

        /**
         * visite_list 成功回调
         *
         * @param bean
         */
        void success(VisiteBean bean);
    }
}
