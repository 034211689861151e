/*
 * Holds the detail view of one receivable: the parties, the deadline, invoice and payment text,
 * four Double amounts, and two lists of order rows that share the nested OrderDetailBean type. The
 * outer class and the row class both implement Serializable. A whole instance, lists included, can
 * go through Java serialization as long as the list objects are serializable as well. The
 * accessors only read or write their own field.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查看详情
 */

public class YingShouDetailsBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java works one out from the class shape; adding,
     * removing or retyping a field changes it, and data serialized earlier will then fail to read
     * back.
     */
    private String create_id;
    private String customer_name;
    private String deadline;
    private String duty_user;
    /**
     * id is a primitive int, so it starts at 0 and never reads as null, unlike the Double amounts.
     */
    private int id;
    private String invoice;
    /**
     * Amounts are boxed Doubles: they are null when unset, and binary rounding applies, so 0.1 +
     * 0.2 gives 0.30000000000000004 when these values are summed.
     */
    private Double loan;
    private Double loan_in;
    private Double loan_out;
    private Double loan_total;
    private String month;
    private String payment;
    private String pay_time;
    private String receipt_time;
    private String supplier_name;
    /**
     * order_list and order_detail are separate fields of the same row type; setting one leaves the
     * other as it was, which is null by default.
     */
    private List<OrderDetailBean> order_list;//流水
    private List<OrderDetailBean> order_detail;//流水

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Double getLoan_out() {
        return loan_out;
    }

    public void setLoan_out(Double loan_out) {
        this.loan_out = loan_out;
    }

    /**
     * Returns and stores the list reference itself, so edits made through either side are shared.
     */
    public List<OrderDetailBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderDetailBean> order_list) {
        this.order_list = order_list;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCreate_id() {
        return create_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDuty_user() {
        return duty_user;
    }

    public void setDuty_user(String duty_user) {
        this.duty_user = duty_user;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public Double getLoan() {
        return loan;
    }

    public void setLoan(Double loan) {
        this.loan = loan;
    }

    public Double getLoan_in() {
        return loan_in;
    }

    public void setLoan_in(Double loan_in) {
        this.loan_in = loan_in;
    }

    public Double getLoan_total() {
        return loan_total;
    }

    public void setLoan_total(Double loan_total) {
        this.loan_total = loan_total;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<OrderDetailBean> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<OrderDetailBean> order_detail) {
        this.order_detail = order_detail;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getReceipt_time() {
        return receipt_time;
    }

    public void setReceipt_time(String receipt_time) {
        this.receipt_time = receipt_time;
    }

    /**
     * Must stay Serializable: serializing the outer bean writes each element of order_list and
     * order_detail, and an element that is not serializable would throw NotSerializableException.
     */
    public static class OrderDetailBean implements Serializable {

        /**
         * quantity, price and amount are strings, so arithmetic needs parsing first, and nothing
         * here ties amount to quantity times price.
         */
        private String quantity;
        private String complete_time;
        private String price;
        private String product_name;
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }
}
