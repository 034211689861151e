/*
 * Result of a stock-cancel request: a list of plain strings under autoCheckoff and a list of
 * NewStockListBean stock records. The nested type uses boxed Double and Integer fields. A value
 * absent from the source stays null instead of becoming zero, so callers that unbox must check for
 * null first. The nested fields and accessors match CangKuDetailsBean one for one.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class CancelStockBean {

    /**
     * List of strings returned with the new stock; the class neither reads nor changes its items.
     */
    private List<String> autoCheckoff;
    private List<NewStockListBean> newStockList;

    public List<String> getAutoCheckoff() {
        return autoCheckoff;
    }

    public void setAutoCheckoff(List<String> autoCheckoff) {
        this.autoCheckoff = autoCheckoff;
    }

    public List<NewStockListBean> getNewStockList() {
        return newStockList;
    }

    public void setNewStockList(List<NewStockListBean> newStockList) {
        this.newStockList = newStockList;
    }

    /**
     * One stock movement record: current and changed quantity, goods, warehouse, ids and a tag.
     */
    public static class NewStockListBean {

        /**
         * Boxed Doubles allow fractional stock quantities and null when absent; unboxing a null
         * one throws NullPointerException.
         */
        private Double stock_current;
        private Double stock_change;
        /**
         * The time is kept as a preformatted string, so no date parsing happens in this class.
         */
        private String formated_operate_time;
        private Integer goods_id;
        private Integer stock_id;
        private String goods_name;
        private Integer id;
        /**
         * Integer code stored and returned unchanged; no value of it is interpreted here.
         */
        private Integer tag;
        private String stock_name;

        /**
         * Returns the boxed value as stored, possibly null, with no default.
         */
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
}
