/*
 * Groups one user's profile as public fields with no methods; every field except the int role is a
 * String, so an unset field is null.
 */
package com.selletec.xhhelper.module.bean;

public class UserInfoBean {

    /**
     * company : 开发用公司
     * position : 研发user用户
     */
    public int role;//1.管理员 2.员工 默认为2

    public String portrait;
    public String team_id;
    public String real_name;
    public String phone;
    public String hotline;
    public String team_role;
    public String sex;
    public String user_id;

    public String company;
    public String position;
}
