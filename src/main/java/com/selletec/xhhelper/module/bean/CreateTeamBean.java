/*
 * Holds four Integer values for a team membership: role, team_id, team_role and user_id. Each
 * stays null until it is set.
 */
package com.selletec.xhhelper.module.bean;

public class CreateTeamBean {

    /**
     * role and team_role are separate fields, and setting one does not change the other.
     */
    private Integer role;
    private Integer team_id;
    private Integer team_role;

    private Integer user_id;

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Integer getTeam_id() {
        return team_id;
    }

    public void setTeam_id(Integer team_id) {
        this.team_id = team_id;
    }

    public Integer getTeam_role() {
        return team_role;
    }

    public void setTeam_role(Integer team_role) {
        this.team_role = team_role;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
