/*
 * Presenter for notes: it lists, saves and deletes notes through NotePadModel and uploads images
 * or files through UserModel. Every request shows a dialog first, hides it in whichever callback
 * arrives, then passes the result to the view only while isAttach() holds. Results reach overloads
 * of mView.success, told apart by NotepadBean, NotepadBean.DataBean or UploadImgBean. Deletion has
 * its own deleteSuccess, and every failure goes to fail. Both models are made in onCreate, which
 * must run before any request.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.NotePadContact;
import com.selletec.xhhelper.module.model.NotePadModel;
import com.selletec.xhhelper.module.model.UserModel;

import java.io.File;

/**
 * @Description: pressenter
 */
public class NotePadPresenter extends BasePresenter<NotePadContact.View> implements NotePadContact.Presenter {

    /**
     * Serves listing, saving and deleting notes; null until onCreate.
     */
    NotePadModel notePadModel;
    /**
     * Serves only the two upload methods; null until onCreate.
     */
    UserModel userModel;

    @Override
    public void onCreate(){
        notePadModel = new NotePadModel();
        userModel = new UserModel();
    }

    @Override
    public void getNotePadList(String page, String limit, String key) {
        mView.showDialog();
        // page, limit and key are strings passed through unchanged, so any number formatting is
        // left to the caller.
        notePadModel.getNotepad(page, limit, key, new DataCallback<NotepadBean>() {
            @Override
            public void onSuccess(NotepadBean data) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String msg, int type) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }

        });
    }

    @Override
    public void sendNotePad(String title, String content, String createtime) {
        mView.showDialog();
        // The reply is the saved note as NotepadBean.DataBean, which selects a different success
        // overload from the list result.
        notePadModel.notepad_content(title, content, createtime, new DataCallback<NotepadBean.DataBean>() {
            @Override
            public void onSuccess(NotepadBean.DataBean dataBean) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(dataBean);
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
        // Both upload methods reply with UploadImgBean and call the same success overload, so the
        // view cannot tell from that call alone whether an image or a file upload finished.
        userModel.upload_imgFile(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean bean) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(bean);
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
        // Same handling as uploadImageFile, but through upload_file.
        userModel.upload_file(file, new DataCallback<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean bean) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(bean);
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
    public void deleteNotePad(String noteId) {
        mView.showDialog();
        // Only the reply message goes to deleteSuccess, not the NoDataModel.
        notePadModel.del_notepad(noteId, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.deleteSuccess(data.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int type) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }
            }

        });
    }

    /**
     * Nothing is saved; both models are rebuilt by onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

}
