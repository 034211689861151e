/*
 * Read-only supplier search result that exposes the supplier's id and name through getters.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 供应商搜索结果
 */
public class GongYingSearchBean {

    private int id;
    private String supplier_name;

    public int getId() {
        return id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }
}
