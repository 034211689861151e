/*
 * Carries one stock in/out row: the goods and stock by id and name, a formatted operation time, a
 * change amount, the current stock level and an Integer tag. It is plain data with private fields
 * and getter and setter pairs, and every field is boxed, so any may be null.
 */
package com.selletec.xhhelper.module.bean;

public class StockInOutBean {

    private Double stock_current;
    private String formated_operate_time;
    private String goods_name;
    private Integer goods_id;
    private Integer id;
    /**
     * Nothing here interprets the tag's numbers, so their meaning is left to the code that sets
     * and reads them.
     */
    private Integer tag;
    private Integer stock_id;
    private String stock_name;
    /**
     * stock_change and stock_current are separate Doubles, and nothing here recomputes one from
     * the other, so a row's values stay exactly as they were set.
     */
    private Double stock_change;





    public Double getStock_current() {
        return stock_current;
    }

    public void setStock_current(Double stock_current) {
        this.stock_current = stock_current;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public Integer getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Integer goods_id) {
        this.goods_id = goods_id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public Double getStock_change() {
        return stock_change;
    }

    public void setStock_change(Double stock_change) {
        this.stock_change = stock_change;
    }

    public String getFormated_operate_time() {
        return formated_operate_time;
    }

    public void setFormated_operate_time(String formated_operate_time) {
        this.formated_operate_time = formated_operate_time;
    }

    public Integer getStock_id() {
        return stock_id;
    }

    public void setStock_id(Integer stock_id) {
        this.stock_id = stock_id;
    }
}
