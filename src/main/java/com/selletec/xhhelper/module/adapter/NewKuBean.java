/*
 * Write-only holder for one warehouse member's user id and is_open flag; the class declares only
 * setters.
 */
package com.selletec.xhhelper.module.adapter;

/**
 * 仓库的一个管理成员
 */
public class NewKuBean {

    private int user_id;
    private int is_open;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }
}
