/*
 * Pairs a View of overloaded success callbacks, a follow callback and a fail callback with a
 * Presenter that lists, searches, follows and deletes clients and sends chat messages. Ids and
 * page numbers are all passed as strings.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ClientBean;
import com.selletec.xhhelper.module.bean.NotepadBean;

public interface ClientContact {

    interface View extends BaseView{

        void success(ClientBean clientBean);
        void success(NotepadBean.DataBean clientBean);
        void focusSuccess(String msg);
        void fail(String msg);
        void success(String bean);
    }
    interface Presenter{
        void getClientList(String member_id,String type,String page);
        void follow_customer(String member_id,String customer_id);
        /**
         * Puts a keyword in front of the same member id, type and page arguments that
         * getClientList takes.
         */
        void searchClient(String keyword,String member_id,String type,String page);
        void sendChatMessage(String customer_id, String type, String content, String content_ext);
        void delete_customer(String id);
    }
}
