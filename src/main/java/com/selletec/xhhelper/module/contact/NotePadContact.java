/*
 * Defines the notepad contract. The Presenter lists, deletes and sends notes and uploads files.
 * The View has four success overloads, for the list bean, a message, one entry and an upload
 * result.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;

import java.io.File;

public interface NotePadContact {
    interface View extends BaseView {
        void success(NotepadBean notepadBean);
        void success(String msg);
        void deleteSuccess(String msg);
        /**
         * Overload resolution picks between NotepadBean and NotepadBean.DataBean by the argument's
         * static type.
         */
        void success(NotepadBean.DataBean dataBean);
        void success(UploadImgBean uploadImgBean);
        void fail(String msg);
    }

    interface Presenter {
        void getNotePadList(String time,String order_type,String search_type);
        void deleteNotePad(String feedback_id);
        void sendNotePad(String order_type, String remind_time, String feedback_content);
        /**
         * uploadFile and uploadImageFile both take a File and differ only by name.
         */
        void uploadFile(File file);
        void uploadImageFile(File file);
    }
}
