package app.socket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

import app.common2.DebugLog;

/**
 * Chat and live-score socket client. WebSocketClientService subclasses it and parses each text
 * message; this class only logs the connection state.
 */
public class ChatWebSocketClient extends WebSocketClient {

    public ChatWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        DebugLog.logInfo("ChatWebSocketClient onOpen");
    }

    @Override
    public void onMessage(String message) {
        DebugLog.logInfo("ChatWebSocketClient onMessage：" + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        DebugLog.logInfo("ChatWebSocketClient onClose：" + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        DebugLog.logInfo("ChatWebSocketClient onError：" + ex);
    }
}
