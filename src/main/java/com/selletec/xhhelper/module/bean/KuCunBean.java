/*
 * Serializable description of one stock: an operate time, an id and name, two auto check-off
 * settings and a list of StockKeepersBean entries, all behind getters and setters. Unlike
 * CreateStockBean, the numeric fields here are primitive ints. The keepers here carry phone,
 * real_name and is_open, not name and is_financer.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;
import java.util.List;

public class KuCunBean implements Serializable {

    private String OperateTime;
    /**
     * As ints, StockId and both check-off fields read 0 when never set, so a missing value cannot
     * be told apart from an explicit 0.
     */
    private int StockId;
    private String StockName;
    private int AutoCheckoffOrder;
    private int AutoCheckoffMaterial;
    private List<StockKeepersBean> StockKeepers;

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String OperateTime) {
        this.OperateTime = OperateTime;
    }

    public int getStockId() {
        return StockId;
    }

    public void setStockId(int StockId) {
        this.StockId = StockId;
    }

    public String getStockName() {
        return StockName;
    }

    public void setStockName(String StockName) {
        this.StockName = StockName;
    }

    public int getAutoCheckoffOrder() {
        return AutoCheckoffOrder;
    }

    public void setAutoCheckoffOrder(int AutoCheckoffOrder) {
        this.AutoCheckoffOrder = AutoCheckoffOrder;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Callers that edit the returned
     * list change this bean.
     */
    public List<StockKeepersBean> getStockKeepers() {
        return StockKeepers;
    }

    public void setStockKeepers(List<StockKeepersBean> StockKeepers) {
        this.StockKeepers = StockKeepers;
    }

    public int getAutoCheckoffMaterial() {
        return AutoCheckoffMaterial;
    }

    public void setAutoCheckoffMaterial(int AutoCheckoffMaterial) {
        this.AutoCheckoffMaterial = AutoCheckoffMaterial;
    }

    /**
     * user_id and is_open are ints that default to 0, while phone and real_name are strings that
     * default to null.
     */
    public static class StockKeepersBean  implements Serializable {

        private int user_id;
        private String phone;
        private int is_open;
        private String real_name;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
