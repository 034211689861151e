/*
 * Declares presenter requests for one order, mostly keyed by an int order id, and the view
 * callbacks that report back. Loading details has separate success and fail callbacks, and
 * zheRangShouKuan reports through zheRangSuccess and zheRangFail.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.YingShouDetailsBean;

/**
 * 协议层，把View层与Presenter的动作进行统一管理
 * 通常一个业务模块的Presenter与View的有关协议内容放在这个里面
 * 便于管理
 */
public interface YingShouDetailsContact {


    interface Presenter {

        void yingShouDetailsData(int order_id, String group_id);

        void yingfuDetailsData(int order_id);

        void chexiaoDismiss(int order_id, String reason);

        void zheRangShouKuan(String pay_money, int order_code, String pay_type, String pay_date, String pay_desc);

        void faPiaoBianJi(int isNew, int orderId, String inforId);

        void fukuan(int order_id, String pay_money, String pay_type, String pay_date, String pay_des);
    }

    interface View extends BaseView {

        void yingShouDetailsSuccess(YingShouDetailsBean bean);

        void yingShouDetailsFail(String msg);
        
        /**
         * This single callback carries both outcomes, so the message string is the only way the
         * view can tell them apart. fapiaoSuccessOrFail works the same way.
         */
        void chexiaoDismissSuccessOrFail(String msg);

        void zheRangSuccess(String msg);

        void zheRangFail(String msg);

        void fapiaoSuccessOrFail(String msg);
    }
}
