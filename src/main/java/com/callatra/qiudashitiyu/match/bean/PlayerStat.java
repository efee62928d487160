/*
 * Holds one player's line as six strings with getters only, so counts such as points must be
 * parsed before any arithmetic or sorting.
 */
package com.callatra.qiudashitiyu.match.bean;

/**
 * One basketball player's line: points, assists, rebounds, minutes played and position.
 */
public class PlayerStat {
    /**
     * The name is the key that pushed lines are matched on, with case-sensitive equals.
     */
    private String player_name;
    private String points;
    private String assists;
    private String rebounds;
    private String minutes_played;
    private String position;

    public String getPlayer_name() {
        return player_name;
    }

    public String getPoints() {
        return points;
    }

    public String getAssists() {
        return assists;
    }

    public String getRebounds() {
        return rebounds;
    }

    public String getMinutes_played() {
        return minutes_played;
    }

    public String getPosition() {
        return position;
    }
}
