/*
 * Defines the article detail contract. getArticleDetail takes an article id, and the View receives
 * the nested ArticleBean.DataBean rather than a whole ArticleBean.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ArticleBean;

public interface MyWebContact {
    interface View extends BaseView {
        void success(ArticleBean.DataBean dataBean);
        void fail(String msg);
    }

    interface Presenter {
        void getArticleDetail(String article_id);
    }
}
