/*
 * Result of the customer-existence check: an is_exist flag plus a list of entries, each holding
 * only a customer name.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

/**
 * 查询客户是否存在
 * is_exist 0：客户不存在 1：客户存在
 */
public class CustomerListBean {

    private int is_exist;
    /**
     * Stays null unless it is filled from outside the class, because no constructor or setter
     * assigns it.
     */
    private List<ListsBean> lists;

    public int getIs_exist() {
        return is_exist;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private String customer_name;

        public String getCustomer_name() {
            return customer_name;
        }
    }
}
