package com.selletec.xhhelper.module.bean;

/**
 * Holds the original and updated forms of a customer record. Both use the nested DataBean, so each
 * field can be compared side by side.
 */
public class ApprovalDetailBean {

    public DataBean original;
    public DataBean update;

    public static class DataBean {

        public String company_tel;
        public String customer_name;
        public String duty_user;
        public String contact;
        public String company_fax;
        public String position;
        public String collaborators;
        public String addr_json; //收货地址
        public String contact_type;
        /**
         * Like addr_json, the contact details stay as a raw JSON string and are not parsed here.
         */
        public String contact_json;
    }
}
