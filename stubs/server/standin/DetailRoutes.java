// Stand-in routes of the match detail screens: line-ups, injuries, football live info (events and
// text live), basketball live info (score table from the match's period scores, and text live) and
// basketball statistics, read by match_num from the tables of data.json. Events that the feed
// (standin/match, "event", "phrase") brings are kept as the match's events and text live, so later
// live-info answers include them.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register() {
        ApiStandIn.route("app/match/matchLineup", req -> ApiStandIn.find("match_lineups", "match_num", matchNum(req)));
        ApiStandIn.route("app/match/matchInjury", req -> ApiStandIn.find("match_injuries", "match_num", matchNum(req)));
        ApiStandIn.route("app/match/soccerLiveInfo", req -> new JSONObject()
                .put("events", new JSONArray(rows("match_events", matchNum(req))))
                .put("phrases", new JSONArray(rows("match_phrases", matchNum(req)))));
        ApiStandIn.route("app/match/basketballLiveInfo", req -> {
            JSONObject match = MatchRoutes.match(req.str("match_num"));
            return new JSONObject()
                    .put("scores", new JSONArray().put(scoreRow(match, "guest", "bscore")).put(scoreRow(match, "host", "ascore")))
                    .put("phrases", new JSONArray(rows("match_phrases", match.optString("match_num"))));
        });
        ApiStandIn.route("app/match/basketballStat", req -> {
            String matchNum = matchNum(req);
            JSONObject match = MatchRoutes.match(matchNum);
            String host = req.str("host_team").isEmpty() ? match.optString("host_team") : req.str("host_team");
            String guest = req.str("guest_team").isEmpty() ? match.optString("guest_team") : req.str("guest_team");
            JSONArray hostPlayers = new JSONArray();
            JSONArray guestPlayers = new JSONArray();
            for (JSONObject player : rows("basketball_player_stats", matchNum)) {
                if (host.equals(player.optString("team"))) hostPlayers.put(player);
                else if (guest.equals(player.optString("team"))) guestPlayers.put(player);
            }
            return new JSONObject().put("team_stat", new JSONArray(rows("basketball_team_stats", matchNum)))
                    .put("host_player_stat", hostPlayers).put("guest_player_stat", guestPlayers);
        });
        ApiStandIn.onMatchChange(DetailRoutes::keepEvents);
    }

    /** The match the request names; a 404 answer when there is no such match. */
    private static String matchNum(ApiStandIn.Req req) {
        return MatchRoutes.match(req.str("match_num")).optString("match_num");
    }

    /**
     * One team's row of the basketball score table, from the match's own state: side "host" takes
     * ascore, "guest" bscore (four periods, then overtime when there is a fifth entry).
     */
    private static JSONObject scoreRow(JSONObject match, String side, String periods) throws JSONException {
        JSONArray scores = match.optJSONArray(periods);
        JSONObject row = new JSONObject().put("team_name", match.optString(side + "_team_name"))
                .put("total", match.optString(side + "_score_all"));
        for (int i = 0; i < 4; i++) {
            row.put("period" + (i + 1), scores == null ? "" : scores.optString(i));
        }
        return row.put("OT", scores == null ? "" : scores.optString(4));
    }

    /** The rows of a table that belong to the match, in their stored order. */
    private static List<JSONObject> rows(String table, String matchNum) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : ApiStandIn.table(table)) {
            if (matchNum.equals(row.optString("match_num"))) rows.add(row);
        }
        return rows;
    }

    /** Stores the events and text-live lines of a fed change (one or a list) under the changed match. */
    private static void keepEvents(JSONObject change) {
        keep(change, "event", "match_events");
        keep(change, "phrase", "match_phrases");
    }

    private static void keep(JSONObject change, String key, String table) {
        Object event = change.opt(key);
        if (event == null) return;
        try {
            JSONArray events = event instanceof JSONArray ? (JSONArray) event : new JSONArray().put(event);
            for (int i = 0; i < events.length(); i++) {
                JSONObject row = ApiStandIn.copy(events.getJSONObject(i)).put("match_num", change.getString("match_num"));
                ApiStandIn.table(table).add(row);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
