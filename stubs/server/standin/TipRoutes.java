// Stand-in for the app's API server: the routes of a tip's page and of buying it (details, buyers'
// avatars, collecting, following the expert, coupons, other experts and tips, recharge tiers,
// orders, reports). A tip's content is answered only when it is free, settled or bought; buying
// takes coins (vc_balance), and a recharge order through WeChat or Alipay stays unpaid, so it adds
// no coins and unlocks nothing.
package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TipRoutes {
    private static final SecureRandom random = new SecureRandom();

    private TipRoutes() {
    }

    static void register() {
        ApiStandIn.route("app/resource/resourceInfo", TipRoutes::details);
        ApiStandIn.route("app/avatar/getBuyAvatar", req -> {
            List<String> heads = new ArrayList<>();
            for (JSONObject order : paidOrders(req.integer(0, "resource_id"))) {
                JSONObject buyer = ApiStandIn.find("users", "user_id", order.optInt("user_id"));
                if (buyer != null) heads.add(0, buyer.optString("headimgurl"));
            }
            return new JSONArray(heads);
        });
        ApiStandIn.route("app/resource/viewRecord", req -> {
            JSONObject resource = resource(req.integer(0, "resource_id"));
            resource.put("view_num", resource.optInt("view_num") + 1);
            return "";
        });
        ApiStandIn.route("app/resource/setAttentStatus", req -> {
            JSONObject user = req.requireUser();
            int resourceId = resource(req.integer(0, "resource_id")).getInt("resource_id");
            JSONObject collect = link("resource_collects", user, "resource_id", resourceId);
            if (req.integer(0, "status") == 1 && collect == null) {
                ApiStandIn.table("resource_collects").add(new JSONObject().put("user_id", user.getInt("user_id")).put("resource_id", resourceId));
            } else if (req.integer(0, "status") == 0 && collect != null) {
                ApiStandIn.table("resource_collects").remove(collect);
            }
            return "";
        });
        ApiStandIn.route("app/expert/folowExpert", req -> {
            JSONObject user = req.requireUser();
            int expertId = expert(req.integer(0, "expert_id")).getInt("expert_id");
            JSONObject follow = link("expert_follows", user, "expert_id", expertId);
            if (follow != null) {
                ApiStandIn.table("expert_follows").remove(follow);
            } else {
                ApiStandIn.table("expert_follows").add(new JSONObject().put("user_id", user.getInt("user_id")).put("expert_id", expertId));
            }
            return new JSONObject().put("is_follow_expert", follow == null ? 1 : 0);
        });
        ApiStandIn.route("app/chat/follow", req -> {
            JSONObject user = req.requireUser();
            int expertId = expert(req.integer(0, "expert_id")).getInt("expert_id");
            if (link("expert_subscriptions", user, "expert_id", expertId) == null) {
                ApiStandIn.table("expert_subscriptions").add(new JSONObject().put("user_id", user.getInt("user_id")).put("expert_id", expertId));
            }
            return "";
        });
        ApiStandIn.route("app/chat/cancel", req -> {
            JSONObject user = req.requireUser();
            JSONObject subscription = link("expert_subscriptions", user, "expert_id", req.integer(0, "expert_id"));
            if (subscription != null) ApiStandIn.table("expert_subscriptions").remove(subscription);
            return "";
        });
        ApiStandIn.route("app/coupon/userCoupons", TipRoutes::coupons);
        ApiStandIn.route("app/expert/otherSale", TipRoutes::otherSale);
        ApiStandIn.route("app/resource/getExpertResourceListV2", req -> {
            JSONObject user = req.user();
            int expertId = req.integer(0, "expert_id");
            int except = req.integer(0, "resource_id");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject resource : ApiStandIn.table("resources")) {
                if (resource.optInt("expert_id") == expertId && resource.optInt("resource_id") != except) rows.add(resourceRow(resource, user));
            }
            return rows;
        });
        ApiStandIn.route("app/expert/redRecord", req -> rankedExperts(req.user(), "recent_red"));
        ApiStandIn.route("app/expert/highProfit", req -> rankedExperts(req.user(), "profit_all"));
        ApiStandIn.route("index.php?p=user&c=vc&do=getBuyConfig&v=2", req -> {
            JSONObject user = req.user();
            int balance = user == null ? 0 : user.optInt("vc_balance");
            int price = req.integer(0, "price");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject config : ApiStandIn.table("buy_configs")) {
                boolean covers = balance + config.optInt("vc") + config.optInt("gift_vc") >= price;
                rows.add(ApiStandIn.copy(config).put("enable", covers ? 1 : 0));
            }
            return rows;
        });
        ApiStandIn.route("index.php?p=user&c=pay&do=vcOrder&v=2", TipRoutes::coinOrder);
        ApiStandIn.route("index.php?p=user&c=pay&do=orderInsufBce&v=2", TipRoutes::rechargeOrder);
        ApiStandIn.route("app/order/checkOrderStatus", req -> {
            JSONObject order = ApiStandIn.find("orders", "order_num", req.str("order_num"));
            if (order == null) throw new ApiStandIn.Fail(404, "\u8ba2\u5355\u4e0d\u5b58\u5728");
            return new JSONObject().put("status", order.optInt("status")).put("is_first", order.optInt("is_first"))
                    .put("resource_type", order.optInt("resource_type"));
        });
        ApiStandIn.route("index.php?p=user&c=complaint&do=submit&v=2", req -> {
            JSONObject user = req.user();
            String content = req.str("content");
            if (content.isEmpty()) throw new ApiStandIn.Fail(400, "\u8bf7\u8f93\u5165\u4e3e\u62a5\u5185\u5bb9");
            ApiStandIn.table("complaints").add(new JSONObject().put("user_id", user == null ? 0 : user.getInt("user_id"))
                    .put("resource_id", req.integer(0, "resource_id")).put("content", content));
            return "";
        });
    }

    /** A tip by its id, or a 404 answer. */
    static JSONObject resource(int resourceId) {
        JSONObject resource = ApiStandIn.find("resources", "resource_id", resourceId);
        if (resource == null) throw new ApiStandIn.Fail(404, "\u65b9\u6848\u4e0d\u5b58\u5728");
        return resource;
    }

    static JSONObject expert(int expertId) {
        JSONObject expert = ApiStandIn.find("experts", "expert_id", expertId);
        if (expert == null) throw new ApiStandIn.Fail(404, "\u4e13\u5bb6\u4e0d\u5b58\u5728");
        return expert;
    }

    /** The row of a user-to-thing table (follows, collects, subscriptions) linking user and id. */
    private static JSONObject link(String table, JSONObject user, String key, int id) {
        for (JSONObject row : ApiStandIn.table(table)) {
            if (row.optInt("user_id") == user.optInt("user_id") && row.optInt(key) == id) return row;
        }
        return null;
    }

    private static List<JSONObject> paidOrders(int resourceId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : ApiStandIn.table("orders")) {
            if (order.optInt("resource_id") == resourceId && order.optInt("status") == 1) rows.add(order);
        }
        return rows;
    }

    static boolean bought(JSONObject user, JSONObject resource) {
        if (user == null) return false;
        for (JSONObject order : paidOrders(resource.optInt("resource_id"))) {
            if (order.optInt("user_id") == user.optInt("user_id")) return true;
        }
        return false;
    }

    /** The tip's expert as the lists show it, with is_follow_expert for the user. */
    static JSONObject expertRow(JSONObject expert, JSONObject user) throws JSONException {
        boolean follows = user != null && link("expert_follows", user, "expert_id", expert.optInt("expert_id")) != null;
        return ApiStandIn.copy(expert).put("is_follow_expert", follows ? 1 : 0).put("isFollowExpert", follows ? 1 : 0);
    }

    /** The tip's match as its schedule entry. */
    private static JSONObject scheduleRow(JSONObject match) throws JSONException {
        return new JSONObject().put("schedule_id", Integer.parseInt(match.getString("match_num")))
                .put("match_type", match.optInt("match_type")).put("match_num", match.optString("match_num"))
                .put("schedule_time", match.optLong("schedule_time")).put("result", match.optInt("result"))
                .put("league_name", match.optString("league_short_name")).put("league_color", match.optString("league_color"))
                .put("date", match.optString("schedule_date") + " " + match.optString("schedule_hour"))
                .put("schedule_date", match.optString("schedule_date")).put("schedule_hour", match.optString("schedule_hour"))
                .put("host_team", match.optString("host_team_name")).put("master_team", match.optString("host_team_name"))
                .put("guest_team", match.optString("guest_team_name"));
    }

    /** A tip as the lists show it (no content). */
    static JSONObject resourceRow(JSONObject resource, JSONObject user) throws JSONException {
        JSONObject row = ApiStandIn.copy(resource);
        row.remove("content");
        row.put("release_time_friendly", resource.optString("release_time")).put("is_first_order", 1)
                .put("expert", expertRow(expert(resource.optInt("expert_id")), user))
                .put("schedule", new JSONArray().put(scheduleRow(MatchRoutes.match(resource.optString("match_num")))));
        return row;
    }

    /** The tip's details; the content only when it is free, settled or bought by the user. */
    private static Object details(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.user();
        JSONObject resource = resource(req.integer(0, "resource_id"));
        JSONObject match = MatchRoutes.match(resource.optString("match_num"));
        boolean bought = bought(user, resource);
        boolean open = resource.optInt("is_free") == 1 || resource.optInt("bet_status") != 0 || bought;
        JSONArray content = new JSONArray();
        if (open) content.put(new JSONObject().put("text", resource.optString("content")).put("h", true));
        boolean collected = user != null && link("resource_collects", user, "resource_id", resource.optInt("resource_id")) != null;
        JSONObject row = resourceRow(resource, user);
        row.remove("schedule");
        row.put("price", String.valueOf(resource.optInt("price_int"))).put("is_attented", collected ? 1 : 0)
                .put("detail", new JSONArray().put(new JSONObject()
                        .put("schedule", new JSONArray().put(scheduleRow(match))).put("new_content", content)));
        JSONObject matchInfo = new JSONObject().put("lottery_tag", match.optString("lottery_num"))
                .put("host_team_name", match.optString("host_team_name")).put("guest_team_name", match.optString("guest_team_name"))
                .put("host_team_logo", match.optString("host_team_logo")).put("guest_team_logo", match.optString("guest_team_logo"))
                .put("score_all", match.optString("score_all")).put("half", match.optString("half")).put("odds", new JSONArray());
        return new JSONObject().put("resource", row).put("expert", row.getJSONObject("expert"))
                .put("match_info", new JSONArray().put(matchInfo)).put("is_buy", bought ? 1 : 0);
    }

    /**
     * The user's coupons of the asked status (0 usable). A coupon whose threshold (type 1) is above
     * the asked price is answered as status 2, not usable for this tip.
     */
    private static Object coupons(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.requireUser();
        int status = req.integer(0, "status");
        int price = req.integer(0, "price");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject coupon : ApiStandIn.table("coupons")) {
            if (coupon.optInt("user_id") != user.optInt("user_id") || coupon.optInt("status") != status) continue;
            JSONObject row = ApiStandIn.copy(coupon);
            if (status == 0 && coupon.optInt("type") == 1 && price < coupon.optInt("threshold")) row.put("status", 2);
            rows.add(row);
        }
        return rows;
    }

    /** Experts other than the tip's own who sell tips on the same matches (schedule_ids). */
    private static Object otherSale(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.user();
        JSONObject own = resource(req.integer(0, "resource_id"));
        Set<String> matches = new LinkedHashSet<>();
        JSONArray ids = req.fields.optJSONArray("schedule_ids");
        for (int i = 0; ids != null && i < ids.length(); i++) matches.add(ids.optString(i));
        Set<Integer> experts = new LinkedHashSet<>();
        for (JSONObject resource : ApiStandIn.table("resources")) {
            if (resource.optInt("expert_id") != own.optInt("expert_id") && resource.optInt("is_free") == 0
                    && matches.contains(resource.optString("match_num"))) experts.add(resource.optInt("expert_id"));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (int expertId : experts) rows.add(expertRow(expert(expertId), user));
        return rows;
    }

    /** All experts, highest key first; recent_red and profit_all answered as text. */
    private static Object rankedExperts(JSONObject user, String key) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject expert : ApiStandIn.table("experts")) {
            JSONObject row = expertRow(expert, user);
            rows.add(row.put("recent_red", String.valueOf(expert.optInt("recent_red"))).put("profit_all", expert.optString("profit_all")));
        }
        rows.sort(Comparator.comparingDouble((JSONObject e) -> Double.parseDouble(e.optString(key, "0"))).reversed());
        return rows;
    }

    /** The order's price in coins: the tip's price less the user's usable coupon, at least 0. */
    private static int price(JSONObject user, JSONObject resource, int couponId) {
        int price = resource.optInt("price_int");
        if (couponId == 0) return price;
        JSONObject coupon = ApiStandIn.find("coupons", "id", couponId);
        if (coupon == null || coupon.optInt("user_id") != user.optInt("user_id") || coupon.optInt("status") != 0
                || (coupon.optInt("type") == 1 && price < coupon.optInt("threshold"))) {
            throw new ApiStandIn.Fail(400, "\u4f18\u60e0\u5238\u4e0d\u53ef\u7528");
        }
        return Math.max(0, price - Integer.parseInt(coupon.optString("discount")));
    }

    private static JSONObject newOrder(JSONObject user, JSONObject resource, int couponId, int price, int status) throws JSONException {
        boolean first = true;
        for (JSONObject order : ApiStandIn.table("orders")) {
            if (order.optInt("user_id") == user.optInt("user_id") && order.optInt("status") == 1) first = false;
        }
        JSONObject order = new JSONObject().put("order_num", System.currentTimeMillis() + String.format("%04d", random.nextInt(10000)))
                .put("user_id", user.getInt("user_id")).put("resource_id", resource.getInt("resource_id")).put("coupon_id", couponId)
                .put("price", price).put("status", status).put("is_first", first ? 1 : 0)
                .put("resource_type", resource.optInt("resource_type"));
        ApiStandIn.table("orders").add(order);
        return order;
    }

    /** Buys the tip with coins: the price leaves the balance, the coupon is used, the order is paid. */
    private static Object coinOrder(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.requireUser();
        JSONObject resource = resource(req.integer(0, "resource_id"));
        if (bought(user, resource)) throw new ApiStandIn.Fail(400, "\u5df2\u8d2d\u4e70\u8be5\u65b9\u6848");
        int couponId = req.integer(0, "coupon_id");
        int price = price(user, resource, couponId);
        if (user.optInt("vc_balance") < price) throw new ApiStandIn.Fail(400, "\u91d1\u8c46\u4f59\u989d\u4e0d\u8db3");
        user.put("vc_balance", user.optInt("vc_balance") - price);
        if (couponId != 0) ApiStandIn.find("coupons", "id", couponId).put("status", 1);
        JSONObject order = newOrder(user, resource, couponId, price, 1);
        resource.put("sold_num", resource.optInt("sold_num") + 1);
        return new JSONObject().put("order_num", order.getString("order_num"));
    }

    /**
     * A recharge of the chosen tier that would then buy the tip. Payment goes through WeChat
     * (pay_type 1: the signed request) or Alipay (pay_type 2: the order string); the order stays
     * unpaid, since no payment provider confirms it here.
     */
    private static Object rechargeOrder(ApiStandIn.Req req) throws JSONException {
        JSONObject user = req.requireUser();
        JSONObject resource = resource(req.integer(0, "resource_id"));
        JSONObject config = ApiStandIn.find("buy_configs", "id", req.integer(0, "config_id"));
        if (config == null) throw new ApiStandIn.Fail(400, "\u8bf7\u9009\u62e9\u5145\u503c\u9879");
        int couponId = req.integer(0, "coupon_id");
        JSONObject order = newOrder(user, resource, couponId, price(user, resource, couponId), 0)
                .put("config_id", config.getInt("id")).put("pay_type", req.integer(0, "pay_type"));
        String orderNum = order.getString("order_num");
        if (req.integer(0, "pay_type") == 1) {
            // The appid and partnerid are fixed and the noncestr and sign are random hex, so this
            // request carries no signature computed over its fields, which a real WeChat Pay
            // payment request needs and which the WeChat SDK's payment would reject.
            return new JSONObject().put("order_num", orderNum).put("appid", "wx-placeholder").put("partnerid", "standin")
                    .put("prepayid", "prepay" + orderNum).put("package", "Sign=WXPay").put("noncestr", hex())
                    .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("sign", hex());
        }
        String biz = new JSONObject().put("out_trade_no", orderNum).put("total_amount", config.optString("money"))
                .put("subject", resource.optString("title")).toString();
        // The order string has a fixed app_id and a random hex sign rather than an RSA signature
        // over the parameters, and it lacks fields such as charset, sign_type and timestamp that
        // an Alipay app-payment order string carries, so Alipay would not accept it.
        return "app_id=standin&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&method=alipay.trade.app.pay&sign=" + hex();
    }

    private static String hex() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }
}
