/*
 * Holds one receivable record: loan amounts, times, a month, names and an id. The fields are
 * private. Each getter and setter pair only reads or writes its own field, so the class enforces
 * no rules of its own.
 */
package com.selletec.xhhelper.module.bean;

public class YiShouBean {

    /**
     * loan_out, loan, loan_in and id are boxed Integers, so they hold whole numbers only and read
     * as null when unset; unboxing a null throws NullPointerException.
     */
    private Integer loan_out;
    private Integer loan;
    /**
     * Times and month are plain strings; nothing parses or checks them here, so comparing two of
     * them compares text, not dates.
     */
    private String receipt_time;
    private String month;
    private String pay_time;
    private String supplier_name;
    private Integer loan_in;
    /**
     * duty_user is a String here, unlike the Integer duty_user in the duty-user rows of
     * VisitDataBean.
     */
    private String duty_user;
    private Integer id;
    private String customer_name;
    private String add_time;

    public Integer getLoan() {
        return loan;
    }

    public void setLoan(Integer loan) {
        this.loan = loan;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public Integer getLoan_in() {
        return loan_in;
    }

    public void setLoan_in(Integer loan_in) {
        this.loan_in = loan_in;
    }

    public String getReceipt_time() {
        return receipt_time;
    }

    public void setReceipt_time(String receipt_time) {
        this.receipt_time = receipt_time;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDuty_user() {
        return duty_user;
    }

    public void setDuty_user(String duty_user) {
        this.duty_user = duty_user;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public Integer getLoan_out() {
        return loan_out;
    }

    public void setLoan_out(Integer loan_out) {
        this.loan_out = loan_out;

    }
}
