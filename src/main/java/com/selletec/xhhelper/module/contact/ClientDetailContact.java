/*
 * Pairs a View of overloaded success callbacks for detail, note, upload and task results with a
 * Presenter that loads a client's detail, uploads image or other files, sends chat messages and
 * deletes the client.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ClientDetailBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;

import java.io.File;

public interface ClientDetailContact {
    interface View extends BaseView{

        void success(ClientDetailBean clientDetailBean);
        void fail(String msg);
        void success(NotepadBean.DataBean bean);
        void success(UploadImgBean uploadImgBean);
        void success(TaskDetailBean taskDetailBean);
        void focusSuccess(String msg);
    }
    interface Presenter{
        /**
         * Takes seven plain strings, among them limit, skip and two latitude values. Their order
         * matters, because the compiler cannot catch two swapped String arguments.
         */
        void customer_detail(String id,String member_id,String limit,String skip,String latitude,String longitude,String latitude_before);
        void uploadImageFile(File string);
        void uploadFile(File string);
        void sendChatMessage(String customer_id, String type, String content, String content_ext);
        void delete_customer(String cutomer_id);
    }
}
