// Stand-in for the app's API server: the routes of a live room. Room info and heat, joining and
// leaving its chat (the socket connection's client_id joins the room on the socket stand-in),
// chat messages and pushed plans relayed to the room's members, likes, and the host's tools: start
// and close the live, title and notice, mute and black list (with their lists), all on the stored
// rooms of data.json and the tables these routes keep.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each handler registered on ApiStandIn finds the room by room_id or id (a 404 Fail otherwise)
 * and, where a tool needs host or customer-service rights, checks them through host(). It then
 * edits the room object or the in-memory room tables and relays the outcome through SocketStandIn,
 * either to the room's members or to every connection. A mute stores an until time in epoch
 * seconds, where 0 means it has no end, and an expired mute is removed only when mutedRow reads
 * it. The black-list route tells the room before it detaches the listed user's client ids. The
 * user list walks its table from the newest entry, giving one row per user.
 */
final class LiveRoutes {
    /** The mute lengths the host chooses from (forbidden_option 1 to 4), in seconds; 0 is for ever. */
    private static final long[] MUTE_SECONDS = {3600, 86400, 7 * 86400, 0};
    private static final String[] MUTE_TEXT = {"1\u5c0f\u65f6", "1\u5929", "7\u5929", "\u6c38\u4e45"};

    private LiveRoutes() {
    }

    static void register() {
        ApiStandIn.route("app/live/getLiveInfo", req -> roomData(room(req), req.user()));
        ApiStandIn.route("app/groupChat/joinRoom", LiveRoutes::join);
        ApiStandIn.route("app/groupChat/leaveRoom", req -> {
            String clientId = req.str("client_id");
            String roomId = "" + room(req).getInt("room_id");
            SocketStandIn.leaveRoom(clientId, roomId);
            ApiStandIn.table("room_online").removeIf(row -> roomId.equals(row.optString("room_id")) && clientId.equals(row.optString("client_id")));
            return "";
        });
        ApiStandIn.route("app/groupChat/onMessage", LiveRoutes::say);
        ApiStandIn.route("app/live/liveLikes", req -> {
            JSONObject room = room(req);
            room.put("likes", room.optInt("likes") + 1);
            heat(room, 1);
            return "";
        });
        ApiStandIn.route("app/live/liveStart", req -> setStatus(req, 1, "start_live", "\u4e3b\u64ad\u5f00\u59cb\u76f4\u64ad\u4e86"));
        ApiStandIn.route("app/live/closeLive", req -> setStatus(req, 2, "close_live", "\u76f4\u64ad\u5df2\u7ed3\u675f"));
        ApiStandIn.route("app/live/notice", req -> {
            JSONObject room = room(req);
            JSONObject user = host(req, room);
            String title = req.str("title");
            if (title.isEmpty()) throw new ApiStandIn.Fail(400, "\u8bf7\u8f93\u5165\u76f4\u64ad\u6807\u9898");
            room.put("title", title).put("notice", req.str("notice"));
            return roomData(room, user);
        });
        ApiStandIn.route("app/groupChat/getLiveResource", req -> {
            JSONObject room = room(req);
            JSONArray list = new JSONArray();
            for (JSONObject pushed : ApiStandIn.table("room_plans")) {
                if (pushed.optInt("room_id") == room.optInt("room_id")) {
                    list.put(0, TipRoutes.resourceRow(TipRoutes.resource(pushed.optInt("resource_id")), req.user()));
                }
            }
            return new JSONObject().put("total", list.length()).put("list", list);
        });
        ApiStandIn.route("app/groupChat/pushResource", LiveRoutes::pushPlan);
        ApiStandIn.route("app/groupChat/forbidden", LiveRoutes::mute);
        ApiStandIn.route("app/groupChat/addBlacklist", LiveRoutes::black);
        ApiStandIn.route("app/groupChat/getRoomUserList", LiveRoutes::users);
        ApiStandIn.route("app/task/completeTask", req -> {
            JSONObject user = req.requireUser();
            ApiStandIn.table("task_records").add(new JSONObject().put("user_id", user.getInt("user_id"))
                    .put("type", req.integer(0, "type")).put("room_id", req.integer(0, "room_id")).put("time", now()));
            return "";
        });
    }

    /** The request's room (room_id), or a 404 answer. */
    private static JSONObject room(ApiStandIn.Req req) {
        JSONObject room = ApiStandIn.find("live_rooms", "room_id", req.integer(0, "room_id", "id"));
        if (room == null) throw new ApiStandIn.Fail(404, "\u76f4\u64ad\u95f4\u4e0d\u5b58\u5728");
        return room;
    }

