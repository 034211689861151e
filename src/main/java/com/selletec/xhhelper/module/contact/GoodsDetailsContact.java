/*
 * Pairs a View that has success and fail callbacks for stock detail, cancel detail and change
 * history with a Presenter of three queries, two of them paged by int page numbers.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.CancelStockBean;
import com.selletec.xhhelper.module.bean.ChangeHistoryBean;
import com.selletec.xhhelper.module.bean.GoodsDetailsBean;

import java.util.List;

public interface GoodsDetailsContact {

    interface View extends BaseView{

        void stockDetailSuccess(GoodsDetailsBean goodsDetailsBean);
        void stockDetailFail(String msg);
        void cancelStockDetailsSuccess(CancelStockBean cancelStockBean);
        void cancelStockDetailsFail(String msg);
        void lookChangeHistorySuccess(List<ChangeHistoryBean> changeHistoryBeans);
        void lookChangeHistoryFail(String msg);
    }
    interface Presenter{
        void getStockDetail(int type,String month,int page,int customet_id);
        void cancelStockDetails(int replenish_id,int page);
        /**
         * Unlike the two paged queries, takes its type and key id as strings rather than ints.
         */
        void lookChangeHistoryList(String type,String keyId);
    }
}
