/*
 * Holds one quotation line in public fields. The three-argument constructor leaves customer_id
 * null, and the no-argument one leaves all four fields null.
 */
package com.selletec.xhhelper.module.bean;

public class QuotationBean {
    public String id;
    public String good_name;
    public String price;
    public String customer_id;

    public QuotationBean(String id, String good_name, String price) {
        this.id = id;
        this.good_name = good_name;
        this.price = price;
    }

    public QuotationBean() {
    }
}
