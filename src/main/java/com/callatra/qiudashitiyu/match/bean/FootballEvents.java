package com.callatra.qiudashitiyu.match.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One football match event. item_type picks the timeline row: 1 match phase (start, half time),
 * 2 substitution, 3 goal, 4 card. event_team is 1 for the host and 2 for the guest.
 */
public class FootballEvents implements MultiItemEntity {
    private int item_type;
    private int event_type;
    private int event_team;
    private String event_name;
    private String scores_all;
    private int time;
    private String player_name;
    private String ass_player_name;

    @Override
    public int getItemType() {
        return item_type;
    }

    public int getEvent_type() {
        return event_type;
    }

    public int getEvent_team() {
        return event_team;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getScores_all() {
        return scores_all;
    }

    public int getTime() {
        return time;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getAss_player_name() {
        return ass_player_name;
    }
}
