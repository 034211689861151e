/*
 * Pairs a View of success and fail callbacks with a Presenter of create, fetch and search
 * requests, where amounts pass as int and ids as String. The Presenter has ten calls but the View
 * has six success callbacks, so not every call can have a success callback of its own.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;
import com.selletec.xhhelper.module.bean.YiShouBean;
import com.selletec.xhhelper.module.bean.YingShouBean;

import java.util.List;

public interface HuoKuanDetailsContact {

    interface View extends BaseView{

        void yingshouSuccess(YingShouBean yingShouBean);
        void shouKuanSuccess(String string);
        void shouKuanFail(String msg);
        void yingshouFail(String msg);
        void yishouSuccess(List<YiShouBean> yingShouBean);
        void yishouFail(String msg);
        void createFail(String msg);
        void createSuccess(String string);
        void searchSuccess(List<GongYingSearchBean> bean);
        void searchFail(String msg);
        void searchKeHuSuccess(List<CustomerBean> bean);
    }
    interface Presenter{

        void shouKuan(int type,String name,String time,String customer_id);
        void yifuData();
        void yingfuData();
        /**
         * The amount is an int, so it holds whole numbers only, up to Integer.MAX_VALUE
         * (2147483647). The same holds for createYingfu and fukuan below.
         */
        void createYiShou(int totalMoney,String title,String remark);
        void createYingfu(int totalMoney,String title,String remark,String goods_id);
        void fukuan(int totalMoney,String title,String remark,String supplier_id);
        void yingshouData(String customer_id);
        void yishouData(String supplier_id,String goodsName,String status);
        void get_customer_search(String keyword);
        void getKeHuSearch(String keyword);
    }
}
