// Stand-in for the app's API server: the routes of the follow and free-tips pages (the tips of the
// experts a user follows, the tip list filtered to free ones, the hot experts to follow, the
// subscription to new free tips and yesterday's record of the free tips). Worked out from the
// stored experts, tips (resources), matches, the users' follows (expert_follows) and their
// subscriptions to free tips (free_subscriptions).
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FollowRoutes {

    private FollowRoutes() {
    }

    static void register() {
        ApiStandIn.route("app/resource/followExpertResource", FollowRoutes::followedTips);
        ApiStandIn.route("app/resource/recommendListV2", FollowRoutes::tipList);
        ApiStandIn.route("index.php?p=user&c=expert&do=hotExpert&v=2", FollowRoutes::hotExperts);
        ApiStandIn.route("app/resource/isSubscribe", req -> {
            JSONObject user = req.requireUser();
            return new JSONObject().put("is_subscribe", subscription(user) == null ? 0 : 1);
        });
        ApiStandIn.route("app/resource/resourceSubscribe", req -> {
            JSONObject user = req.requireUser();
            JSONObject subscription = subscription(user);
            if (subscription != null) {
                ApiStandIn.table("free_subscriptions").remove(subscription);
            } else {
                ApiStandIn.table("free_subscriptions").add(new JSONObject().put("user_id", user.getInt("user_id")));
            }
            return new JSONObject().put("is_subscribe", subscription == null ? 1 : 0);
        });
        ApiStandIn.route("app/resource/getFreeBet", req -> yesterdayFreeRecord());
    }

    private static JSONObject subscription(JSONObject user) {
        for (JSONObject row : ApiStandIn.table("free_subscriptions")) {
            if (row.optInt("user_id") == user.optInt("user_id")) return row;
        }
        return null;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> tips) {
        tips.sort(Comparator.comparing((JSONObject t) -> t.optString("release_time")).reversed());
        return tips;
    }

    /** The tips of the experts the signed-in user follows, newest first, one page. */
    private static Object followedTips(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.requireUser();
        Set<Integer> experts = new HashSet<>();
        for (JSONObject follow : ApiStandIn.table("expert_follows")) {
            if (follow.optInt("user_id") == user.optInt("user_id")) experts.add(follow.optInt("expert_id"));
        }
        List<JSONObject> tips = new ArrayList<>();
        for (JSONObject tip : ApiStandIn.table("resources")) {
            if (experts.contains(tip.optInt("expert_id"))) tips.add(tip);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject tip : newestFirst(tips)) rows.add(TipRoutes.resourceRow(tip, user));
        return ApiStandIn.page(rows, req);
    }

    /**
     * The tips, newest first: only free ones when is_free is 1, only of the match type when
     * match_type is 1 or 2; the rows from offset, pagesize of them.
     */
    private static Object tipList(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.user();
        boolean freeOnly = req.integer(0, "is_free") == 1;
        int matchType = req.integer(0, "match_type");
        List<JSONObject> tips = new ArrayList<>();
        for (JSONObject tip : ApiStandIn.table("resources")) {
            if (freeOnly && tip.optInt("is_free") != 1) continue;
            if (matchType != 0 && MatchRoutes.match(tip.optString("match_num")).optInt("match_type") != matchType) continue;
            tips.add(tip);
        }
        newestFirst(tips);
        int offset = Math.max(0, req.integer(0, "offset"));
        int size = Math.max(1, req.integer(10, "pagesize"));
        JSONArray out = new JSONArray();
        for (int i = offset; i < tips.size() && i < offset + size; i++) out.put(TipRoutes.resourceRow(tips.get(i), user));
        return out;
    }

    /** The experts with the most fans (seeded fans plus follows here) first, limit of them. */
    private static Object hotExperts(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject expert : ApiStandIn.table("experts")) {
            int fans = expert.optInt("fans_num");
            for (JSONObject follow : ApiStandIn.table("expert_follows")) {
                if (follow.optInt("expert_id") == expert.optInt("expert_id")) fans++;
            }
            rows.add(TipRoutes.expertRow(expert, user).put("fans", fans));
        }
        rows.sort(Comparator.comparingInt((JSONObject r) -> r.optInt("fans")).reversed());
        return ApiStandIn.page(rows, req);
    }

    /**
     * Yesterday's settled free tips as "免费方案N中M" (pushed ones not counted), or "" when there
     * were none.
     */
    private static String yesterdayFreeRecord() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        int counted = 0;
        int red = 0;
        for (JSONObject tip : ApiStandIn.table("resources")) {
            int status = tip.optInt("bet_status");
            if (tip.optInt("is_free") != 1 || status == 0 || status == 2) continue;
            if (!yesterday.equals(MatchRoutes.match(tip.optString("match_num")).optString("schedule_date"))) continue;
            counted++;
            if (status == 1 || status >= 4) red++;
        }
        return counted == 0 ? "" : "\u514d\u8d39\u65b9\u6848" + counted + "\u4e2d" + red;
    }
}
