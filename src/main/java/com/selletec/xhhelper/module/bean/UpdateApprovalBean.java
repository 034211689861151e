/*
 * Four public string fields with no logic; each stays null until assigned.
 */
package com.selletec.xhhelper.module.bean;

public class UpdateApprovalBean {
    public String approval_id;
    public String duty_user;
    /**查到的协作人*/
    public String collaborators;
    /**查到的第三方*/
    public String customer_name;
}
