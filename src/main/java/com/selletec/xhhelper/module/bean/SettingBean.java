/*
 * Holds one reminder setting as two int codes, both 0 until set; 0 for type matches none of the
 * listed values.
 */
package com.selletec.xhhelper.module.bean;

public class SettingBean {

    public int is_open;     //是否开启，0关闭，1开启
    public int type;        //1，公司隔天提醒，2，部门隔天提醒，3，自己隔天提醒，4，每月提醒
}
