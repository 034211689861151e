/*
 * Defines the client list screen's contract. The View gets a MannagerClientListBean, a follow
 * message or a failure text. The Presenter takes string ids to list, delete or follow customers.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;

/**
 * Pairs one View and one Presenter so that a task tab screen can request modules by type and
 * receive a TaskTabBean or a failure text.
 */
public interface MannagerClientContact {
    interface View extends BaseView {
        void success(MannagerClientListBean mannagerClientListBean);
        /**
         * Has its own name, so a follow result never lands in success.
         */
        void focusSuccess(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void customer_list(String agent_id);
        void delete_customer(String customer_id);
        void follow_customer(String customer_id,String type);
    }
}
