/*
 * Defines the stock and warehouse screen's contract. Each Presenter request has a matching named
 * Success and Fail pair in the View, for example queryStockDetails with queryStockDetailsSuccess
 * and queryStockDetailsFail. The exception is contacts_list, which uses the plain success and fail
 * pair. All Presenter methods return void, so a result can only come back through these View
 * methods.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.CangKuDetailsBean;
import com.selletec.xhhelper.module.bean.KuCunBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.bean.RuKuDialogBean;
import com.selletec.xhhelper.module.bean.StockDetailsBean;
import com.selletec.xhhelper.module.bean.StockInOutBean;

import java.util.List;

public interface MannagerContactContact {
    interface View extends BaseView {
        void success(MannagerContactListBean mannagerContactListBean);
        void fail(String msg);

        /**
         * Outbound and inbound order creation both hand back a list of StockInOutBean rather than
         * a single bean.
         */
        void createOutOrderSuccess(List<StockInOutBean>  stockInOutBean);
        void createOutOrderFail(String msg);

        void createInOrderSuccess(List<StockInOutBean>  stockInOutBean);
        void createInOrderFail(String msg);

        void queryStockDetailsSuccess(StockDetailsBean stockDetailsBean);
        void queryStockDetailsFail(String msg);

        void orderQueryGoodsSuccess(List<RuKuDialogBean> dialogBean);
        void orderQueryGoodsFail(String msg);

        void kucunSuccess(List<KuCunBean> kuCunBeans);
        void kucunFail(String msg);

        /**
         * Takes no argument, so this success passes no material data to the View.
         */
        void getBaseMaterialSuccess();
        void getBaseMaterialFail(String msg);

        /**
         * The export result arrives as one String. The same holds for excelSuccess.
         */
        void cangExcelSuccess(String excel);
        void cangExcelFail(String msg);

        void excelSuccess(String excel);
        void excelFail(String msg);

        void stockListSuccess(List<CangKuDetailsBean> cangKuDetailsBeans);
        void stockListFail(String msg);

    }

    interface Presenter {
        void contacts_list(String agent_id);
        /**
         * The arguments are positional: warehouse_id and count are ints, sale_time is a long, and
         * goods_id is a String here.
         */
        void createOutOrder(int type_id,
                                                 String contact_name,
                                                 int warehouse_id,String goods_id,
                                                 String goods_name,
                                                 String spec,
                                                 long sale_time,
                                                 String remark,
                                                 int count);
        /**
         * Seventeen positional parameters, most of them adjacent Strings such as total, price,
         * batch_no and contact_unit. Swapping two of them compiles without error. The quantity is
         * passed twice, as the int count and as the String total.
         */
        void createInOrder(int type_id,
                                              String contact_name,
                                              int warehouse_id,String goods_id,
                                              String goods_name,
                                              String spec,
                                              long in_time,
                                              int count,
                                              String type,
                                              String total,
                                              String price,
                                              String batch_no,
                                              String contact_unit,
                                              String operator,
                                              String sign_name,
                                              String tel,
                                              String remark);
        void queryStockDetails(String goodsId,int warehouseId);
        /**
         * Here type_id is a String, while the create methods take it as an int.
         */
        void orderQueryStockGoods(String type_id,int warehouse_id,String keyword);
        void getKuCunTable();
        void getBaseMaterial(String type,String name);
        /**
         * Unlike getExcel, this export is scoped by a warehouse id and a name.
         */
        void getCangExcel(int warehouseId,String name);
        void getExcel();
        void stockList(String keyword,int warehouse_id,String goods_id);


    }
}
