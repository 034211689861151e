package com.selletec.xhhelper.module.bean;

public class JoinTeamBean   {

    /**
     * Boxed, so it is null until set and unboxing it then throws.
     */
    private Integer team_role;

    public Integer getTeam_role() {
        return team_role;
    }

    public void setTeam_role(Integer team_role) {
        this.team_role = team_role;
    }
}
