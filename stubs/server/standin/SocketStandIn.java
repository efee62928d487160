// Stand-in for the app's chat and live-score socket server (the host behind
// app.config.AppConfig.socketUrl, which WebSocketClientService reaches through
// app.socket.ChatWebSocketClient): a WebSocket server on loopback. It greets each connection with
// {"type":"init","client_id":...}, pings every connection now and then, relays room chat and room
// events to the members of a room (the API stand-in's routes join a client_id to a room and hand
// the events in), and pushes "match", "livescores" and "event" whenever the API stand-in's match
// data changes.
package standin;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocketStandIn {

    private static final Map<String, WebSocket> clients = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> rooms = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();
    private static Server server;

    private SocketStandIn() {
    }

    /** Starts the server once per JVM (class loader) and returns its address, "ws://127.0.0.1:port". */
    public static synchronized String start() {
        if (server == null) {
            Server s = new Server();
            s.setDaemon(true);
            s.start();
            try {
                if (!s.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("socket stand-in did not start");
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ApiStandIn.onMatchChange(SocketStandIn::pushMatch);
            ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "socket-stand-in-ping");
                t.setDaemon(true);
                return t;
            });
            pinger.scheduleAtFixedRate(() -> toAll(message("ping")), 25, 25, TimeUnit.SECONDS);
            server = s;
        }
        return "ws://127.0.0.1:" + server.getPort();
    }

    /** Makes the connection client_id a member of the room (a client may be in several). */
    public static void joinRoom(String clientId, String roomId) {
        if (clients.containsKey(clientId)) rooms.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet()).add(clientId);
    }

    public static void leaveRoom(String clientId, String roomId) {
        Set<String> members = rooms.get(roomId);
        if (members != null) members.remove(clientId);
    }

    /** The client_ids connected now that are members of the room. */
    public static Set<String> members(String roomId) {
        return rooms.getOrDefault(roomId, Set.of());
    }

    /** Sends the message to every member of the room (group_say, resource, forbidden, addblack). */
    public static void toRoom(String roomId, JSONObject message) {
        for (String clientId : members(roomId)) send(clientId, message);
    }

    /** Sends the message to every connection (match pushes, start_live, close_live, heat). */
    public static void toAll(JSONObject message) {
        for (String clientId : clients.keySet()) send(clientId, message);
    }

    private static void send(String clientId, JSONObject message) {
        WebSocket connection = clients.get(clientId);
        if (connection != null && connection.isOpen()) connection.send(message.toString());
    }

    /**
     * A change of the API stand-in ({"match_type","match_num","data":match,"event"}): "match" for
     * the list, the detail screens and the goal / red-card popup; "livescores" with the match's new
     * state; "event" with the events the change carries (a goal, a card ...); "phase" with the text-live
     * lines it carries ("phrase").
     */
    private static void pushMatch(JSONObject change) {
        try {
            JSONObject match = change.getJSONObject("data");
            toAll(message("match").put("data", new JSONObject()
                    .put("match_type", change.getInt("match_type")).put("data", match)));
            toAll(message("livescores").put("data", new JSONArray().put(match)));
            Object event = change.opt("event");
            if (event != null) {
                JSONArray events = event instanceof JSONArray ? (JSONArray) event : new JSONArray().put(event);
                toAll(message("event").put("match_num", change.getString("match_num")).put("data", events));
            }
            Object phrase = change.opt("phrase");
            if (phrase != null) {
                JSONArray phrases = phrase instanceof JSONArray ? (JSONArray) phrase : new JSONArray().put(phrase);
                toAll(message("phase").put("match_num", change.getString("match_num")).put("data", phrases));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject message(String type) {
        try {
            return new JSONObject().put("type", type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Server extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Server() {
            super(new InetSocketAddress("127.0.0.1", 0));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket connection, ClientHandshake handshake) {
            String clientId = "client-" + ids.incrementAndGet();
            connection.setAttachment(clientId);
            clients.put(clientId, connection);
            try {
                connection.send(message("init").put("client_id", clientId).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onClose(WebSocket connection, int code, String reason, boolean remote) {
            String clientId = connection.getAttachment();
            if (clientId == null) return;
            clients.remove(clientId);
            for (Set<String> members : rooms.values()) members.remove(clientId);
        }

        @Override
        public void onMessage(WebSocket connection, String message) {
            // The client only answers pings ("pong"); nothing else comes this way.
        }

        @Override
        public void onError(WebSocket connection, Exception ex) {
            System.err.println("socket stand-in: " + ex);
        }
    }
}
