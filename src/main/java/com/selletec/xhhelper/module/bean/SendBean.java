package com.selletec.xhhelper.module.bean;

/**
 * 发货结果
 */
public class SendBean {
}
