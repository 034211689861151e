/*
 * Holds one sample task, with mod_id, task_id and image behind getters and setters and the rest as
 * public fields. task_id is a String here but an int in SampleHistoryBean, so matching the two
 * needs a conversion.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;

public class SampleTaskBean implements Serializable {

    private String mod_id;

    private String task_id;
    private String image;

    public String desc;
    public String customer_name;
    public String customer_id;
    public String visite_id;

    public String getMod_id() {
        return mod_id;
    }
    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }


    public String getTask_id() {
        return task_id;
    }
    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        this.image = image;
    }
}
