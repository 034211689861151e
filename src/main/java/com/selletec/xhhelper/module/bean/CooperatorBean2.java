/*
 * Wraps a single name, set through the only constructor; the field stays public and mutable.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;

/**
 * 合作方信息的实体类
 */
public class CooperatorBean2 implements Serializable {
    public String name;

    public CooperatorBean2(String name){
        this.name = name;
    }
}
