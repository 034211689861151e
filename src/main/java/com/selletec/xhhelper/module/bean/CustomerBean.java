/*
 * Read-only customer search hit that carries the customer's id and name through getters, with no
 * setters or constructor.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 客户搜索结果
 */
public class CustomerBean {

    private int customer_id;
    private String customer_name;

    public int getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }
}
