/*
 * Drives a customer detail screen through MannagerModel and UserModel. It fetches the customer's
 * details, uploads images and files, sends and loads chat content, and deletes the customer.
 * onCreate must run first, since it builds both models. The view's success is called with a
 * ClientDetailBean, an UploadImgBean or a NotepadBean.DataBean depending on the request, so the
 * view has to handle each of those types. All requests except chat_content show a dialog first and
 * hide it in both callbacks. Every callback touches the view only while isAttach() is true.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.ClientDetailBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.ClientDetailContact;
import com.selletec.xhhelper.module.model.MannagerModel;
import com.selletec.xhhelper.module.model.UserModel;

import java.io.File;
import java.util.Map;

public class ClientDetailPresenter extends BasePresenter<ClientDetailContact.View> implements ClientDetailContact.Presenter {
    /**
     * mannagerModel serves the customer detail, chat and delete requests; userModel serves only
     * the two uploads.
     */
    MannagerModel mannagerModel;
    UserModel userModel;

    @Override
    public void onCreate() {
        mannagerModel = new MannagerModel();
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void customer_detail(String customer_id, String levelId, String sourceId, String industryId,String nameStr, String provinceStr, String citySr) {
        mView.showDialog();
        // All seven strings go to customer_detail unchanged and in this order. Because they are
        // all Strings, swapping two arguments still compiles but sends the wrong fields.
        mannagerModel.customer_detail(customer_id, levelId, sourceId, industryId,nameStr, provinceStr,citySr,new DataCallback<ClientDetailBean>() {
            @Override
            public void onSuccess(ClientDetailBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void uploadImageFile(File file) {
        mView.showDialog();
        // upload_imgFile and upload_file both yield an UploadImgBean to the same success call, so
        // the view sees no difference between an image upload and a general file upload.
        userModel.upload_imgFile(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void uploadFile(File file) {
        mView.showDialog();
        userModel.upload_file(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void sendChatMessage(String customer_id, String type, String content, String content_ext) {
        mView.showDialog();
        // The sent message comes back as a NotepadBean.DataBean, the same type chat_content
        // returns, so sending and loading share one success path in the view.
        mannagerModel.customer_chart_content(customer_id, type, content, content_ext, new DataCallback<NotepadBean.DataBean>() {
            @Override
            public void onSuccess(NotepadBean.DataBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

    public void chat_content(Map<String, String> map) {
        // Loads chat content from a caller-built map with no dialog, so no hideDialog is needed in
        // either callback; its reply goes to the same success as a sent message.
        mannagerModel.chat_content(map, new DataCallback<NotepadBean.DataBean>() {
            @Override
            public void onSuccess(NotepadBean.DataBean data) {
                if (isAttach()) {
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void delete_customer(String customer_id) {
        mView.showDialog();
        mannagerModel.delete_customer(customer_id, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    mView.hideDialog();
                    // No status is checked: any reply that reaches onSuccess passes its message to
                    // focusSuccess as a completed deletion, and only a transport-level failure
                    // reaches fail.
                    mView.focusSuccess(data.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }
        });
    }

}
