/*
 * Describes a team: its member list, a team_role, contact fields for an agent and an aide, and an
 * approval count.
 */
package com.selletec.xhhelper.module.bean;

import java.util.List;

public class MannagerTeamListBean {

    public List<DataBean> memberData;
    public String team_role;
    public String agent_id;
    public String agent_realname;
    public String agent_phone;
    public String agent_portrait;
    public String aide_id;
    public String aide_realname;
    public String aide_phone;
    public String aide_portrait;
    /**
     * approval_num is an int and reads 0 when unset, while the other scalar fields are strings
     * that stay null.
     */
    public int approval_num;

    public static class DataBean {
        public String user_id;
        public String phone;
        public String real_name;
        public String portrait;
        public String team_id;
        public String team_role;
        /**
         * isSelected is a plain boolean that starts false.
         */
        public boolean isSelected;
    }
}
