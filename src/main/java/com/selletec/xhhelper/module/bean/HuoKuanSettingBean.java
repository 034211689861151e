/*
 * Write-only holder of one notified member's user id, set through its single setter.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 货款设置中被通知的成员
 */
public class HuoKuanSettingBean {

    private int user_id;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
