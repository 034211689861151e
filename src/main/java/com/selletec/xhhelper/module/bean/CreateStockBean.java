/*
 * Describes a stock setup: two Integer settings, AutoCheckoffMaterial and AutoCheckoffOrder, plus
 * a list of StockKeepersBean entries, all exposed through getters and setters. getStockKeepers
 * hands back the stored list itself, so any change made to that list shows up in the bean.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class CreateStockBean   {

    /**
     * Integer rather than int, so an unset value stays null instead of 0.
     */
    private Integer AutoCheckoffMaterial;
    private Integer AutoCheckoffOrder;
    private List<StockKeepersBean> StockKeepers;

    public Integer getAutoCheckoffMaterial() {
        return AutoCheckoffMaterial;
    }

    public void setAutoCheckoffMaterial(Integer AutoCheckoffMaterial) {
        this.AutoCheckoffMaterial = AutoCheckoffMaterial;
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

    public void setStockKeepers(List<StockKeepersBean> StockKeepers) {
        this.StockKeepers = StockKeepers;
    }

    /**
     * isSelect and is_open are public fields and also have accessors. isSelect() and setSelect
     * follow JavaBean boolean naming, which gives a property called select while the field keeps
     * its own name.
     */
    public static class StockKeepersBean  {
         public   boolean isSelect;
          public int is_open;
        private Integer user_id;
        private String name;
        private Integer is_financer;

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getIs_financer() {
            return is_financer;
        }

        public void setIs_financer(Integer is_financer) {
            this.is_financer = is_financer;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }
    }
}
