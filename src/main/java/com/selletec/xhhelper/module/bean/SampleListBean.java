/*
 * One sample line item whose values, counts and money included, are all Strings. Only the nested
 * type carries data.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;

/**
 * 样品材料
 */
public class SampleListBean {

    public static class SampleBean implements Serializable {

        public String name;
        public String num;
        public String money;
        public String sample;
        public String image;
        public String remark;

        /**
         * Sets only name, num and money. sample, image and remark stay null until a caller assigns
         * those public fields.
         */
        public SampleBean(String name, String num, String money) {
            this.name = name;
            this.num = num;
            this.money = money;
        }
    }
}
