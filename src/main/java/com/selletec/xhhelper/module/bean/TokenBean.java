/*
 * Wraps one public token string, set by its only constructor.
 */
package com.selletec.xhhelper.module.bean;

public class TokenBean {
    public String token;

    public TokenBean(String token) {
        this.token = token;
    }
}
