/*
 * Plain holder for one address entry: recipient, phone, remark and address text.
 */
package com.selletec.xhhelper.module.bean;

public class AddressBean {

    public String addressee;
    public String phone;
    public String remark;
    public String address;
}
