/*
 * Presenter for the AddNewKu screen. It creates, edits and deletes stock records through
 * UserModel, and loads members and stock setup data through SelectContactMode. It also fetches an
 * Excel result and uploads a file. No method shows a loading dialog. Every callback checks
 * isAttach() before touching the view, and each operation reports failure through its own fail
 * method, except that updateKu reuses addNewKuFail. Both models are created in onCreate, which
 * must run first.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CreateKuBean;
import com.selletec.xhhelper.module.bean.CreateStockBean;
import com.selletec.xhhelper.module.bean.KuCunBean;
import com.selletec.xhhelper.module.bean.UpdateCreateStockBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.AddNewKuContact;
import com.selletec.xhhelper.module.model.SelectContactMode;
import com.selletec.xhhelper.module.model.UserModel;

import java.io.File;
import java.util.List;

public class AddNewKuPresenter extends BasePresenter<AddNewKuContact.View> implements AddNewKuContact.Presenter {

    /**
     * Handles the stock create, edit and delete calls, the Excel request and the file upload.
     */
    private UserModel userModel;

    /**
     * Handles the member list and both stock-data requests.
     */
    private SelectContactMode selectContactMode;

    @Override
    public void onCreate() {
        userModel = new UserModel();
        selectContactMode = new SelectContactMode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Creates a stock entry. The CreateKuBean result goes to the view as is.
     */
    @Override
    public void addNewKu(String title, String desc, int id, int whether_hide, String token) {
        userModel.createStock(title, desc, id, whether_hide, token, new DataCallback<CreateKuBean>() {
            @Override
            public void onSuccess(CreateKuBean createKuBean) {
                if (isAttach()) {
                    mView.addNewKuSuccess(createKuBean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.addNewKuFail(msg);
                }
            }
        });
    }

    /**
     * Edits a stock entry. On success the view receives the updated List of KuCunBean. A failure
     * is routed to addNewKuFail, so create and update errors share one view callback.
     */
    @Override
    public void updateKu(String stock_id, String token, int editstock_null, int editAll_null, String desc) {
        userModel.editStock(stock_id, token, editstock_null, editAll_null, desc, new DataCallback<List<KuCunBean>>() {
            @Override
            public void onSuccess(List<KuCunBean> kuCunBeans) {
                if (isAttach()) {
                    mView.updateKuSuccess(kuCunBeans);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.addNewKuFail(msg);
                }
            }
        });
    }

    /**
     * Deletes by id and type. The model's String result is forwarded to deleteStockSuccess
     * unchanged.
     */
    @Override
    public void deleteStock(String id, int type) {
        userModel.deleteStock(id, type, new DataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (isAttach()) {
                    mView.deleteStockSuccess(s);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.deleteStockFail(msg);
                }
            }
        });
    }

    /**
     * Takes no arguments; whatever the request needs comes from SelectContactMode itself.
     */
    @Override
    public void getMemberList() {
        selectContactMode.member_list(new DataCallback<ContactsBean>() {
            @Override
            public void onSuccess(ContactsBean contactsBean) {
                if (isAttach()) {
                    mView.teamSuccess(contactsBean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.teamFail(msg);
                }
            }
        });
    }

    /**
     * Forwards the String result from userModel.getExcel to excelSuccess, or the failure message
     * to excelFail.
     */
    @Override
    public void getExcel() {
        userModel.getExcel(new DataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (isAttach()){
                    mView.excelSuccess(s);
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
     * Uploads the given File and hands the UploadImgBean result to the view.
     */
    @Override
    public void uploadFile(File file) {
        userModel.upload_file(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean uploadImgBean) {
                if (isAttach()) {
                    mView.uploadSuccess(uploadImgBean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.uploadFail(msg);
                }
            }
        });
    }

    /**
     * Loads a CreateStockBean for the create flow, reporting through createStockSuccess or
     * createStockFail.
     */
    @Override
    public void getCreateStock() {
        selectContactMode.getCreateStock(new DataCallback<CreateStockBean>() {
            @Override
            public void onSuccess(CreateStockBean createStockBean) {
                if (isAttach()) {
                    mView.createStockSuccess(createStockBean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.createStockFail(msg);
                }
            }
        });
    }

    /**
     * Loads a list of UpdateCreateStockBean for the update flow, separate from getCreateStock and
     * with its own callbacks.
     */
    @Override
    public void getStock() {
        selectContactMode.getStock(new DataCallback<List<UpdateCreateStockBean>>() {
            @Override
            public void onSuccess(List<UpdateCreateStockBean> updateCreateStockBeans) {
                if (isAttach()){
                    mView.updateStockSuccess(updateCreateStockBeans);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.updateStockFail(msg);
                }
            }
        });
    }
}
