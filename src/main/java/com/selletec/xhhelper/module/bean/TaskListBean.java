/*
 * Holds one task-list result: read and unread counts, a money total kept as text, and four row
 * lists that all use the nested DataBean type. The nested classes have no logic. Only is_read is
 * private behind a getter and setter; every other field is public.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class TaskListBean {
    /**
     * 附加如何显示已读未读
     */

    private IsReadBean is_read;
    /**
     * totalMoney is a String, so adding to it needs parsing first, and nothing here works it out
     * from the row lists.
     */
    public String totalMoney;

    /**
     * back, wait, finish and local are all null until assigned, so callers must check them before
     * iterating.
     */
    public List<DataBean> back;
    public List<DataBean> wait;
    public List<DataBean> finish;
    public List<DataBean> local;

    public IsReadBean getIs_read() {
        return is_read;
    }

    public void setIs_read(IsReadBean is_read) {
        this.is_read = is_read;
    }

    /**
     * Both counts are primitive ints, so a count that was never set reads as 0, not null.
     */
    public static class IsReadBean {
        /**
         * unread : 0
         * read : 0
         */

        private int unread;
        private int read;

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }
    }

    public static class DataBean {
        public String customer;
        public String sample_name;
        public String sample_num;


        public String proofing_num;
        public String complain_num;//投诉数量

        public String task_id;//任务id
        public String complain_name;//用于投诉内场
        public int status;//用于投诉内场
        public double loan;//贷款
        public int send_type;//赠送款项
        public String order_num;//支出订单号
        public String order_name;//支出订单
        public String add_time;
        public String title;
        public int is_finish;
        public int is_read;
        public String num;
        public int month;
        public String real_name;
        public String finish_time;

        public DataBean() {
        }

        /**
         * Takes task_id first, which differs from the field order; every other field keeps its
         * default: null for strings, 0 for ints and 0.0 for loan.
         */
        public DataBean(String task_id, String customer, String sample_name, String sample_num) {
            this.task_id = task_id;
            this.customer = customer;
            this.sample_name = sample_name;
            this.sample_num = sample_num;
        }
    }
}
