// Stand-in for the app's API server: sign-in (SMS code printed to stdout instead of sent), the
// request signature ("autograph"), the signed-in user's info and its updates.
package standin;

import java.security.SecureRandom;
import org.json.JSONException;
import org.json.JSONObject;

final class UserRoutes {
    private static final SecureRandom random = new SecureRandom();

    private UserRoutes() {
    }

    static void register() {
        ApiStandIn.route("app/user/autograph", req -> {
            JSONObject sign = new JSONObject()
                    .put("autograph", hex(16))
                    .put("expire_time", System.currentTimeMillis() / 1000 + 300);
            ApiStandIn.table("autographs").add(sign);
            return sign;
        });
        ApiStandIn.route("app/login/sendMessage", UserRoutes::sendMessage);
        ApiStandIn.route("app/login/login", req -> signIn(checkCode(req)));
        ApiStandIn.route("app/login/bind", UserRoutes::bind);
        ApiStandIn.route("app/user/updateDevice", req -> {
            JSONObject user = req.requireUser();
            user.put("registration_id", req.str("registrationID")).put("device_token", req.str("device_token"));
            return "";
        });
        ApiStandIn.route("app/user/userInfo", req -> ApiStandIn.copy(req.requireUser()));
        ApiStandIn.route("index.php?p=user&c=login&do=updateUserInfo&v=2", req -> {
            JSONObject user = req.requireUser();
            for (String key : new String[]{"nickname", "headimgurl", "sign"}) {
                if (!req.str(key).isEmpty()) user.put(key, req.str(key));
            }
            return ApiStandIn.copy(user);
        });
    }

    /**
     * "Sends" a six-digit code by printing it. A number that was sent a code less than a minute ago
     * gets 1000203 unless the request carries an unused autograph from app/user/autograph.
     */
    private static Object sendMessage(ApiStandIn.Req req) throws JSONException {
        String mobile = req.str("mobile", "phone");
        if (!mobile.matches("1\\d{10}")) throw new ApiStandIn.Fail(400, "\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
        long now = System.currentTimeMillis() / 1000;
        JSONObject last = ApiStandIn.find("sms_codes", "mobile", mobile);
        if (last != null && now - last.getLong("time") < 60 && !useAutograph(req.str("autograph"), now)) {
            throw new ApiStandIn.Fail(1000203, "\u8bf7\u5b8c\u6210\u7b7e\u540d\u9a8c\u8bc1");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        if (last != null) ApiStandIn.table("sms_codes").remove(last);
        ApiStandIn.table("sms_codes").add(new JSONObject().put("mobile", mobile).put("code", code).put("time", now));
        System.out.println("[API stand-in] SMS code for " + mobile + ": " + code);
        return "";
    }

    private static boolean useAutograph(String autograph, long now) {
        JSONObject sign = autograph.isEmpty() ? null : ApiStandIn.find("autographs", "autograph", autograph);
        if (sign == null || sign.optLong("expire_time") < now) return false;
        ApiStandIn.table("autographs").remove(sign);
        return true;
    }

    /** The number whose code the request gives; the code is used up (valid 5 minutes). */
    private static String checkCode(ApiStandIn.Req req) {
        String mobile = req.str("mobile", "phone");
        JSONObject sent = ApiStandIn.find("sms_codes", "mobile", mobile);
        String code = req.str("code", "sms_code", "verify_code");
        if (sent == null || code.isEmpty() || !code.equals(sent.optString("code"))
                || System.currentTimeMillis() / 1000 - sent.optLong("time") > 300) {
            throw new ApiStandIn.Fail(1000201, "\u9a8c\u8bc1\u7801\u9519\u8bef");
        }
        ApiStandIn.table("sms_codes").remove(sent);
        return mobile;
    }

    /**
     * Binds the checked number to the WeChat account of rowData (a JSON object from the WeChat
     * sign-in: openid, nickname, headimgurl): the number's user takes the openid, and the WeChat
     * name and picture where it has none; then it is signed in.
     */
    private static Object bind(ApiStandIn.Req req) throws JSONException {
        String mobile = checkCode(req);
        JSONObject wx = req.str("rowData").startsWith("{") ? new JSONObject(req.str("rowData")) : new JSONObject();
        JSONObject answer = (JSONObject) signIn(mobile);
        JSONObject user = ApiStandIn.find("users", "mobile", mobile);
        if (!wx.optString("openid").isEmpty()) user.put("openid", wx.getString("openid"));
        for (String key : new String[]{"nickname", "headimgurl"}) {
            if (!wx.optString(key).isEmpty() && (answer.getInt("is_reg") == 1 || user.optString(key).isEmpty())) {
                user.put(key, wx.getString(key));
                answer.put(key, wx.getString(key));
            }
        }
        return answer;
    }

    /** Signs the number's user in (registering it when new) and answers the user with a token. */
    private static Object signIn(String mobile) throws JSONException {
        JSONObject user = ApiStandIn.find("users", "mobile", mobile);
        int isReg = 0;
        if (user == null) {
            isReg = 1;
            int id = ApiStandIn.nextId("users", "user_id");
            user = new JSONObject().put("user_id", id).put("nickname", "\u7528\u6237" + mobile.substring(7))
                    .put("headimgurl", "").put("mobile", mobile).put("identity", 1).put("vc_balance", 0)
                    .put("gold_balance", 0).put("is_live", 0);
            ApiStandIn.table("users").add(user);
        }
        String token = hex(16);
        ApiStandIn.table("sessions").add(new JSONObject().put("token", token).put("user_id", user.getInt("user_id")));
        return ApiStandIn.copy(user).put("token", token).put("is_reg", isReg);
    }

    private static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }
}
