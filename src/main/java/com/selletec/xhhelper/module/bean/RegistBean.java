package com.selletec.xhhelper.module.bean;

/**
 * Has no constructor or checks, so every field stays null until assigned.
 */
public class RegistBean {
    public String user_id;//填 phone
    public String role; //"user"表示普通用户，"admin"表示管理员,填最后一个角色
    public String sign;//填 "null"
    public String phone;
    public String team_role;
}
