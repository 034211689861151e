package com.selletec.xhhelper.module.bean;

import java.io.Serializable;

/**
 * Public-field approval entry. It implements Serializable, so whole instances can go through Java
 * serialization, such as in Intent extras.
 */
public class ApprovalBean implements Serializable {

    public String originator_name;
    public String approval_id;
    public String status;
    public String change_desc;
    public String duty_user;
    public String originator_phone;
    public String customer_id;
    public String type_msg;
    public String collaborators;
    public String type;
    public String add_time;
    public String status_msg;
    /**
     * Selection flag set on the client side; as a primitive it starts false.
     */
    public boolean isCheck;
}
