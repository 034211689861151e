package com.selletec.xhhelper.module.bean;

import java.util.List;

/**
 * List of customers for display and selection, each with name, owner, follow state, collaborator
 * and unread counts.
 */
public class ClientBean {
    public List<DataBean> list;

    public static class DataBean {
        public String customer_name;
        public String duty_user;
        public String customer_id;
        public String is_follow;
        public String collaborator;
        public String unread_msg;
        public String unread_num;
        /**
         * Per-customer check state as an int that defaults to 0. isSelect is a separate boolean
         * that defaults to false.
         */
        public int check;
        public boolean isSelect;
    }
}
