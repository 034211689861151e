/*
 * Holds a page of tasks: a total count plus a list of task records. Each record carries the task's
 * owner, status flags, customer and shipping details, sample, complaint and order data, and a list
 * of assistants. Most fields are private with getters, and only a few can be changed through
 * setters.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务详情，lists中每一项是一个任务
 */
public class TaskDetailBean {

    /**
     * Kept apart from lists and never computed from its size. Neither field has a setter, so only
     * code inside the class or reflection can fill them.
     */
    private int total;
    private List<ListsBean> lists;

    public int getTotal() {
        return total;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * A static nested class, so it holds no reference to an outer TaskDetailBean and can be
     * serialized on its own.
     */
    public static class ListsBean implements Serializable {

        /**
         * Public fields with no accessors, beside the private fields below.
         */
        public String duty_user_name;
        public int duty_user;
        public int boss_id;
        public int agent_id;
        /**
         * 助手
         */
        public List<AideBean> aide_list;

        /**
         * Setters exist only for task_id, mod_id, status, send_type and send_ordernum. The
         * remaining fields are read-only from outside.
         */
        private int task_id;
        private int mod_id;
        private int status;
        private int is_read;
        private int is_open;
        private int customer_id;
        private String customer;
        private String address;
        private String collaborators;
        /**
         * Both hold JSON as unparsed text. Any decoding is left to the reader of the getter.
         */
        private String stuff_json;
        private String images_json;
        /**
         * The shipping type and the order-number type are ints, while the order number itself is a
         * String.
         */
        private int send_type;
        private int send_ordernum_type;
        private String send_ordernum;
        private String sample_name;
        private String sample_num;
        private String proofing_num;
        private String title;
        private String describe;
        private String complain_name;
        private String complain_num;
        private String order_name;
        private String order_num;
        private String delivery_time;
        private String addressee;
        private String phone;

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        /**
         * mod_id can be written but has no getter, so nothing outside the class reads it back.
         */
        public void setMod_id(int mod_id) {
            this.mod_id = mod_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_read() {
            return is_read;
        }

        public int getIs_open() {
            return is_open;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public String getCustomer() {
            return customer;
        }

        public String getAddress() {
            return address;
        }

        public String getCollaborators() {
            return collaborators;
        }

        public String getStuff_json() {
            return stuff_json;
        }

        public String getImages_json() {
            return images_json;
        }

        public int getSend_type() {
            return send_type;
        }

        public void setSend_type(int send_type) {
            this.send_type = send_type;
        }

        public int getSend_ordernum_type() {
            return send_ordernum_type;
        }

        public String getSend_ordernum() {
            return send_ordernum;
        }

        public void setSend_ordernum(String send_ordernum) {
            this.send_ordernum = send_ordernum;
        }

        public String getSample_name() {
            return sample_name;
        }

        public String getSample_num() {
            return sample_num;
        }

        public String getProofing_num() {
            return proofing_num;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getComplain_name() {
            return complain_name;
        }

        public String getComplain_num() {
            return complain_num;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getAddressee() {
            return addressee;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Serializable, as each aide_list element must be for a ListsBean to pass through Java
         * serialization. All three of its fields are public.
         */
        public static class AideBean implements Serializable {
            public int user_id;
            public String real_name;
            public String phone;
        }
    }
}
