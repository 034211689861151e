/*
 * Defines the message list contract. getMessageList takes an int page and page_size, and the View
 * receives one MessageBean or a failure text.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.MessageBean;

public interface MessageContact {
    interface View extends BaseView {
        void success(MessageBean msgList);
        void fail(String msg);
    }

    interface Presenter {
        void getMessageList(int page, int page_size);
    }
}
