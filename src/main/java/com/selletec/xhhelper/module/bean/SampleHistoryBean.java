/*
 * Holds one sample history entry. stuff_num and stuff_name are public fields without accessors,
 * while the other three are private with getters and setters, so accessor-based tools see only
 * task_id, customer and add_time.
 */
package com.selletec.xhhelper.module.bean;

import java.io.Serializable;

public class SampleHistoryBean implements Serializable {

    public String stuff_num;
    public String stuff_name;
    private int task_id;
    private String customer;
    private String add_time;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
