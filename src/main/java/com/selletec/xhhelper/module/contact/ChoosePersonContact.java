/*
 * Pairs a View receiving a MannagerClientListBean, a GongYingSearchBean list or a failure with a
 * Presenter that runs two lookups from an input string.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;

import java.util.List;

public interface ChoosePersonContact {

    interface View extends BaseView{

        void keHuSuccess(MannagerClientListBean mannagerClientListBean);
        void gongYingShangSuccess(List<GongYingSearchBean> gongYingSearchBeans);
        /**
         * One fail callback serves both lookups, so on its own it does not tell which request
         * failed.
         */
        void fail(String msg);
    }
    interface Presenter{
        void getKeHuData(String input);
        void getGongYingShangData(String input);
    }
}
