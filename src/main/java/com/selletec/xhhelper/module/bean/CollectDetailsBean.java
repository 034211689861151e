package com.selletec.xhhelper.module.bean;

/**
 * One collection detail row: price, amount, product, quantity and time.
 */
public class CollectDetailsBean {

    /**
     * Price, amount and quantity are all strings, so any check such as price times quantity equals
     * amount needs parsing, and non-numeric text would fail.
     */
    private String Price;
    private String Amount;
    private String Product;
    private String Quantity;
    private String Time;

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String Product) {
        this.Product = Product;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
}
