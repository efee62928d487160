package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Data of app/match/basketballStat: the team statistics and each side's player statistics.
 */
public class BasketballStatResultBean {
    private List<TeamStat> team_stat;
    private List<PlayerStat> host_player_stat;
    private List<PlayerStat> guest_player_stat;

    public List<TeamStat> getTeam_stat() {
        return team_stat;
    }

    public List<PlayerStat> getHost_player_stat() {
        return host_player_stat;
    }

    public List<PlayerStat> getGuest_player_stat() {
        return guest_player_stat;
    }
}
