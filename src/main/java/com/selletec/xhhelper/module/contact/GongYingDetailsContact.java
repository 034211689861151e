/*
 * Pairs a View that has success and fail callbacks for detail, task and delete results with a
 * Presenter that loads details by a String id and an int type, and loads tasks or deletes by an
 * int id.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.GongYingShangDetailsBean;
import com.selletec.xhhelper.module.bean.GongYingTaskBean;

public interface GongYingDetailsContact {
    interface View extends BaseView{

        void gongYingDetailsSuccess(GongYingShangDetailsBean gongYingShangDetailsBean);
        void gongYingDetailsFail(String msg);
        void taskSuccess(GongYingTaskBean gongYingTaskBean);
        void taskFail(String msg);
        void deleteSuccess(String msg);
        void deleteFail(String msg);
    }
    interface Presenter{
        void gongYingDetails(String id,int type);
        void gongYingTask(int id);
        void deleteGongYingShang(int id);
    }
}