    /** The host of the room (its user) or customer service (is_live 2) may use the room's tools. */
    private static boolean isHost(JSONObject user, JSONObject room) {
        return user != null && (user.optInt("user_id") == room.optInt("user_id") && room.optInt("user_id") != 0
                || user.optInt("is_live") == 2);
    }

    private static JSONObject host(ApiStandIn.Req req, JSONObject room) {
        JSONObject user = req.requireUser();
        if (!isHost(user, room)) throw new ApiStandIn.Fail(403, "\u6ca1\u6709\u64cd\u4f5c\u6743\u9650");
        return user;
    }

    /** The room as the app reads it (VideoLivingListResultBean.Data). */
    private static JSONObject roomData(JSONObject room, JSONObject user) throws JSONException {
        int roomId = room.optInt("room_id");
        int expertId = room.optInt("expert_id");
        int resources = 0;
        for (JSONObject tip : ApiStandIn.table("resources")) {
            if (tip.optInt("expert_id") == expertId && tip.optInt("bet_status") == 0) resources++;
        }
        JSONObject data = ApiStandIn.copy(room).put("id", roomId).put("expert_id", expertId)
                .put("is_black", user != null && row("room_blacklist", roomId, user.optInt("user_id")) != null ? 1 : 0)
                .put("resource_count", resources);
        streams(data, roomId);
        JSONObject match = ApiStandIn.find("matches", "match_num", room.optString("match_num"));
        if (match != null) {
            data.put("matchInfo", new JSONObject().put("host_team_name", match.optString("host_team_name"))
                    .put("host_team_logo", match.optString("host_team_logo")).put("host_score", match.optString("host_score_all"))
                    .put("guest_team_name", match.optString("guest_team_name"))
                    .put("guest_team_logo", match.optString("guest_team_logo")).put("guest_score", match.optString("guest_score_all")));
        }
        return data;
    }

    /** Puts the room's stream addresses: p_url where the host pushes, g_url where viewers play. */
    static JSONObject streams(JSONObject data, int roomId) throws JSONException {
        return data.put("p_url", "rtmp://127.0.0.1:1935/live/room" + roomId + "?key=" + roomId)
                .put("g_url", "rtmp://127.0.0.1:1935/live/room" + roomId);
    }

    /** The row of a room table (room_blacklist, room_forbidden, room_online) for the user, or null. */
    private static JSONObject row(String table, int roomId, int userId) {
        for (JSONObject row : ApiStandIn.table(table)) {
            if (row.optInt("room_id") == roomId && row.optInt("user_id") == userId) return row;
        }
        return null;
    }

    /** The user's mute in the room, dropping it once it has run out. */
    private static JSONObject mutedRow(int roomId, int userId) {
        JSONObject muted = row("room_forbidden", roomId, userId);
        if (muted != null && muted.optLong("until") != 0 && muted.optLong("until") <= System.currentTimeMillis() / 1000) {
            ApiStandIn.table("room_forbidden").remove(muted);
            return null;
        }
        return muted;
    }

    private static Object join(ApiStandIn.Req req) throws JSONException {
        JSONObject room = room(req);
        int roomId = room.getInt("room_id");
        JSONObject user = req.user();
        if (user != null && row("room_blacklist", roomId, user.getInt("user_id")) != null) {
            throw new ApiStandIn.Fail(200005, "\u60a8\u5df2\u88ab\u52a0\u5165\u9ed1\u540d\u5355");
        }
        String clientId = req.str("client_id");
        SocketStandIn.joinRoom(clientId, "" + roomId);
        if (user != null) {
            ApiStandIn.table("room_online").removeIf(r -> r.optInt("room_id") == roomId && clientId.equals(r.optString("client_id")));
            ApiStandIn.table("room_online").add(new JSONObject().put("room_id", roomId).put("user_id", user.getInt("user_id"))
                    .put("client_id", clientId).put("time", now()));
        }
        heat(room, 1);
        return "";
    }

