package com.selletec.xhhelper.module.bean;

/**
 * Holds a quantity and a name, both strings, set only by the constructor because the class has no
 * setters.
 */
public class CailiaoBean {

    private String quantity;
    private String name;

    public CailiaoBean(String quantity, String name) {
        this.quantity = quantity;
        this.name = name;
    }
}
