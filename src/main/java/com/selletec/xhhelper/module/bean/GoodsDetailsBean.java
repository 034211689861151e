/*
 * Read-only stock detail for one goods item: its name, current stock and last change, operation
 * time and operator, unit, the two base_material fields, and price.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 货品库存详情
 */
public class GoodsDetailsBean {

    private String goods_name;
    /**
     * These are boxed Doubles, so an absent value stays null, and unboxing it into a double throws
     * NullPointerException.
     */
    private Double stock_current;
    private Double stock_change;
    /**
     * The field keeps this spelling, and so does its getter.
     */
    private String formated_operate_time;
    private String operator;
    private String unit;
    private String base_material;
    private String base_material_mobile;
    private Double price;

    public String getGoods_name() {
        return goods_name;
    }

    public Double getStock_current() {
        return stock_current;
    }

    public Double getStock_change() {
        return stock_change;
    }

    public String getFormated_operate_time() {
        return formated_operate_time;
    }

    public String getOperator() {
        return operator;
    }

    public String getUnit() {
        return unit;
    }

    public String getBase_material() {
        return base_material;
    }

    public String getBase_material_mobile() {
        return base_material_mobile;
    }

    public Double getPrice() {
        return price;
    }
}
