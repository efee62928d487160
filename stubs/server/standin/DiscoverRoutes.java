// Stand-in for the app's API server: the routes of the discover tab (live rooms, new tips since a
// time, the expert strips and pager, the popular experts and following them at once, a news item).
// Lists are read from the stored experts, tips, rooms and follows; following changes the follows
// that the other routes read back.
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

final class DiscoverRoutes {

    private DiscoverRoutes() {
    }

    static void register() {
        ApiStandIn.route("app/live/getLiveList", DiscoverRoutes::liveList);
        // Tips released after "time" (seconds since the epoch), newest first.
        ApiStandIn.route("app/resource/newRecommendList", req -> {
            JSONObject user = req.user();
            long since = Long.parseLong(req.str("time").isEmpty() ? "0" : req.str("time"));
            List<JSONObject> tips = new ArrayList<>();
            for (JSONObject tip : ApiStandIn.table("resources")) {
                if (seconds(tip.optString("release_time")) > since) tips.add(tip);
            }
            tips.sort(Comparator.comparing((JSONObject t) -> t.optString("release_time")).reversed());
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject tip : tips) rows.add(TipRoutes.resourceRow(tip, user));
            return rows;
        });
        // The expert strip of the tip list: the longest current streaks first.
        ApiStandIn.route("app/expert/getRecommandExpertList", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject expert : byDesc(ApiStandIn.table("experts"), "recent_red")) rows.add(TipRoutes.expertRow(expert, req.user()));
            return rows;
        });
        // The popular-expert dialog: the experts the user does not follow yet, most fans first.
        ApiStandIn.route("app/expert/recommendExpert", req -> {
            JSONObject user = req.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject expert : byDesc(ApiStandIn.table("experts"), "fans_num")) {
                JSONObject row = TipRoutes.expertRow(expert, user);
                if (row.optInt("is_follow_expert") == 1) continue;
                boolean red = expert.optInt("recent_red") >= 3;
                rows.add(row.put("red_man_show", red ? 1 : 0)
                        .put("show_content", red ? expert.optInt("recent_red") + "\u8fde\u7ea2" : expert.optString("recent_record")));
            }
            return rows;
        });
        // Follows every expert of the comma list "expert_ids" that the user does not follow yet.
        ApiStandIn.route("app/expert/batchFollowExpert", req -> {
            JSONObject user = req.requireUser();
            for (String id : req.str("expert_ids").split(",")) {
                if (id.trim().isEmpty()) continue;
                JSONObject expert = TipRoutes.expert(Integer.parseInt(id.trim()));
                if (TipRoutes.expertRow(expert, user).optInt("is_follow_expert") == 0) {
                    ApiStandIn.table("expert_follows").add(new JSONObject().put("user_id", user.getInt("user_id"))
                            .put("expert_id", expert.getInt("expert_id")));
                }
            }
            return "";
        });
        // 红人: the experts on a streak of three or more, the longest first.
        ApiStandIn.route("app/expert/redMan", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject expert : byDesc(ApiStandIn.table("experts"), "recent_red")) {
                if (expert.optInt("recent_red") < 3) continue;
                rows.add(TipRoutes.expertRow(expert, req.user()).put("show_content", expert.optInt("recent_red") + "\u8fde\u7ea2")
                        .put("onsale", onSale(expert, 0)));
            }
            return rows;
        });
        // The experts with tips on matches of match_type (1 football, 2 basketball), best hit rate first.
        ApiStandIn.route("app/expert/soccerBasketRecommend", req -> {
            int matchType = req.integer(1, "match_type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject expert : byDesc(ApiStandIn.table("experts"), "max_bet_record")) {
                boolean hasTips = false;
                for (JSONObject tip : ApiStandIn.table("resources")) {
                    hasTips |= tip.optInt("expert_id") == expert.optInt("expert_id") && matchTypeOf(tip) == matchType;
                }
                if (hasTips) rows.add(TipRoutes.expertRow(expert, req.user()).put("onsale", onSale(expert, matchType)));
            }
            return rows;
        });
        ApiStandIn.route("index.php?p=user&c=news&do=getNewsInfoV2&v=2", req -> {
            JSONObject news = ApiStandIn.find("news", "nid", req.integer(0, "nid"));
            if (news == null) throw new ApiStandIn.Fail(404, "\u8d44\u8baf\u4e0d\u5b58\u5728");
            return news;
        });
    }

    /** Live rooms, the ones on air first, then by heat; is_black tells whether the user is blacklisted. */
    private static Object liveList(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.user();
        List<JSONObject> rooms = new ArrayList<>(ApiStandIn.table("live_rooms"));
        rooms.sort(Comparator.comparingInt((JSONObject r) -> r.optInt("live_status") == 1 ? 0 : 1)
                .thenComparing(Comparator.comparingInt((JSONObject r) -> r.optInt("heat")).reversed()));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject room : rooms) {
            int roomId = room.optInt("room_id");
            boolean black = false;
            for (JSONObject row : ApiStandIn.table("room_blacklist")) {
                black |= user != null && row.optInt("room_id") == roomId && row.optInt("user_id") == user.optInt("user_id");
            }
            JSONObject expert = hostExpert(room);
            int resources = 0;
            for (JSONObject tip : ApiStandIn.table("resources")) {
                if (expert != null && tip.optInt("expert_id") == expert.optInt("expert_id") && tip.optInt("bet_status") == 0) resources++;
            }
            JSONObject row = ApiStandIn.copy(room).put("id", roomId).put("is_black", black ? 1 : 0)
                    .put("expert_id", expert == null ? 0 : expert.optInt("expert_id")).put("resource_count", resources);
            JSONObject match = ApiStandIn.find("matches", "match_num", room.optString("match_num"));
            if (match != null) {
                row.put("matchInfo", new JSONObject().put("host_team_name", match.optString("host_team_name"))
                        .put("host_team_logo", match.optString("host_team_logo")).put("host_score", match.optString("host_score_all"))
                        .put("guest_team_name", match.optString("guest_team_name"))
                        .put("guest_team_logo", match.optString("guest_team_logo")).put("guest_score", match.optString("guest_score_all")));
            }
            rows.add(LiveRoutes.streams(row, roomId));
        }
        return ApiStandIn.page(rows, req);
    }

    /** The room's expert: its expert_id, else the expert who is the host user, else the one named as the host. */
    private static JSONObject hostExpert(JSONObject room) {
        if (room.has("expert_id")) return ApiStandIn.find("experts", "expert_id", room.optInt("expert_id"));
        for (JSONObject expert : ApiStandIn.table("experts")) {
            if (room.optInt("user_id") != 0 && expert.optInt("user_id") == room.optInt("user_id")) return expert;
        }
        return ApiStandIn.find("experts", "expert_name", room.optString("nickname"));
    }

    /** The expert's tips still on sale (of matchType, or of any sport for 0). */
    private static int onSale(JSONObject expert, int matchType) {
        int count = 0;
        for (JSONObject tip : ApiStandIn.table("resources")) {
            if (tip.optInt("expert_id") == expert.optInt("expert_id") && tip.optInt("bet_status") == 0
                    && (matchType == 0 || matchTypeOf(tip) == matchType)) count++;
        }
        return count;
    }

    private static int matchTypeOf(JSONObject tip) {
        JSONObject match = ApiStandIn.find("matches", "match_num", tip.optString("match_num"));
        return match == null ? 0 : match.optInt("match_type");
    }

    private static List<JSONObject> byDesc(List<JSONObject> rows, String key) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingDouble((JSONObject r) -> r.optDouble(key, 0)).reversed());
        return sorted;
    }

    /** "yyyy-MM-dd HH:mm:ss" of this machine's clock as seconds since the epoch (0 when unreadable). */
    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