    /** A chat message, relayed to the room's members as "group_say". */
    private static Object say(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.requireUser();
        JSONObject room = room(req);
        int roomId = room.getInt("room_id");
        int userId = user.getInt("user_id");
        String content = req.str("content");
        if (content.trim().isEmpty()) throw new ApiStandIn.Fail(400, "\u5185\u5bb9\u4e3a\u7a7a");
        if (row("room_blacklist", roomId, userId) != null) throw new ApiStandIn.Fail(200005, "\u60a8\u5df2\u88ab\u52a0\u5165\u9ed1\u540d\u5355");
        if (mutedRow(roomId, userId) != null) throw new ApiStandIn.Fail(200006, "\u60a8\u5df2\u88ab\u7981\u8a00");
        boolean host = isHost(user, room);
        if (!host && room.optInt("live_status") == 0) throw new ApiStandIn.Fail(400, "\u8fd8\u672a\u5f00\u64ad,\u6682\u65f6\u4e0d\u80fd\u53d1\u8a00");
        String userType = user.optInt("is_live") == 2 ? "2" : host ? "1" : "0";
        JSONObject data = new JSONObject().put("room_id", "" + roomId).put("from_uid", "" + userId)
                .put("nick_name", user.optString("nickname")).put("user_type", userType).put("content", content)
                .put("is_system_msg", 0);
        ApiStandIn.table("room_messages").add(ApiStandIn.copy(data).put("time", now()));
        SocketStandIn.toRoom("" + roomId, new JSONObject().put("type", "group_say").put("data", data));
        return "";
    }

    /** A notice line in the room's chat (is_system_msg 1). */
    private static void notice(int roomId, String content) throws JSONException {
        JSONObject data = new JSONObject().put("room_id", "" + roomId).put("from_uid", "0").put("nick_name", "")
                .put("user_type", "0").put("content", content).put("is_system_msg", 1);
        SocketStandIn.toRoom("" + roomId, new JSONObject().put("type", "group_say").put("data", data));
    }

    /** Raises the room's heat and tells every connection ("heat"). */
    private static void heat(JSONObject room, int by) throws JSONException {
        room.put("heat", room.optInt("heat") + by);
        SocketStandIn.toAll(new JSONObject().put("type", "heat").put("data",
                new JSONObject().put("room_id", room.getInt("room_id")).put("heat", room.getInt("heat"))));
    }

    /** Starts (1) or closes (2) the live, tells every connection and notes it in the room's chat. */
    private static Object setStatus(ApiStandIn.Req req, int status, String type, String text) throws JSONException {
        JSONObject room = room(req);
        host(req, room);
        if (room.optInt("live_status") == status) {
            throw new ApiStandIn.Fail(400, status == 1 ? "\u76f4\u64ad\u5df2\u5f00\u542f" : "\u76f4\u64ad\u5df2\u5173\u95ed");
        }
        room.put("live_status", status);
        int roomId = room.getInt("room_id");
        notice(roomId, text);
        SocketStandIn.toAll(new JSONObject().put("type", type).put("data", new JSONObject().put("room_id", roomId)));
        return "";
    }

    /** Pushes a tip into the room ("resource" to its members); type 1 from the host's own tips. */
    private static Object pushPlan(ApiStandIn.Req req) throws JSONException {
        JSONObject room = room(req);
        JSONObject user = host(req, room);
        JSONObject resource = TipRoutes.resource(req.integer(0, "resource_id"));
        int roomId = room.getInt("room_id");
        ApiStandIn.table("room_plans").removeIf(p -> p.optInt("room_id") == roomId && p.optInt("resource_id") == resource.optInt("resource_id"));
        ApiStandIn.table("room_plans").add(new JSONObject().put("room_id", roomId)
                .put("resource_id", resource.getInt("resource_id")).put("time", now()));
        boolean fromHost = user.optInt("user_id") == room.optInt("user_id");
        SocketStandIn.toRoom("" + roomId, new JSONObject().put("type", "resource").put("room_id", roomId)
                .put("recommend_type", fromHost ? 1 : 0).put("nick_name", user.optString("nickname"))
                .put("data", TipRoutes.resourceRow(resource, null)));
        return "";
    }

    /** The user the host acts on: a known user, not the host. */
    private static JSONObject target(ApiStandIn.Req req, JSONObject room) {
        JSONObject target = ApiStandIn.find("users", "user_id", req.integer(0, "user_id"));
        if (target == null) throw new ApiStandIn.Fail(404, "\u7528\u6237\u4e0d\u5b58\u5728");
        if (target.optInt("user_id") == room.optInt("user_id")) throw new ApiStandIn.Fail(400, "\u4e0d\u80fd\u64cd\u4f5c\u4e3b\u64ad");
        return target;
    }

