/*
 * Pairs a product name with its quantity, both kept as strings. The name is fixed at construction,
 * while setNum can replace the quantity later.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 材料出库中一个产品的名称和数量
 */
public class AddCaiLiaoBean {

    private String name;
    private String num;

    public AddCaiLiaoBean(String name, String num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
