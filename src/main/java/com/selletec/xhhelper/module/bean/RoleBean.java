/*
 * Holds one person's phone, duty_user and real_name through getter and setter pairs, the same
 * fields as the nested DataBean rows. duty_user is an Integer, so it may be null.
 */
package com.selletec.xhhelper.module.bean;

public class RoleBean {

    private String phone;
    private Integer duty_user;
    private String real_name;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getDuty_user() {
        return duty_user;
    }

    public void setDuty_user(Integer duty_user) {
        this.duty_user = duty_user;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
