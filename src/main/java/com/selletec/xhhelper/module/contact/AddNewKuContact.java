/*
 * Couples a View that has a success and a fail callback for nearly every operation with a
 * Presenter that creates and updates records, uploads a file, and fetches member, excel and stock
 * data or deletes stock.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CreateKuBean;
import com.selletec.xhhelper.module.bean.CreateStockBean;
import com.selletec.xhhelper.module.bean.KuCunBean;
import com.selletec.xhhelper.module.bean.UpdateCreateStockBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;

import java.io.File;
import java.util.List;

public interface AddNewKuContact {

    /**
     * An implementer must supply every callback below, plus whatever BaseView declares. Each one
     * is implicitly public and abstract, as all interface methods without a body are.
     */
    interface View extends BaseView{

        void addNewKuSuccess(CreateKuBean string);
        void addNewKuFail(String msg);
        void updateKuSuccess(List<KuCunBean> kuCunBeans);
        void uploadSuccess(UploadImgBean uploadImgBean);
        void uploadFail(String msg);
        void teamSuccess(ContactsBean bean);
        void teamFail(String msg);
        void excelSuccess(String msg);
        void excelFail(String msg);
        void createStockSuccess(CreateStockBean bean);
        void createStockFail(String msg);
        void deleteStockSuccess(String msg);
        void deleteStockFail(String msg);
        void updateStockSuccess(List<UpdateCreateStockBean> beans);
        void updateStockFail(String msg);
    }
    interface Presenter{
        /**
         * Has the same five-parameter signature as updateKu, so callers can build both requests
         * from the same values.
         */
        void addNewKu(String pm,String stock,int stock_selected,int stock_ku_id,String remark);
        void updateKu(String pm,String stock,int stock_selected,int stock_ku_id,String remark);
        void uploadFile(File file);
        void getMemberList();
        void getExcel();
        void getCreateStock();
        void deleteStock(String stock,int selected);
        void getStock();
    }

}
