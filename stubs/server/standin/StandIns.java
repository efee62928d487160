// Set-up shared by the tests and the start command (AmStart): starts the stand-ins of the app's
// servers on loopback and points the app's settings at them. Call up() inside the Robolectric
// sandbox before the app's first API call.
package standin;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.Shadows;

import app.config.AppConfig;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;

public final class StandIns {

    private StandIns() {
    }

    /** Starts the stand-ins (once per JVM) and sets the app's server addresses. */
    public static void up() {
        // each run starts as a fresh install: the app's stores outlive a test in static singletons
        SPUtils.getInstance("sp_other_info").clear();
        SPUtils.getInstance("sp_user_info").clear();
        UserManager.getInstence().cleanUserInfo();
        AppConfig.baseUrl = ApiStandIn.start();
        AppConfig.socketUrl = SocketStandIn.start();
    }

    /**
     * POSTs a JSON body to a route of the API stand-in, as the app or a data feed would (e.g.
     * post("standin/match", "{\"match_num\":\"2712003\",\"host_score_90\":\"2\"}")), and returns the answer.
     */
    public static String post(String route, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiStandIn.start() + route).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs the number in with the SMS code the API stand-in sent and stores the user as LoginPresenter does; returns its id. */
    public static int signIn(String mobile) throws Exception {
        JSONObject user = login(mobile);
        SPUtils.getInstance("sp_user_info").put("head_token", (String) user.remove("token"));
        UserManager.getInstence().updateUserInfo(GsonUtils.fromJson(user.toString(), UserInfo.class));
        return user.getInt("user_id");
    }

    /** The API stand-in's answer to signing the number in with the SMS code it sent: the user and its token. */
    public static JSONObject login(String mobile) throws Exception {
        post("app/login/sendMessage", "{\"mobile\":\"" + mobile + "\"}");
        String code = ApiStandIn.find("sms_codes", "mobile", mobile).getString("code");
        return new JSONObject(post("app/login/login", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}"))
                .getJSONObject("data");
    }

    /**
     * Runs the main looper until the app and the API stand-in are quiet: no request answered in
     * the last 300 ms and nothing left to run now (at most 10 s).
     */
    public static void settle() {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 10000) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() - start >= 300 && ApiStandIn.isQuiet(300)
                    && Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
