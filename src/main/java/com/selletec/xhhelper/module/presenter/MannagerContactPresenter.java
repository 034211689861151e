/*
 * Serves a management screen that combines contact, inventory, stock-order, export and material
 * requests, using two models created together in onCreate. MannagerModel answers contacts_list and
 * getKuCunTable, and UserModel answers every other method. Each method forwards its arguments
 * unchanged, and each pair of callbacks maps to its own success and failure methods on the view,
 * so results from different requests never share a view method. None of the methods shows a
 * dialog, and every callback is ignored unless isAttach() is true.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.CangKuDetailsBean;
import com.selletec.xhhelper.module.bean.KuCunBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.bean.RuKuDialogBean;
import com.selletec.xhhelper.module.bean.StockDetailsBean;
import com.selletec.xhhelper.module.bean.StockInOutBean;
import com.selletec.xhhelper.module.contact.MannagerContactContact;
import com.selletec.xhhelper.module.model.MannagerModel;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.List;

public class MannagerContactPresenter extends BasePresenter<MannagerContactContact.View> implements MannagerContactContact.Presenter {

    /**
     * This field is package-private while userModel is private; both are null until onCreate.
     */
    MannagerModel mannagerModel;
    private UserModel userModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }


    /**
     * num is passed as a string, and the whole list bean reaches success.
     */
    @Override
    public void contacts_list(String num) {
        mannagerModel.contacts_list(num, new DataCallback<MannagerContactListBean>() {
            @Override
            public void onSuccess(MannagerContactListBean list) {
                if (isAttach()){
                    mView.success(list);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getKuCunTable() {
        mannagerModel.getKuCunTable(new DataCallback<List<KuCunBean>>() {
            @Override
            public void onSuccess(List<KuCunBean> list) {
                if (isAttach()){
                    mView.kucunSuccess(list);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.kucunFail(msg);
                }
            }
        });
    }

    /**
     * Takes the same three arguments as orderQueryStockGoods but calls stockList, which yields
     * CangKuDetailsBean rows for stockListSuccess. pageNum is forwarded as is, so the caller owns
     * the paging state.
     */
    @Override
    public void stockList(String queryReason,int pageNum,String storage_id) {
        userModel.stockList(queryReason, pageNum, storage_id, new DataCallback<List<CangKuDetailsBean>>() {
            @Override
            public void onSuccess(List<CangKuDetailsBean> list) {
                if (isAttach()){
                    mView.stockListSuccess(list);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.stockListFail(msg);
                }
            }
        });
    }

    /**
     * Takes the same inputs as stockList, but the model's orderQueryStockGoods returns
     * RuKuDialogBean rows, which go to orderQueryGoodsSuccess.
     */
    @Override
    public void orderQueryStockGoods(String queryReason,int pageNum,String storage_id) {
        userModel.orderQueryStockGoods(queryReason, pageNum, storage_id, new DataCallback<List<RuKuDialogBean>>() {
            @Override
            public void onSuccess(List<RuKuDialogBean> list) {
                if (isAttach()){
                    mView.orderQueryGoodsSuccess(list);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.orderQueryGoodsFail(msg);
                }
            }
        });
    }

    /**
     * Forwards all seventeen values to userModel.createInOrder in the same order. Thirteen of them
     * are Strings, so the compiler will not catch two swapped positions such as price and taxRate;
     * keep both parameter lists aligned when adding a field. price, taxRate, taxAmount and sum
     * stay strings here, so no arithmetic or rounding happens in this layer.
     */
    @Override
    public void createInOrder(int orderType, String businessId, int storageId, String goodsId,
                              String goodsName, String goodsModelName, long goodsTypeId, int num, String remark,
                              String unitName, String batch, String price, String taxRate, String taxAmount, String sum,
                              String courierNumber,String logisticsCompany) {
        userModel.createInOrder(orderType, businessId, storageId, goodsId, goodsName, goodsModelName,
                goodsTypeId, num, remark, unitName, batch, price, taxRate, taxAmount, sum, courierNumber,
                logisticsCompany, new DataCallback<List<StockInOutBean>>() {
            @Override
            public void onSuccess(List<StockInOutBean> list) {
                if (isAttach()){
                    mView.createInOrderSuccess(list);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.createInOrderFail(msg);
                }
            }
        });
    }

    /**
     * Takes the first seven values of createInOrder but places remark before num, the reverse of
     * createInOrder's order, and forwards them in that order. The result is a list of
     * StockInOutBean, as for createInOrder.
     */
    @Override
    public void createOutOrder(int orderType, String businessId, int storageId, String goodsId,
                              String goodsName, String goodsModelName, long goodsTypeId, String remark,
                              int num) {
        userModel.createOutOrder(orderType, businessId, storageId, goodsId,
                goodsName, goodsModelName,
                goodsTypeId, remark, num, new DataCallback<List<StockInOutBean>>() {
                    @Override
                    public void onSuccess(List<StockInOutBean> list) {
                        if (isAttach()){
                            mView.createOutOrderSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        if (isAttach()){
                            mView.createOutOrderFail(msg);
                        }
                    }
                });
    }

    /**
     * Takes no arguments; the string the model returns goes to excelSuccess as is.
     */
    @Override
    public void getExcel() {
        userModel.getExcel(new DataCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                if (isAttach()){
                    mView.excelSuccess(msg);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.excelFail(msg);
                }
            }
        });
    }

    /**
     * Forwards storeId and goodsType to getCangkuExcel, which has a different name from this
     * method. The returned string reaches cangExcelSuccess.
     */
    @Override
    public void getCangExcel(int storeId,String goodsType) {
        userModel.getCangkuExcel(storeId, goodsType, new DataCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                if (isAttach()){
                    mView.cangExcelSuccess(msg);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.cangExcelFail(msg);
                }
            }
        });
    }

    /**
     * Arguments run goodsId first, then storeId, the reverse of getCangExcel's store-first order.
     */
    @Override
    public void queryStockDetails(String goodsId,int storeId) {
        userModel.queryStockDetails(goodsId, storeId, new DataCallback<StockDetailsBean>() {
            @Override
            public void onSuccess(StockDetailsBean bean) {
                if (isAttach()){
                    mView.queryStockDetailsSuccess(bean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.queryStockDetailsFail(msg);
                }
            }
        });
    }

    /**
     * The string from a successful call is discarded, because getBaseMaterialSuccess takes no
     * argument. The view learns only that the call succeeded.
     */
    @Override
    public void getBaseMaterial(String goodsCode,String goodsName) {
        userModel.getBaseMaterial(goodsCode, goodsName, new DataCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                if (isAttach()){
                    mView.getBaseMaterialSuccess();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.getBaseMaterialFail(msg);
                }
            }
        });
    }
}
