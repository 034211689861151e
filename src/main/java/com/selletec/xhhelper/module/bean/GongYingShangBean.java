/*
 * The outer class is empty. Its nested SupplierListBean holds one supplier's id and name, read
 * through getters.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 供应商列表
 */
public class GongYingShangBean {

    public static class SupplierListBean {

        private int id;
        private String supplier_name;

        public int getId() {
            return id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }
    }
}
