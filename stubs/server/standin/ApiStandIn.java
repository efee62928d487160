// Stand-in for the app's API server (the host behind app.config.AppConfig.baseUrl): an HTTP server
// on loopback that answers the ApiService routes with {"code":200,"data":...,"message":""} from an
// in-memory state seeded from data.json. Each area registers its routes with route(path, handler).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiStandIn {

    /** Answers one request; the returned value becomes "data" (null becomes ""). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer another code than 200 (data may be null). */
    public static class Fail extends RuntimeException {
        final int code;
        final Object data;

        public Fail(int code, String message) {
            this(code, message, null);
        }

        public Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private static final Map<String, Handler> routes = new HashMap<>();
    private static final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private static final List<Consumer<JSONObject>> matchListeners = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static int busy;
    private static long lastAnswer;

    private ApiStandIn() {
    }

    /** Starts the server once per JVM (class loader) and returns its base URL, ending in "/". */
    public static synchronized String start() {
        if (server == null) {
            try {
                load();
                UserRoutes.register();
                MatchRoutes.register();
                ContentRoutes.register();
                DetailRoutes.register();
                TipRoutes.register();
                AnalyseRoutes.register();
                ExpertRoutes.register();
                FollowRoutes.register();
                DiscoverRoutes.register();
                ReportRoutes.register();
                LiveRoutes.register();
                // Other areas: add their XxxRoutes.register() here.
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", ApiStandIn::serve);
                server.start();
            } catch (IOException | JSONException | java.text.ParseException e) {
                throw new IllegalStateException("API stand-in failed to start", e);
            }
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Registers a route: "app/match/getNewMatchList", or "index.php?p=user&c=pay&do=vcOrder&v=2". */
    public static void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Called with {"match_type","match_num","data":match,"event":...} whenever a match changes. */
    public static void onMatchChange(Consumer<JSONObject> listener) {
        matchListeners.add(listener);
    }

    static void fireMatchChange(JSONObject change) {
        for (Consumer<JSONObject> listener : matchListeners) {
            listener.accept(change);
        }
    }

    /** True when no request is being answered and none was answered in the last quietMillis. */
    public static synchronized boolean isQuiet(long quietMillis) {
        return busy == 0 && System.currentTimeMillis() - lastAnswer >= quietMillis;
    }

    // ---- state ----

    /** The live records of a table (created empty when the data file has none). */
    public static List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** First record of the table whose key equals value (compared as strings), or null. */
    public static JSONObject find(String table, String key, Object value) {
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.optString(key))) return row;
        }
        return null;
    }

    /** Next free integer id for key in the table. */
    public static int nextId(String table, String key) {
        int max = 0;
        for (JSONObject row : table(table)) max = Math.max(max, row.optInt(key));
        return max + 1;
    }

    public static JSONObject copy(JSONObject row) {
        try {
            return new JSONObject(row.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Page of rows for the request's page (from 1) and size (limit, size, page_num, page_size; default 10). */
    public static JSONArray page(List<JSONObject> rows, Req req) {
        int page = Math.max(1, req.integer(1, "page"));
        int size = Math.max(1, req.integer(10, "limit", "size", "page_size", "page_num", "pagesize"));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) out.put(rows.get(i));
        return out;
    }

    /** Today as yyyy-MM-dd (the clock of this machine). */
    public static String today() {
        return day().format(new Date());
    }

    private static void load() throws IOException, JSONException, java.text.ParseException {
        String text;
        try (InputStream in = ApiStandIn.class.getResourceAsStream("data.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/server/standin/data.json")), StandardCharsets.UTF_8);
        }
        JSONObject root = new JSONObject(text);
        // Dates of the records are written relative to "today" of the file, and moved to this day;
        // release and create times move by the time that has passed since the end of that day, so
        // that none of them lies ahead of this moment.
        int shift = daysBetween(root.getString("today"), today());
        long passed = System.currentTimeMillis() - day().parse(root.getString("today")).getTime() - 86400000L;
        for (Iterator<String> it = root.keys(); it.hasNext(); ) {
            String name = it.next();
            JSONArray rows = root.optJSONArray(name);
            if (rows == null) continue;
            List<JSONObject> list = table(name);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                shiftDates(row, shift, passed);
                list.add(row);
            }
        }
    }

    private static SimpleDateFormat day() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    private static void shiftDates(JSONObject row, int days, long passed) throws JSONException {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        for (String key : new String[]{"date", "schedule_date", "create_time", "match_time", "release_time"}) {
            String value = row.optString(key);
            if (value.length() < 10 || value.charAt(4) != '-') continue;
            try {
                if (value.length() == 19) {
                    row.put(key, time.format(new Date(time.parse(value).getTime() + passed)));
                    continue;
                }
                Calendar c = Calendar.getInstance();
                c.setTime(day().parse(value.substring(0, 10)));
                c.add(Calendar.DAY_OF_MONTH, days);
                row.put(key, day().format(c.getTime()) + value.substring(10));
            } catch (java.text.ParseException ignored) {
            }
        }
        if (row.has("schedule_time")) row.put("schedule_time", row.getLong("schedule_time") + days * 86400L);
    }

    private static int daysBetween(String from, String to) {
        try {
            return (int) Math.round((day().parse(to).getTime() - day().parse(from).getTime()) / 86400000.0);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    // ---- HTTP ----

    private static void serve(HttpExchange exchange) throws IOException {
        synchronized (ApiStandIn.class) {
            busy++;
        }
        int code = 200;
        Object data = "";
        String message = "";
        try {
            Req req = new Req(exchange);
            Handler handler = routes.get(req.route);
            if (handler == null) {
                code = 404;
                message = "no such route: " + req.route;
            } else {
                synchronized (tables) {
                    data = handler.handle(req);
                }
                if (data == null) data = "";
                if (data instanceof java.util.Collection) data = new JSONArray((java.util.Collection<?>) data);
            }
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
            data = f.data == null ? "" : f.data;
        } catch (Exception e) {
            code = 500;
            message = String.valueOf(e);
            e.printStackTrace();
        }
        byte[] body;
        try {
            body = new JSONObject().put("code", code).put("data", data).put("message", message)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        synchronized (ApiStandIn.class) {
            busy--;
            lastAnswer = System.currentTimeMillis();
        }
    }

    /** One request: its route, its fields (query, form and JSON body merged) and its user. */
    public static final class Req {
        public final String route;
        public final JSONObject fields = new JSONObject();
        public final String token;

        Req(HttpExchange exchange) throws IOException, JSONException {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if (path.equals("index.php")) {
                route = "index.php?p=" + query.remove("p") + "&c=" + query.remove("c") + "&do=" + query.remove("do")
                        + "&v=" + query.remove("v");
            } else {
                route = path;
            }
            for (Map.Entry<String, String> e : query.entrySet()) fields.put(e.getKey(), e.getValue());
            String body = read(exchange.getRequestBody()).trim();
            if (body.startsWith("{")) {
                JSONObject json = new JSONObject(body);
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    fields.put(key, json.get(key));
                }
            } else if (!body.isEmpty()) {
                for (Map.Entry<String, String> e : parseForm(body).entrySet()) fields.put(e.getKey(), e.getValue());
            }
            String t = exchange.getRequestHeaders().getFirst("token");
            token = t == null ? "" : t;
        }

        /** First non-empty value of the given keys, as a string ("" when none). */
        public String str(String... keys) {
            for (String key : keys) {
                String value = fields.optString(key, "");
                if (!value.isEmpty() && !"null".equals(value)) return value;
            }
            return "";
        }

        /** First given key holding an integer, else def. */
        public int integer(int def, String... keys) {
            for (String key : keys) {
                try {
                    return Integer.parseInt(str(key).trim());
                } catch (NumberFormatException ignored) {
                }
            }
            return def;
        }

        /** The signed-in user of the request's token header, or null. */
        public JSONObject user() {
            if (token.isEmpty()) return null;
            JSONObject session = find("sessions", "token", token);
            return session == null ? null : find("users", "user_id", session.optInt("user_id"));
        }

        /** The signed-in user, or a 102 answer ("please sign in") as the presenters expect. */
        public JSONObject requireUser() {
            JSONObject user = user();
            if (user == null) throw new Fail(102, "\u8bf7\u5148\u767b\u5f55");
            return user;
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
