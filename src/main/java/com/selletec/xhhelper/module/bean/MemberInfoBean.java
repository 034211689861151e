/*
 * Flat set of string fields for one contact. role and team_role are separate fields, and even
 * team_id and sex are strings.
 */
package com.selletec.xhhelper.module.bean;

/**
 * 联系人详情实体类
 */
public class MemberInfoBean {

    public String role;
    public String phone;
    public String portrait;
    public String user_id;
    public String note_name;
    public String team_role;
    public String real_name;
    public String team_id;
    public String company;
    public String  sex;
    public String position;
}
