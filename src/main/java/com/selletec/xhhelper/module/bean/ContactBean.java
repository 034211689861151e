package com.selletec.xhhelper.module.bean;

/**
 * Contact address entry like AddressBean, plus an is_default flag kept as a string.
 */
public class ContactBean {

    public String is_default;
    public String addressee;
    public String phone;
    public String remark;
    public String address;
}