    /** Mutes the user (status 1, forbidden_option 1 to 4) or lifts the mute (status 0). */
    private static Object mute(ApiStandIn.Req req) throws JSONException {
        JSONObject room = room(req);
        host(req, room);
        JSONObject target = target(req, room);
        int roomId = room.getInt("room_id");
        int userId = target.getInt("user_id");
        JSONObject muted = mutedRow(roomId, userId);
        if (muted != null) ApiStandIn.table("room_forbidden").remove(muted);
        if (req.integer(0, "status") == 1) {
            int option = Math.max(1, Math.min(4, req.integer(1, "forbidden_option")));
            long seconds = MUTE_SECONDS[option - 1];
            ApiStandIn.table("room_forbidden").add(new JSONObject().put("room_id", roomId).put("user_id", userId)
                    .put("forbidden_option", option).put("forbidden_time", MUTE_TEXT[option - 1])
                    .put("add_forbidden_time", now()).put("until", seconds == 0 ? 0 : System.currentTimeMillis() / 1000 + seconds));
            SocketStandIn.toRoom("" + roomId, new JSONObject().put("type", "forbidden")
                    .put("data", new JSONObject().put("room_id", roomId).put("user_id", userId)));
        } else if (muted == null) {
            throw new ApiStandIn.Fail(400, "\u8be5\u7528\u6237\u672a\u88ab\u7981\u8a00");
        }
        return "";
    }

    /** Puts the user on the room's black list (status 1) or takes them off (status 0). */
    private static Object black(ApiStandIn.Req req) throws JSONException {
        JSONObject room = room(req);
        host(req, room);
        JSONObject target = target(req, room);
        int roomId = room.getInt("room_id");
        int userId = target.getInt("user_id");
        JSONObject listed = row("room_blacklist", roomId, userId);
        if (req.integer(0, "status") == 1) {
            if (listed == null) {
                ApiStandIn.table("room_blacklist").add(new JSONObject().put("room_id", roomId).put("user_id", userId)
                        .put("add_blacklist_time", now()));
            }
            // The members hear it first, so the black-listed user's screen closes, then it leaves the room.
            SocketStandIn.toRoom("" + roomId, new JSONObject().put("type", "addblack")
                    .put("data", new JSONObject().put("room_id", roomId).put("user_id", userId)));
            for (Iterator<JSONObject> it = ApiStandIn.table("room_online").iterator(); it.hasNext(); ) {
                JSONObject online = it.next();
                if (online.optInt("room_id") == roomId && online.optInt("user_id") == userId) {
                    SocketStandIn.leaveRoom(online.optString("client_id"), "" + roomId);
                    it.remove();
                }
            }
        } else if (listed != null) {
            ApiStandIn.table("room_blacklist").remove(listed);
        } else {
            throw new ApiStandIn.Fail(400, "\u8be5\u7528\u6237\u4e0d\u5728\u9ed1\u540d\u5355\u4e2d");
        }
        return "";
    }

    /** One page of the room's users: type 1 online (neither muted nor black-listed), 2 muted, 3 black-listed. */
    private static Object users(ApiStandIn.Req req) throws JSONException {
        JSONObject room = room(req);
        host(req, room);
        int roomId = room.getInt("room_id");
        int type = req.integer(1, "type");
        List<JSONObject> rows = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        String table = type == 2 ? "room_forbidden" : type == 3 ? "room_blacklist" : "room_online";
        List<JSONObject> source = new ArrayList<>(ApiStandIn.table(table));
        for (int i = source.size() - 1; i >= 0; i--) {
            JSONObject entry = source.get(i);
            int userId = entry.optInt("user_id");
            if (entry.optInt("room_id") != roomId || seen.contains(userId)) continue;
            if (type == 2 && mutedRow(roomId, userId) == null) continue;
            if (type == 1 && (userId == room.optInt("user_id") || mutedRow(roomId, userId) != null
                    || row("room_blacklist", roomId, userId) != null)) continue;
            JSONObject user = ApiStandIn.find("users", "user_id", userId);
            if (user == null) continue;
            seen.add(userId);
            rows.add(new JSONObject().put("user_id", userId).put("nick_name", user.optString("nickname"))
                    .put("headimgurl", user.optString("headimgurl"))
                    .put("add_blacklist_time", entry.optString("add_blacklist_time"))
                    .put("add_forbidden_time", entry.optString("add_forbidden_time"))
                    .put("forbidden_time", entry.optString("forbidden_time"))
                    .put("forbidden_option", entry.optInt("forbidden_option")));
        }
        return new JSONObject().put("totalCount", rows.size()).put("list", ApiStandIn.page(rows, req));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
