/*
 * Wraps one list of history rows. Each row keeps task, order, complaint, proofing and sample
 * fields side by side in a single type.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class HistoryTaskBean {

    public List<DataBean> list;

    public static class DataBean {

        /**
         * The int flags and codes default to 0 when not set, which reads the same as an explicit
         * 0.
         */
        public int is_finish;
        public String title;
        public int is_read;
        public String loan;
        public String num;
        public String task_id;
        public String order_num;
        public String order_name;
        public String complain_num;
        public String complain_name;
        public String customer;
        public String receipt_time;
        public String finish_time;
        public String proofing_num;
        public String sample_name;
        public String sample_num;
        public int send_type;
        public int status;


    }
}
