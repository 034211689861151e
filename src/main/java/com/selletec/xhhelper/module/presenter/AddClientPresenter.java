/*
 * Presenter that turns the add and edit screens for customers and suppliers into calls on two
 * model objects. Each public method passes the view's arguments through unchanged, adding a result
 * callback. Callbacks deliver the outcome back to the bound view. Every method except
 * gongYingDetails shows a loading dialog before the request, and hides it in both callbacks. Every
 * callback first checks isAttach(); a result that arrives when it is false is dropped, and the
 * dialog is left as it was. onCreate must run before any request method, because it is what
 * creates the models.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.ClientDetailBean;
import com.selletec.xhhelper.module.bean.GongYingShangDetailsBean;
import com.selletec.xhhelper.module.contact.AddClientContact;
import com.selletec.xhhelper.module.model.MannagerModel;
import com.selletec.xhhelper.module.model.UserModel;

public class AddClientPresenter extends BasePresenter<AddClientContact.View> implements AddClientContact.Presenter{

    /**
     * Serves the customer and supplier create, edit and detail requests; null until onCreate runs.
     */
    MannagerModel mannagerModel;

    /**
     * Used only by gongYingDetails.
     */
    private UserModel userModel;

    /**
     * Builds fresh models; calling a request method before this throws a NullPointerException on
     * the null field.
     */
    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
        userModel = new UserModel();
    }

    /**
     * Nothing is saved here; the presenter keeps no state beyond the models that onCreate
     * rebuilds.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Creates a customer. On success only the server message from NoDataModel.getMsg() reaches the
     * view. On failure the view gets only the message; the error code is ignored.
     */
    @Override
    public void add_customer(String token, String company, String tag, String producttag, String contact, String tel, String address, String store_location, String delivery_time, String pic, String bank, String tax_number, String is_tax_payer, String fa_ding, String remark, String thirdid, String is_open_ding) {
        mView.showDialog();
        // Argument order must match MannagerModel.add_customer's parameter list exactly, since
        // every field is a String and a swap would still compile.
        mannagerModel.add_customer(token, company, tag, producttag, contact, tel, address, store_location, delivery_time, pic, bank, tax_number, is_tax_payer, fa_ding, remark, thirdid, is_open_ding, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel mannagerContactListBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.addClientSuccess(mannagerContactListBean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * Creates a supplier. Success is reported through the same addClientSuccess callback that
     * add_customer uses, so the view cannot tell the two apart by the callback alone.
     */
    @Override
    public void add_gongyingshang(String token,String uid, String company, String producttag, String contact, String tel, String address, String store_location, String pic, String bank, String tax_number, String is_tax_payer, String fa_ding, String remark, String position) {
        mView.showDialog();
        // Here position comes last before the callback, unlike its order in modify_customer; keep
        // each call aligned with its own model signature.
        mannagerModel.add_gongyingshang(token,uid, company, producttag, contact, tel, address, store_location, pic, bank, tax_number, is_tax_payer, fa_ding, remark,position, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel mannagerContactListBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.addClientSuccess(mannagerContactListBean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * Edits an existing supplier identified by the int id. Success goes to editSupplierSuccess
     * with the server message.
     */
    @Override
    public void bianji_gongyingshang(int id,String company, String producttag, String contact, String tel, String address, String store_location, String pic, String bank, String tax_number, String is_open_ding, String fa_dingid, String shenhe_token, String is_tax_payer, String custom_tag, String thirdid) {
        mView.showDialog();
        mannagerModel.bianji_gongyingshang(id,company, producttag, contact, tel, address, store_location, pic, bank, tax_number, is_open_ding, fa_dingid, shenhe_token, is_tax_payer, custom_tag, thirdid, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel mannagerContactListBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.editSupplierSuccess(mannagerContactListBean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * Edits an existing customer and reports success through editClientSuccess.
     */
    @Override
    public void modify_customer(String token, String customer_id, String company, String tag, String producttag, String contact, String tel, String address, String store_location, String delivery_time, String pic, String bank, String tax_number, String is_tax_payer, String position, String remark, String fa_ding_id, String custom_tag) {
        mView.showDialog();
        mannagerModel.modify_customer(token, customer_id, company, tag, producttag, contact, tel, address, store_location, delivery_time, pic, bank, tax_number, is_tax_payer, position, remark, fa_ding_id, custom_tag,new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel mannagerContactListBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.editClientSuccess(mannagerContactListBean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * Loads customer details with paging and filter strings. On success the whole ClientDetailBean
     * is handed to the view, not just a message.
     */
    @Override
    public void customer_detail(String token, String customer_id, String tag, String product_id, String keywords, String page, String type) {
        mView.showDialog();
        mannagerModel.customer_detail(token, customer_id, tag, product_id, keywords, page, type,new DataCallback<ClientDetailBean>() {
            @Override
            public void onSuccess(ClientDetailBean mannagerContactListBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.success(mannagerContactListBean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * Fetches supplier details through userModel without showing a dialog, so neither callback
     * hides one. On failure the view gets only the message, through the shared fail callback.
     */
    @Override
    public void gongYingDetails(String id, int type) {
        userModel.gongYingShangDetails(id, type, new DataCallback<GongYingShangDetailsBean>() {
            @Override
            public void onSuccess(GongYingShangDetailsBean gongYingShangDetailsBean) {
                if (isAttach()){
                    mView.gongyingSuccess(gongYingShangDetailsBean);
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
}
