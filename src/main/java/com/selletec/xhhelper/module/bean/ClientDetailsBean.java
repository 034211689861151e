package com.selletec.xhhelper.module.bean;

/**
 * One customer activity summary row, with all values as strings: customer, time, product, revenue
 * and visit count.
 */
public class ClientDetailsBean {

    /**
     * Capitalized field names; the accessors change only the first letter, such as getCustomer for
     * Customer.
     */
    private String Customer;
    private String Time;
    private String Product;
    private String Revenue;
    private String VisitCount;

    public String getCustomer() {
        return Customer;
    }

    public void setCustomer(String Customer) {
        this.Customer = Customer;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String Product) {
        this.Product = Product;
    }

    public String getRevenue() {
        return Revenue;
    }

    public void setRevenue(String Revenue) {
        this.Revenue = Revenue;
    }

    /**
     * The visit count is a string, so numeric sorting or summing needs parsing first.
     */
    public String getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(String VisitCount) {
        this.VisitCount = VisitCount;
    }
}
