/*
 * Holds a recipient name, phone and address; is_default starts at 0.
 */
package com.selletec.xhhelper.module.bean;

public class NamePhoneAddBean {

    public int is_default = 0;
    public String addressee;
    public String phone;
    public String address;
}
