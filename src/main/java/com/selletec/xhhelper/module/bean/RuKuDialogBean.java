/*
 * Read-only goods lookup result that carries the goods id and name through getters.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 仓库中按名称查到的货品
 */
public class RuKuDialogBean {

    private int id;
    private String goods_name;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }
}
