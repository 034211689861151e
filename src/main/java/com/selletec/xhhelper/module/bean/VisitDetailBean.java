/*
 * Holds the visit records of a detail view. Each record carries string ids, the customer, the
 * description and a visit-kind code.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拜访详情
 */
public class VisitDetailBean {

    /**
     * Read-only from outside, with no setter, and null until something fills it.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean implements Serializable {

        /**
         * Every id here, customer_id included, is a String, so comparing ids with numbers needs a
         * parse.
         */
        private String visit_id;
        private String customer_id;
        private String customer;
        private String visit_desc;
        /**
         * 1-一般拜访 2-其他收获
         */
        private String type;
        /**
         * Only a getter, like visit_id and customer_id. Setters exist just for customer,
         * visit_desc and type.
         */
        private String develop_id;

        public String getVisit_id() {
            return visit_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getCustomer() {
            return customer;
        }

        /**
         * Lets a caller overwrite the customer name after the record is loaded.
         */
        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getVisit_desc() {
            return visit_desc;
        }

        public void setVisit_desc(String visit_desc) {
            this.visit_desc = visit_desc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDevelop_id() {
            return develop_id;
        }
    }
}
