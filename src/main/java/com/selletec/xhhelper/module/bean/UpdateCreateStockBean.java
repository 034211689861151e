/*
 * Carries one edit to a stock scheme: an operation time, a stock id and name, two auto-checkoff
 * values and a list of stock keepers. Every field is private. Each getter and setter only reads or
 * writes its own field, with no checks. The setters store the reference they are given directly,
 * without copying it.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

/**
 * 修改出入库方案bean
 */

public class UpdateCreateStockBean {

    /**
     * Numbers are boxed Integers, so an unset value is null, and unboxing getStockId() or either
     * checkoff getter into an int then throws NullPointerException.
     */
    private String OperateTime;
    private Integer StockId;
    private String StockName;
    private Integer AutoCheckoffOrder;
    private Integer AutoCheckoffMaterial;
    private List<StockKeepersBean> StockKeepers;

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String OperateTime) {
        this.OperateTime = OperateTime;
    }

    public Integer getStockId() {
        return StockId;
    }

    public void setStockId(Integer StockId) {
        this.StockId = StockId;
    }

    public String getStockName() {
        return StockName;
    }

    public void setStockName(String StockName) {
        this.StockName = StockName;
    }

    public Integer getAutoCheckoffOrder() {
        return AutoCheckoffOrder;
    }

    public void setAutoCheckoffOrder(Integer AutoCheckoffOrder) {
        this.AutoCheckoffOrder = AutoCheckoffOrder;
    }

    public List<StockKeepersBean> getStockKeepers() {
        return StockKeepers;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getStockKeepers().
     */
    public void setStockKeepers(List<StockKeepersBean> StockKeepers) {
        this.StockKeepers = StockKeepers;
    }

    public Integer getAutoCheckoffMaterial() {
        return AutoCheckoffMaterial;
    }

    public void setAutoCheckoffMaterial(Integer AutoCheckoffMaterial) {
        this.AutoCheckoffMaterial = AutoCheckoffMaterial;
    }

    /**
     * One keeper row: a user id, a name, a phone and three is_ Integer fields. As in the outer
     * class, every field starts null and the accessors do nothing beyond reading or writing.
     */
    public static class StockKeepersBean {

        private Integer user_id;
        private Integer is_open;
        private String phone;
        private Integer is_financer;
        private String real_name;
        private Integer is_check;

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public Integer getIs_open() {
            return is_open;
        }

        public void setIs_open(Integer is_open) {
            this.is_open = is_open;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Integer getIs_financer() {
            return is_financer;
        }

        public void setIs_financer(Integer is_financer) {
            this.is_financer = is_financer;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public Integer getIs_check() {
            return is_check;
        }

        public void setIs_check(Integer is_check) {
            this.is_check = is_check;
        }
    }
}
