// Stand-in for the app's API server: football and basketball match lists, their league and index
// filters, match follows, and the
// stand-in's own feed route (POST standin/match) through which a run or test changes a match; each
// change is handed to the listeners of ApiStandIn.onMatchChange (the socket stand-in pushes it).
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MatchRoutes {

    private MatchRoutes() {
    }

    static void register() {
        ApiStandIn.route("app/match/getNewMatchList", MatchRoutes::matchList);
        ApiStandIn.route("app/match/getAttentionList", req -> {
            JSONObject user = req.requireUser();
            int type = req.integer(0, "match_type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject match : ApiStandIn.table("matches")) {
                if ((type == 0 || match.optInt("match_type") == type) && follows(user, match)) rows.add(withUser(match, user));
            }
            rows.sort(Comparator.comparingLong(m -> m.optLong("schedule_time")));
            return rows;
        });
        ApiStandIn.route("app/match/attentMatch", req -> {
            JSONObject user = req.requireUser();
            JSONObject match = match(req.str("match_num"));
            JSONObject follow = followOf(user, match);
            if (follow != null) {
                ApiStandIn.table("match_follows").remove(follow);
            } else {
                ApiStandIn.table("match_follows").add(new JSONObject().put("user_id", user.getInt("user_id"))
                        .put("match_num", match.getString("match_num")));
            }
            return new JSONObject().put("is_attention", follow == null ? 1 : 0);
        });
        ApiStandIn.route("app/match/matchInfo", req -> withUser(match(req.str("match_num")), req.user()));
        ApiStandIn.route("app/match/getNewLeague", MatchRoutes::leagues);
        ApiStandIn.route("app/match/screenIndexList", MatchRoutes::indexes);
        ApiStandIn.route("standin/match", MatchRoutes::change);
    }

    /** A match by its number, or a 404 answer. */
    static JSONObject match(String matchNum) {
        JSONObject match = ApiStandIn.find("matches", "match_num", matchNum);
        if (match == null) throw new ApiStandIn.Fail(404, "\u6bd4\u8d5b\u4e0d\u5b58\u5728");
        return match;
    }

    /** 0 not started, 1 running, 2 over, from the sport's result code. */
    static int phase(JSONObject match) {
        int result = match.optInt("result");
        if (match.optInt("match_type") == 1) {
            if (result == 0 || result == 17) return 0;
            return Arrays.asList(1, 2, 3, 7, 8, 9, 11, 16).contains(result) ? 1 : 2;
        }
        if (result == 0) return 0;
        return result <= 8 || result == 17 ? 1 : 2;
    }

    /** Copy of the match with is_attention for the user (0 when nobody is signed in). */
    static JSONObject withUser(JSONObject match, JSONObject user) {
        try {
            return ApiStandIn.copy(match).put("is_attention", follows(user, match) ? 1 : 0).put("cases", cases(match));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The number of tips stored for the match. */
    private static int cases(JSONObject match) {
        int cases = 0;
        for (JSONObject tip : ApiStandIn.table("resources")) if (tip.optString("match_num").equals(match.optString("match_num"))) cases++;
        return cases;
    }

    static boolean follows(JSONObject user, JSONObject match) {
        return followOf(user, match) != null;
    }

    private static JSONObject followOf(JSONObject user, JSONObject match) {
        if (user == null) return null;
        for (JSONObject f : ApiStandIn.table("match_follows")) {
            if (f.optInt("user_id") == user.optInt("user_id") && f.optString("match_num").equals(match.optString("match_num"))) return f;
        }
        return null;
    }

    /**
     * tab_type 1 results (over, latest first), 2 immediate (running, or today's), 3 schedule (not
     * started, after today), 4 followed; filtered by match_type, date, league_num (comma list),
     * league_type, has_cases, has_information and the pans in indexs (index_type 1 handicaps,
     * 3 goal lines); then paged.
     */
    private static Object matchList(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.user();
        int type = req.integer(1, "match_type");
        int tab = req.integer(2, "tab_type");
        String date = req.str("date");
        String today = ApiStandIn.today();
        List<String> leagues = split(req.str("league_num"));
        int indexType = req.integer(0, "index_type");
        List<String> pans = indexType == 1 || indexType == 3 ? split(req.str("indexs")) : new ArrayList<>();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : ApiStandIn.table("matches")) {
            if (m.optInt("match_type") != type) continue;
            if (!inTab(m, tab, user, today) || (!date.isEmpty() && !date.equals(m.optString("date")))) continue;
            if (!leagues.isEmpty() && !leagues.contains(m.optString("league_num"))) continue;
            if (!ofLeagueType(m, req.integer(1, "league_type"))) continue;
            if (req.integer(0, "has_cases") == 1 && cases(m) <= 0) continue;
            if (req.integer(0, "has_information") == 1 && m.optInt("is_injury") != 1) continue;
            if (!pans.isEmpty() && !pans.contains(m.optString(indexType == 3 ? "goal_line" : "handicap"))) continue;
            rows.add(withUser(m, user));
        }
        Comparator<JSONObject> byTime = Comparator.comparingLong(m -> m.optLong("schedule_time"));
        rows.sort(tab == 1 ? byTime.reversed() : byTime);
        return new JSONObject().put("data", ApiStandIn.page(rows, req)).put("total", rows.size());
    }

    /** Whether the match belongs to the tab: 1 over, 2 running or today's, 3 later days, 4 followed. */
    private static boolean inTab(JSONObject m, int tab, JSONObject user, String today) {
        int phase = phase(m);
        return tab == 1 ? phase == 2
                : tab == 2 ? phase == 1 || today.equals(m.optString("date"))
                : tab == 3 ? phase == 0 && m.optString("date").compareTo(today) > 0
                : follows(user, m);
    }

    /** League picker tab: 1 all, 2 hot leagues, 3 jingcai matches, 4 beidan matches. */
    private static boolean ofLeagueType(JSONObject m, int leagueType) {
        if (leagueType == 2) {
            JSONObject league = ApiStandIn.find("leagues", "league_num", m.optString("league_num"));
            return league != null && league.optInt("is_hot") == 1;
        }
        return leagueType == 3 ? m.optInt("is_jc") == 1 : leagueType != 4 || m.optInt("is_bd") == 1;
    }

    /**
     * Leagues of the league filter: the leagues having matches of the sport in the tab (and the
     * picker's league_type), with their match counts, grouped under their initial letter.
     */
    private static Object leagues(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.user();
        int type = req.integer(1, "match_type");
        int tab = req.integer(2, "tab_type");
        int leagueType = req.integer(1, "league_type");
        String today = ApiStandIn.today();
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (JSONObject m : ApiStandIn.table("matches")) {
            if (m.optInt("match_type") != type || !inTab(m, tab, user, today) || !ofLeagueType(m, leagueType)) continue;
            counts.merge(m.optString("league_num"), 1, Integer::sum);
            total++;
        }
        Map<String, JSONArray> groups = new TreeMap<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JSONObject league = ApiStandIn.find("leagues", "league_num", e.getKey());
            String name = league != null ? league.optString("league_short_name") : e.getKey();
            String letter = league != null && !league.optString("letter").isEmpty() ? league.optString("letter") : "#";
            groups.computeIfAbsent(letter, k -> new JSONArray()).put(new JSONObject().put("league_num", e.getKey())
                    .put("league_short_name", name).put("match_count", e.getValue()));
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, JSONArray> g : groups.entrySet()) {
            data.put(new JSONObject().put("title", g.getKey()).put("data", g.getValue()));
        }
        return new JSONObject().put("match_count", total).put("data", data);
    }

    /**
     * Pans of the index filter: the handicaps (index_type 1) or goal lines (index_type 3) of the
     * sport's matches in the tab, each with its match count, in rising order.
     */
    private static Object indexes(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.user();
        int type = req.integer(1, "match_type");
        int tab = req.integer(2, "tab_type");
        String key = req.integer(1, "index_type") == 3 ? "goal_line" : "handicap";
        String today = ApiStandIn.today();
        Map<String, Integer> counts = new TreeMap<>(Comparator.comparingDouble(MatchRoutes::decimal).thenComparing(p -> p));
        for (JSONObject m : ApiStandIn.table("matches")) {
            String pan = m.optString(key);
            if (m.optInt("match_type") != type || pan.isEmpty() || !inTab(m, tab, user, today)) continue;
            counts.merge(pan, 1, Integer::sum);
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            data.put(new JSONObject().put("pan", e.getKey()).put("match_count", e.getValue()));
        }
        return new JSONObject().put("data", data);
    }

    private static double decimal(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Feed: sets the given fields of a match (body {"match_num":..., field: value, ...,
     * "event": {...}}) and hands {"match_type","match_num","data":match,"event"} to the match
     * listeners, the match carrying the goals and red cards of this change in its *_add fields.
     */
    private static Object change(ApiStandIn.Req req) throws JSONException {
        JSONObject match = match(req.str("match_num"));
        JSONObject before = ApiStandIn.copy(match);
        for (Iterator<String> it = req.fields.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!key.equals("event") && !key.equals("phrase") && !key.equals("match_num")) match.put(key, req.fields.get(key));
        }
        boolean football = match.optInt("match_type") == 1;
        String host = football ? "host_score_90" : "host_score_all";
        String guest = football ? "guest_score_90" : "guest_score_all";
        if (req.fields.has(host) || req.fields.has(guest)) {
            match.put("score_all", match.optString(host) + ":" + match.optString(guest));
        }
        if (football) { // a goal in the 90 minutes also counts in the totals unless the change gives them
            for (String side : new String[]{"host", "guest"}) {
                if (req.fields.has(side + "_score_90") && !req.fields.has(side + "_score_all")) {
                    match.put(side + "_score_all", match.optString(side + "_score_90"));
                }
            }
        }
        JSONObject pushed = ApiStandIn.copy(match).put("cases", cases(match))
                .put("host_score_add", Math.max(0, number(match, host) - number(before, host)))
                .put("guest_score_add", Math.max(0, number(match, guest) - number(before, guest)))
                .put("host_red_add", Math.max(0, number(match, "host_red") - number(before, "host_red")))
                .put("guest_red_add", Math.max(0, number(match, "guest_red") - number(before, "guest_red")));
        JSONObject change = new JSONObject().put("match_type", match.getInt("match_type"))
                .put("match_num", match.getString("match_num")).put("data", pushed);
        if (req.fields.has("event")) change.put("event", req.fields.get("event"));
        if (req.fields.has("phrase")) change.put("phrase", req.fields.get("phrase"));
        ApiStandIn.fireMatchChange(change);
        return ApiStandIn.copy(match);
    }

    private static int number(JSONObject row, String key) {
        try {
            return Integer.parseInt(row.optString(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }
}
