/*
 * Holds three customer lists, all, follow and newest, which share one DataBean type.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class MannagerClientListBean {
    public List<DataBean> all;
    public List<DataBean> follow;
    public  List<DataBean> newest;

    public static class DataBean {
        public String customer_id;
        public String customer_name;
        public String duty_user;
        /**
         * unread_num and is_follow are strings, so they need parsing before use as numbers or
         * flags.
         */
        public String unread_num;
        public String is_follow;
        public String unread_msg;
    }
}
