/*
 * Pairs a View receiving a GongYingShangBean.SupplierListBean list or a failure with a Presenter
 * whose one query filters by a keyword string.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.GongYingShangBean;

import java.util.List;

public interface GongYingShangContact {

    interface View extends BaseView{

        void dataSuccess(List<GongYingShangBean.SupplierListBean> supplierListBeans);
        void dataFail(String msg);
    }
    interface Presenter{
        void dataList(String keyWord);
    }
}
