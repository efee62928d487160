// Stand-in routes of a match's analysis and tips: the analysis (league standings of both teams,
// head-to-head history, recent results, later matches) is worked out from the stored matches, and
// the match's tips are the stored resources of that match, paged by offset.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AnalyseRoutes {
    private static final int LIMIT = 10;

    private AnalyseRoutes() {
    }

    static void register() {
        ApiStandIn.route("app/match/matchanalyze", AnalyseRoutes::analyze);
        ApiStandIn.route("app/resource/caseList", req -> {
            JSONObject user = req.user();
            String matchNum = MatchRoutes.match(req.str("match_num")).optString("match_num");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject resource : ApiStandIn.table("resources")) {
                if (matchNum.equals(resource.optString("match_num"))) rows.add(resource);
            }
            rows.sort(Comparator.comparingInt(r -> r.optInt("sort")));
            int offset = Math.max(0, req.integer(0, "offset"));
            int size = Math.max(1, req.integer(20, "pagesize"));
            List<JSONObject> page = new ArrayList<>();
            for (int i = offset; i < rows.size() && i < offset + size; i++) page.add(TipRoutes.resourceRow(rows.get(i), user));
            return page;
        });
    }

    /**
     * recent_type and meeting_type: 0 no filter, 1 same league as the match, 2 same side (the host
     * at home, the guest away), 3 both.
     */
    private static Object analyze(ApiStandIn.Req req) throws JSONException {
        JSONObject match = MatchRoutes.match(req.str("match_num"));
        String host = match.optString("host_team");
        String guest = match.optString("guest_team");
        int meetingType = req.integer(0, "meeting_type");
        int recentType = req.integer(0, "recent_type");
        List<JSONObject> meetings = new ArrayList<>();
        List<JSONObject> hostRecent = new ArrayList<>();
        List<JSONObject> guestRecent = new ArrayList<>();
        List<JSONObject> hostLater = new ArrayList<>();
        List<JSONObject> guestLater = new ArrayList<>();
        for (JSONObject m : byTime(match.optInt("match_type"))) {
            if (m.optString("match_num").equals(match.optString("match_num"))) continue;
            boolean before = MatchRoutes.phase(m) == 2 && m.optLong("schedule_time") < match.optLong("schedule_time");
            boolean after = MatchRoutes.phase(m) == 0 && m.optLong("schedule_time") > match.optLong("schedule_time");
            if (before && plays(m, host) && plays(m, guest) && passes(m, match, host, true, meetingType)) meetings.add(0, m);
            if (before && plays(m, host) && passes(m, match, host, true, recentType)) hostRecent.add(0, m);
            if (before && plays(m, guest) && passes(m, match, guest, false, recentType)) guestRecent.add(0, m);
            if (after && plays(m, host)) hostLater.add(m);
            if (after && plays(m, guest)) guestLater.add(m);
        }
        JSONObject user = req.user();
        return new JSONObject()
                .put("rank", new JSONObject().put("host", rankRow(match, host)).put("guest", rankRow(match, guest)))
                .put("meeting", results(meetings, host))
                .put("recent", new JSONObject().put("host", results(hostRecent, host)).put("guest", results(guestRecent, guest)))
                .put("later", new JSONObject().put("host", later(hostLater, match, user)).put("guest", later(guestLater, match, user)));
    }

    private static List<JSONObject> byTime(int matchType) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : ApiStandIn.table("matches")) {
            if (m.optInt("match_type") == matchType) rows.add(m);
        }
        rows.sort(Comparator.comparingLong(m -> m.optLong("schedule_time")));
        return rows;
    }

    private static boolean plays(JSONObject m, String team) {
        return team.equals(m.optString("host_team")) || team.equals(m.optString("guest_team"));
    }

    private static boolean passes(JSONObject m, JSONObject match, String team, boolean atHome, int filter) {
        boolean sameLeague = m.optString("league_num").equals(match.optString("league_num"));
        boolean sameSide = team.equals(m.optString(atHome ? "host_team" : "guest_team"));
        return (filter != 1 && filter != 3 || sameLeague) && (filter != 2 && filter != 3 || sameSide);
    }

    /** Up to ten finished matches, latest first, with the team's record in them. */
    private static JSONObject results(List<JSONObject> matches, String team) throws JSONException {
        int win = 0;
        int draw = 0;
        int loss = 0;
        JSONArray rows = new JSONArray();
        for (JSONObject m : matches.subList(0, Math.min(LIMIT, matches.size()))) {
            int diff = goals(m, team) - goals(m, other(m, team));
            if (diff > 0) win++;
            else if (diff == 0) draw++;
            else loss++;
            rows.put(resultRow(m, team, diff));
        }
        JSONObject stat = new JSONObject().put("match_count", String.valueOf(rows.length()))
                .put("win", String.valueOf(win)).put("draw", String.valueOf(draw)).put("loss", String.valueOf(loss));
        return new JSONObject().put("stat", stat).put("matches", rows);
    }

    private static JSONObject resultRow(JSONObject m, String team, int diff) throws JSONException {
        boolean home = team.equals(m.optString("host_team"));
        String[] half = halves(m);
        String handicap = m.optString("handicap");
        String line = m.optString("goal_line");
        int hostGoals = goals(m, m.optString("host_team"));
        int guestGoals = goals(m, m.optString("guest_team"));
        String handicapResult = "";
        if (!handicap.isEmpty()) {
            double cover = (hostGoals - guestGoals + Double.parseDouble(handicap)) * (home ? 1 : -1);
            handicapResult = cover > 0 ? "\u8d62" : cover < 0 ? "\u8f93" : "\u8d70";
        }
        String overunderResult = "";
        if (!line.isEmpty()) {
            double over = hostGoals + guestGoals - Double.parseDouble(line);
            overunderResult = over > 0 ? "\u5927" : over < 0 ? "\u5c0f" : "\u8d70";
        }
        return row(m).put("host_score", String.valueOf(hostGoals)).put("guest_score", String.valueOf(guestGoals))
                .put("host_half", half[0]).put("guest_half", half[1]).put("corner", m.optString("corner"))
                .put("handicap", handicap).put("handicap_result", handicapResult)
                .put("overunder", line).put("overunder_result", overunderResult)
                .put("result", diff > 0 ? "\u80dc" : diff == 0 ? "\u5e73" : "\u8d1f");
    }

    /** Matches not started yet, soonest first, with the days after this match and the user's follow. */
    private static JSONArray later(List<JSONObject> matches, JSONObject match, JSONObject user) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject m : matches.subList(0, Math.min(LIMIT, matches.size()))) {
            long days = Math.round((m.optLong("schedule_time") - match.optLong("schedule_time")) / 86400.0);
            rows.put(row(m).put("days", days).put("is_attention", MatchRoutes.follows(user, m) ? 1 : 0));
        }
        return rows;
    }

    private static JSONObject row(JSONObject m) throws JSONException {
        String date = m.optString("schedule_date");
        return new JSONObject().put("match_id", m.optString("match_num"))
                .put("match_time", date + " " + m.optString("schedule_hour") + ":00")
                .put("date", date.length() > 2 ? date.substring(2) : date)
                .put("league_alias", m.optString("league_short_name"))
                .put("host_team_id", Integer.parseInt(m.optString("host_team")))
                .put("guest_team_id", Integer.parseInt(m.optString("guest_team")))
                .put("host_team_alias", m.optString("host_team_name"))
                .put("guest_team_alias", m.optString("guest_team_name"));
    }

    /**
     * The team's line in the standings of the match's league, counted from the league's finished
     * matches (3 points a win, 1 a draw; basketball ranks by win rate); an empty array when the
     * team has played none.
     */
    private static Object rankRow(JSONObject match, String team) throws JSONException {
        boolean football = match.optInt("match_type") == 1;
        Map<String, int[]> table = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JSONObject m : byTime(match.optInt("match_type"))) {
            if (MatchRoutes.phase(m) != 2 || !m.optString("league_num").equals(match.optString("league_num"))) continue;
            for (String side : new String[]{"host", "guest"}) {
                String t = m.optString(side + "_team");
                names.put(t, m.optString(side + "_team_name"));
                int[] line = table.computeIfAbsent(t, k -> new int[5]);
                int scored = goals(m, t);
                int conceded = goals(m, other(m, t));
                line[scored > conceded ? 0 : scored == conceded ? 1 : 2]++;
                line[3] += scored;
                line[4] += conceded;
            }
        }
        int[] line = table.get(team);
        if (line == null) return new JSONArray();
        List<String> order = new ArrayList<>(table.keySet());
        order.sort(Comparator.comparingDouble((String t) -> -standing(table.get(t), football))
                .thenComparingInt(t -> table.get(t)[4] - table.get(t)[3]));
        int played = line[0] + line[1] + line[2];
        return new JSONObject().put("name", names.get(team)).put("matchs", String.valueOf(played))
                .put("wdl", football ? line[0] + "/" + line[1] + "/" + line[2] : line[0] + "/" + line[2])
                .put("gfg", line[3] + "/" + line[4])
                .put("total_score", String.valueOf(line[0] * 3 + line[1]))
                .put("win_rate", Math.round(line[0] * 100.0 / played) + "%")
                .put("rank", String.valueOf(order.indexOf(team) + 1));
    }

    private static double standing(int[] line, boolean football) {
        return football ? line[0] * 3 + line[1] : line[0] / (double) (line[0] + line[1] + line[2]);
    }

    private static String other(JSONObject m, String team) {
        return team.equals(m.optString("host_team")) ? m.optString("guest_team") : m.optString("host_team");
    }

    private static int goals(JSONObject m, String team) {
        String side = team.equals(m.optString("host_team")) ? "host" : "guest";
        try {
            return Integer.parseInt(m.optString(side + "_score_all").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Half-time score: the football "half" ("1-0"), or the first two quarters of basketball. */
    private static String[] halves(JSONObject m) {
        String half = m.optString("half");
        if (half.contains("-")) return half.split("-", 2);
        JSONArray a = m.optJSONArray("ascore");
        JSONArray b = m.optJSONArray("bscore");
        if (a == null || b == null || a.length() < 2 || b.length() < 2) return new String[]{"", ""};
        return new String[]{String.valueOf(a.optInt(0) + a.optInt(1)), String.valueOf(b.optInt(0) + b.optInt(1))};
    }
}
