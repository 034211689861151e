/*
 * Holds one proofing entry as four public String fields, set together by the only constructor.
 * toString quotes each value, so a null remark prints as remark='null'.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;

public class ProofingBean implements Serializable {
    public String name;
    public String sample;
    public String image;
    public String remark;

    public ProofingBean(String name, String sample, String image, String remark) {
        this.name = name;
        this.sample = sample;
        this.image = image;
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "ProofingBean{" +
                "name='" + name + '\'' +
                ", sample='" + sample + '\'' +
                ", image='" + image + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
