package com.selletec.xhhelper.module.bean;

/**
 * One stock change history entry: quantity after and delta, who made it, goods, user and task ids,
 * a tag and a price authority code. All numbers are boxed, so absent values stay null.
 */
public class ChangeHistoryBean {

    private Double stock_current;
    private Double stock_change;
    private String formated_operate_time;
    /**
     * Integer code returned as stored; nothing here reads or checks its value.
     */
    private Integer price_authority;
    /**
     * The field is named Operator with a capital O, while its accessors are getOperator and
     * setOperator. A mapper that binds by field name will look for the key with exactly that
     * spelling.
     */
    private String Operator;
    private String goods_name;
    private Integer user_id;
    private Integer task_id;
    private Integer tag;

    public Double getStock_current() {
        return stock_current;
    }

    public void setStock_current(Double stock_current) {
        this.stock_current = stock_current;
    }

    public String getOperator() {
        return Operator;
    }

    /**
     * The this. prefix is not needed because the capitalized field name differs from the lowercase
     * parameter.
     */
    public void setOperator(String operator) {
        Operator = operator;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getTask_id() {
        return task_id;
    }

    public void setTask_id(Integer task_id) {
        this.task_id = task_id;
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

    public Integer getPrice_authority() {
        return price_authority;
    }

    public void setPrice_authority(Integer price_authority) {
        this.price_authority = price_authority;
    }
}
