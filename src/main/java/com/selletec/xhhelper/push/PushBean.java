/*
 * Plain data holder for push message fields, with public mutable fields and no logic.
 */
package com.selletec.xhhelper.push;

public class PushBean {
    public int type;
    public int new_type;
    //审批id
    public String approval_id;
    //任务id
    public String task_id;
    //客户id
    public String customer_id;
    public String member;
    //正文
    public String content;
    public String mod_id;

}
