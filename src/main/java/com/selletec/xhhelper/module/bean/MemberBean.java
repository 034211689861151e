/*
 * Pairs a member id with a name, both stored as strings.
 */
package com.selletec.xhhelper.module.bean;

public class MemberBean {
    public String member_id;
    public String name;
}
