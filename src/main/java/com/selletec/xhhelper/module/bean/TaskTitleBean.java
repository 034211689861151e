/*
 * Holds a single public name string, with no methods.
 */
package com.selletec.xhhelper.module.bean;

public class TaskTitleBean {
    /**
     * 得到主页标题所需的实体类
     */
    public String name;
}
