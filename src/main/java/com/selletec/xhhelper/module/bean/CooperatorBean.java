/*
 * Carries a user id as a string, with an optional is_open flag.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;

/**
 * 合作方信息的实体类
 */
public class CooperatorBean implements Serializable {
    public String user_id;
    public int is_open;

    public CooperatorBean(String user_id, int is_open){
        this.user_id = user_id;
        this.is_open = is_open;
    }
    /**
     * Leaves is_open at its int default of 0.
     */
    public CooperatorBean(String user_id){
        this.user_id = user_id;
    }
}
