package com.selletec.xhhelper.module.bean;

/**
 * 收款数据
 */
public class CollectBean {
}
