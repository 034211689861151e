package com.selletec.xhhelper.module.bean;

/**
 * Pairs a customer id with an int check flag, both set through the constructor and public for
 * direct access.
 */
public class CommitClientBean {

    public String customer_id;
    public int check;

    public CommitClientBean(String customer_id, int check) {
        this.customer_id = customer_id;
        this.check = check;
    }
}
