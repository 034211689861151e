/*
 * Defines the usage instruction contract. getArticleList takes no argument, and the View receives
 * a whole ArticleBean or a message.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ArticleBean;

public interface UseInstructionContact {
    interface View extends BaseView {
        void success(ArticleBean articleBean);
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void getArticleList();
    }
}
