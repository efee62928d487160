// Stand-in for the app's API server: the routes of the experts' screens (an expert's page with his
// plans and recent records, the continued-red and fans rankings, the search, the followed experts,
// the hit-rate ranking, experts by league and an expert's specialty leagues). Everything is worked
// out from the stored experts, tips (resources: bet_status 0 on sale, 1/4 red, 2 push, 3 black,
// 5-7 partly red), matches and the users' follows (expert_follows).
package standin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ExpertRoutes {

    private ExpertRoutes() {
    }

    static void register() {
        ApiStandIn.route("app/expert/expertInfo", req -> {
            JSONObject expert = TipRoutes.expert(req.integer(0, "expert_id"));
            return TipRoutes.expertRow(expert, req.user()).put("fans_num", fans(expert))
                    .put("resource_count", tips(expert.optInt("expert_id"), null).size());
        });
        ApiStandIn.route("app/betrecord/nearTenRecord", req -> {
            List<JSONObject> settled = tips(TipRoutes.expert(req.integer(0, "expert_id")).optInt("expert_id"), false);
            JSONArray out = new JSONArray();
            for (int i = 0; i < settled.size() && i < 10; i++) {
                out.put(new JSONObject().put("resource_id", settled.get(i).optInt("resource_id"))
                        .put("bet_status", settled.get(i).optInt("bet_status")));
            }
            return out;
        });
        ApiStandIn.route("app/resource/getExpertRecordResourceList", req -> {
            JSONObject user = req.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject tip : tips(req.integer(0, "expert_id"), "new".equals(req.str("type")))) {
                rows.add(TipRoutes.resourceRow(tip, user));
            }
            return ApiStandIn.page(rows, req);
        });
        ApiStandIn.route("app/expert/allExpert", ExpertRoutes::rankings);
        ApiStandIn.route("app/expert/myExpertList", ExpertRoutes::followedExperts);
        ApiStandIn.route("app/expert/hitRate", ExpertRoutes::hitRate);
        ApiStandIn.route("app/match/getResourceByLeague", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject league : ApiStandIn.table("leagues")) {
                if (!leagueTips(league.optString("league_num"), 0).isEmpty()) {
                    rows.add(new JSONObject().put("league_num", league.optString("league_num"))
                            .put("league_short_name", league.optString("league_short_name")));
                }
            }
            return rows;
        });
        ApiStandIn.route("app/expert/getLeagueByExpertRank", req -> {
            JSONObject user = req.user();
            String leagueNum = req.str("league_num");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject expert : ApiStandIn.table("experts")) {
                List<JSONObject> own = leagueTips(leagueNum, expert.optInt("expert_id"));
                if (own.isEmpty()) continue;
                JSONObject row = TipRoutes.expertRow(expert, user);
                rows.add(row.put("league_count", own.size()).put("hitRate", rateText(own)).put("rate", rate(own)));
            }
            rows.sort(Comparator.comparingDouble((JSONObject r) -> r.optDouble("rate")).reversed());
            return rows;
        });
        ApiStandIn.route("app/expert/specialtyLeague", req -> {
            int expertId = TipRoutes.expert(req.integer(0, "expert_id")).optInt("expert_id");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject league : ApiStandIn.table("leagues")) {
                List<JSONObject> own = leagueTips(league.optString("league_num"), expertId);
                if (own.isEmpty()) continue;
                rows.add(new JSONObject().put("league_name", league.optString("league_short_name"))
                        .put("match_count", own.size()).put("hitRate", rateText(own)).put("rate", rate(own)));
            }
            rows.sort(Comparator.comparingDouble((JSONObject r) -> r.optDouble("rate")).reversed());
            return rows;
        });
    }

    /**
     * The expert's tips, newest first: onSale true those on sale, false the settled ones, null all.
     */
    static List<JSONObject> tips(int expertId, Boolean onSale) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject tip : ApiStandIn.table("resources")) {
            if (tip.optInt("expert_id") != expertId) continue;
            if (onSale != null && onSale != (tip.optInt("bet_status") == 0)) continue;
            rows.add(tip);
        }
        rows.sort(Comparator.comparing((JSONObject t) -> t.optString("release_time")).reversed());
        return rows;
    }

    /** The tips on the league's matches (of one expert, or of all when expertId is 0). */
    private static List<JSONObject> leagueTips(String leagueNum, int expertId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject tip : ApiStandIn.table("resources")) {
            if (expertId != 0 && tip.optInt("expert_id") != expertId) continue;
            JSONObject match = ApiStandIn.find("matches", "match_num", tip.optString("match_num"));
            if (match != null && leagueNum.equals(match.optString("league_num"))) rows.add(tip);
        }
        return rows;
    }

    private static boolean red(JSONObject tip) {
        int status = tip.optInt("bet_status");
        return status == 1 || status >= 4;
    }

    /** Red share in percent of the settled tips that were not pushed (走水), -1 when none. */
    static double rate(List<JSONObject> tips) {
        int counted = 0;
        int red = 0;
        for (JSONObject tip : tips) {
            int status = tip.optInt("bet_status");
            if (status == 0 || status == 2) continue;
            counted++;
            if (red(tip)) red++;
        }
        return counted == 0 ? -1 : red * 100.0 / counted;
    }

    private static String rateText(List<JSONObject> tips) {
        double rate = rate(tips);
        return rate < 0 ? "-" : String.format(Locale.US, "%.0f%%", rate);
    }

    /** The seeded fans plus the users who follow the expert here. */
    private static int fans(JSONObject expert) {
        int fans = expert.optInt("fans_num");
        for (JSONObject follow : ApiStandIn.table("expert_follows")) {
            if (follow.optInt("expert_id") == expert.optInt("expert_id")) fans++;
        }
        return fans;
    }

    /** Follows of the expert made in the last seven days (those with a create_time). */
    private static int weekFans(JSONObject expert) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -7);
        String since = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(c.getTime());
        int fans = 0;
        for (JSONObject follow : ApiStandIn.table("expert_follows")) {
            if (follow.optInt("expert_id") == expert.optInt("expert_id") && follow.optString("create_time").compareTo(since) >= 0) fans++;
        }
        return fans;
    }

    /**
     * Experts ranked by continued red (type red), fans (fans) or new fans this week (week_fans), or
     * those whose name holds the keyword; answered as one page with the total.
     */
    private static Object rankings(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.user();
        String type = req.str("type");
        String keyword = req.str("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject expert : ApiStandIn.table("experts")) {
            if (!keyword.isEmpty() && !expert.optString("expert_name").contains(keyword)) continue;
            JSONObject row = TipRoutes.expertRow(expert, user);
            row.put("onsale", tips(expert.optInt("expert_id"), true).size()).put("fans", fans(expert))
                    .put("week_fans", String.valueOf(weekFans(expert))).put("recent_red", String.valueOf(expert.optInt("recent_red")));
            rows.add(row);
        }
        String key = "fans".equals(type) ? "fans" : "week_fans".equals(type) ? "week_fans" : "red".equals(type) ? "recent_red" : null;
        if (key != null) rows.sort(Comparator.comparingInt((JSONObject r) -> Integer.parseInt(r.optString(key, "0"))).reversed());
        return new JSONObject().put("total", rows.size()).put("data", ApiStandIn.page(rows, req));
    }

    /** The signed-in user's followed experts with their tips on sale (the first two shown until "more"). */
    private static Object followedExperts(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.requireUser();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject follow : ApiStandIn.table("expert_follows")) {
            if (follow.optInt("user_id") != user.optInt("user_id")) continue;
            JSONObject expert = TipRoutes.expert(follow.optInt("expert_id"));
            JSONArray onSale = new JSONArray();
            for (JSONObject tip : tips(expert.optInt("expert_id"), true)) onSale.put(TipRoutes.resourceRow(tip, user));
            JSONArray shown = new JSONArray();
            if (onSale.length() > 2) {
                shown.put(onSale.get(0)).put(onSale.get(1));
            }
            rows.add(TipRoutes.expertRow(expert, user).put("onsale", onSale.length()).put("resource_num", onSale.length())
                    .put("max_bet_record_v2", Integer.parseInt(expert.optString("max_bet_record", "0")))
                    .put("resource_list", onSale).put("display_resource_list", shown));
        }
        return ApiStandIn.page(rows, req);
    }

    /** Experts ranked by the red share of their last tab_type (5, 10 or 30) settled tips. */
    private static Object hitRate(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.user();
        int window = req.integer(5, "tab_type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject expert : ApiStandIn.table("experts")) {
            List<JSONObject> settled = tips(expert.optInt("expert_id"), false);
            List<JSONObject> last = settled.subList(0, Math.min(window, settled.size()));
            double rate = rate(last);
            if (rate < 0) continue;
            rows.add(TipRoutes.expertRow(expert, user).put("bet_rate", rateText(last)).put("rate", rate));
        }
        rows.sort(Comparator.comparingDouble((JSONObject r) -> r.optDouble("rate")).reversed());
        return new JSONObject().put("data", ApiStandIn.page(rows, req));
    }
}
