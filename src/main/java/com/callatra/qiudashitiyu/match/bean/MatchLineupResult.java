package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * A match's line-ups: each side's formation (football, such as "4-4-2"), its starting players
 * (goalkeeper first, then the lines from the back) and its substitutes.
 */
public class MatchLineupResult {
    private String host_formation;
    private String guest_formation;
    private List<LineUp> host_lineup;
    private List<LineUp> guest_lineup;
    private List<LineUp> host_bench;
    private List<LineUp> guest_bench;

    public String getHost_formation() {
        return host_formation;
    }

    public String getGuest_formation() {
        return guest_formation;
    }

    public List<LineUp> getHost_lineup() {
        return host_lineup;
    }

    public List<LineUp> getGuest_lineup() {
        return guest_lineup;
    }

    public List<LineUp> getHost_bench() {
        return host_bench;
    }

    public List<LineUp> getGuest_bench() {
        return guest_bench;
    }
}
