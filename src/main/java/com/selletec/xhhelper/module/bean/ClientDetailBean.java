package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of full customer detail records: company, bank, tax, contact, address and owner
 * fields.
 */
public class ClientDetailBean {


    public List<DataBean> lists;

    /**
     * Only this nested type implements Serializable and the outer wrapper does not. Single entries
     * can therefore be serialized on their own, but not the wrapper.
     */
    public static class DataBean implements Serializable{

        public String company_address;
        public String contact_type;
        public String deadline;
        public String company_name;
        public String duty_phone;
        public String job_desc;
        /**
         * Address and contact data stay as raw JSON strings (addr_json, contact_json) and are not
         * parsed here.
         */
        public String addr_json;
        public String contact;
        public String position;
        public String duty_name;
        public String team_id;
        public String bank_account_num;
        public String taxpayer_num;
        public String collaborators;
        public String bank_account;
        public String company_fax;
        public String customer_name;
        public String customer_id;
        public String regulations;
        public String contact_json;
        public String legalperson;
        public String mandator;
        public String company_tel;
        /**
         * is_follow is a primitive int, so it reads 0 when unset, while every other field here is
         * a String that stays null.
         */
        public int is_follow;
        public String payment;
        public String duty_user;
    }
}
