/*
 * Keeps one long-lived WebSocket connection open in a started Android service, and turns each
 * incoming JSON frame into a typed bean that is broadcast on the default EventBus. onCreate builds
 * the client, connects it on a background thread, schedules a 10-second heartbeat that reconnects
 * a closed socket, and takes a partial wake lock. Incoming frames are parsed by their "type"
 * field; some also update shared state in UserManager or raise goal and red-card alerts. onDestroy
 * stops the heartbeat, closes and drops the client, and releases the wake lock.
 */
package com.callatra.qiudashitiyu.websocket;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import app.common2.ColorUtils;
import app.config.AppConfig;
import app.common2.DebugLog;
import app.common2.SoundPlayer;

import app.dialog.MatchEventDialog;

import base.EventMessage;

import app.socket.ChatWebSocketClient;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.chat.bean.ChatInitBean;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageBean;
import com.callatra.qiudashitiyu.chat.bean.ChatMsgInfo;
import com.callatra.qiudashitiyu.chat.bean.ChatUnReadCountBean;
import com.callatra.qiudashitiyu.chat.bean.FriendListBean;
import com.callatra.qiudashitiyu.live.bean.AddBlackListBean;
import com.callatra.qiudashitiyu.live.bean.CloseLiveBean;
import com.callatra.qiudashitiyu.live.bean.GroupSayBean;
import com.callatra.qiudashitiyu.live.bean.LiveHeatBean;
import com.callatra.qiudashitiyu.live.bean.NoSpeakingBean;
import com.callatra.qiudashitiyu.live.bean.PushPlanBean;
import com.callatra.qiudashitiyu.live.bean.StartLiveBean;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.WebSocketFootballEventBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketLiveScoreBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketPlayerStatBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTeamStatBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTextLiveBean;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class WebSocketClientService extends Service {
    /**
     * Created and acquired once in acquireWakeLock, then held with no timeout until onDestroy
     * releases it and clears the field.
     */
    PowerManager.WakeLock wakeLock;

    /**
     * Every method here reads this single field, and initClient returns early while it is set, so
     * at most one connection is built per service instance; closeConnect is what sets it back to
     * null.
     */
    private ChatWebSocketClient client;
    /**
     * Static, so other classes can read the most recent "init" payload; it is overwritten on each
     * init frame and is not cleared in onDestroy.
     */
    public static ChatInitBean initBean;

    /**
     * Created with the no-argument constructor, so it is tied to the thread that creates the
     * service (the main thread for a service), and the heartbeat runs there; closeConnect sets it
     * to null.
     */
    private Handler handler = new Handler();
    private Runnable heartbeatRunnable = new Runnable() {

        @Override
        public void run() {
            // A client that exists but is closed is reconnected in place; a missing client is
            // built from scratch by initClient.
            if (client != null) {
                if (client.isClosed()) {
                    reconnect();
                }
            } else {
                client = null;
                DebugLog.logInfo("showDialog=dialog == null=newMatch=如果client已为空，重新初始化连接");
                initClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            handler.postDelayed(this, 10 * 1000);
        }
    };


    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this
                    .getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen is off, so the socket and
            // heartbeat go on working; ON_AFTER_RELEASE only affects how the screen behaves when
            // the lock is released.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Must run last in the service's life: after it, handler is null, so the heartbeat and
     * reconnect() can no longer run until a new service instance is created.
     */
    private void closeConnect() {
        DebugLog.logInfo("showDialog=dialog == null=newMatch=closeConnect=" + handler);
        if (handler != null) {
            if (heartbeatRunnable != null){
                DebugLog.logInfo("showDialog=dialog == null=newMatch=removeCallbacksAndMessages=" + heartbeatRunnable);
                // Passing null removes every pending callback and message on this handler, not
                // only the heartbeat runnable.
                handler.removeCallbacksAndMessages(null);
            }
            DebugLog.logInfo("showDialog=dialog == null=newMatch=removeCallbacksAndMessages");
            handler.removeCallbacksAndMessages(null);//关闭心跳检测
            handler = null;
        }
        try {
            if (client != null) {
                client.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, so the field is null even when close() throws, and a later
            // initClient can build a new client.
            client = null;
        }
    }

    /**
     * connectBlocking waits until the handshake succeeds or fails, so it runs on a new thread
     * instead of the thread that called initClient; the thread reads the client field only when it
     * runs.
     */
    private void startClientThread() {
        new Thread() {
            @Override
            public void run() {
                try {
                    if (client != null) {
                        client.connectBlocking();//连接
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Builds the client with an anonymous onMessage and onOpen, then starts connecting it. If a
     * client already exists it does nothing, so the heartbeat and onCreate can both call it
     * without making a second connection.
     */
    private void initClient() {
        if (client != null) {
            return;
        }
        URI uri = URI.create(AppConfig.socketUrl);
        client = new ChatWebSocketClient(uri) {

            @Override
            public void onMessage(String message) {
                try {
                    // Frames that are not valid JSON throw JSONException, which is caught at the
                    // end of this method, so the frame is dropped. Frames without a "type" key are
                    // ignored.
                    JSONObject websocketBaseDataBean = new JSONObject(message);
                    if (!websocketBaseDataBean.has("type")) {
                        return;
                    }
                    // Two steps: the type string is first mapped to a small int, then the int
                    // picks the handler. A string not listed leaves type at -1, and the second
                    // switch ignores that value.
                    int type = -1;
                    String typeName = websocketBaseDataBean.getString("type");
                    switch (typeName) {
                        case "init":// 初始化
                            type = 0;
                            break;
                        case "login":
                            type = 1;
                            break;
                        case "friendsList":// 好友、聊天列表
                            type = 2;
                            break;
                        case "message":// 好友聊天信息
                            type = 3;
                            break;
                        case "unreadCount":// 获取好友未读消息
                            type = 4;
                            break;
                        case "ping":// 服务器心跳
                            type = 5;
                            break;
                        case "livescores":// 足球实时比分
                            type = 6;
                            break;
                        case "event":// 足球事件
                            type = 7;
                            break;
                        case "playerstat":// 球员数据
                            type = 8;
                            break;
                        case "teamstat":// 球队数据
                            type = 9;
                            break;
                        case "phase":// 文字直播
                            type = 10;
                            break;
                        case "match":// 比赛数据
                            type = 11;
                            break;
                        case "resource":// 推单信息
                            type = 12;
                            break;
                        case "group_say":// 发言信息
                            type = 13;
                            break;
                        case "start_live":// 开始直播
                            type = 14;
                            break;
                        case "close_live":// 结束直播
                            type = 15;
                            break;
                        case "heat":// 直播间热度
                            type = 16;
                            break;
                        case "forbidden":// 禁言
                            type = 17;
                            break;
                        case "addblack":// 拉黑
                            type = 18;
                            break;
                    }
                    // Each handled type is parsed with Gson into its own bean and posted as an
                    // EventMessage with a fixed code, so subscribers pick payloads by code. For
                    // example, a {"type":"livescores",...} frame maps to 6 and is posted as code
                    // 10017 with a WebSocketLiveScoreBean.
                    switch (type) {
                        case -1:
                            break;
                        case 0: // 初始化
                            DebugLog.logInfo("JWebSocketClientService init：" + message);
                            ChatInitBean chatInit = GsonUtils.fromJson(message, ChatInitBean.class);
                            // Stored in the static field before posting, so a subscriber that
                            // handles code 10009 can also read initBean.
                            initBean = chatInit;
                            EventBus.getDefault().post(new EventMessage<>(10009, chatInit));
                            break;
                        // Login frames are recognised but have no handler.
                        case 1:
                            break;
                        case 2:// 好友、聊天列表
                            // The return leaves onMessage completely, so friend-list, chat and
                            // unread frames are thrown away while no user is logged in.
                            if (!UserManager.getInstence().userIsLogin()) return;
                            FriendListBean friendList = GsonUtils.fromJson(message, FriendListBean.class);
                            // The cached friend list is replaced before the event is posted, so
                            // subscribers see the updated UserManager state.
                            UserManager.getInstence().updateFriendList(friendList);
                            EventBus.getDefault().post(new EventMessage<>(10011, friendList));
                            break;
                        case 3:// 好友聊天信息
                            if (!UserManager.getInstence().userIsLogin()) return;
                            ChatMessageBean chatMessage = GsonUtils.fromJson(message, ChatMessageBean.class);
                            // Updates the cached friend entries in place before broadcasting, so
                            // the friend list shows the new message preview and count.
                            updateFriendMessage(chatMessage);
                            EventBus.getDefault().post(new EventMessage<>(10012, chatMessage));
                            break;
                        case 4:// 获取好友未读消息
                            if (!UserManager.getInstence().userIsLogin()) return;
                            ChatUnReadCountBean unreadCount = GsonUtils.fromJson(message, ChatUnReadCountBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10010, unreadCount));
                            break;
                        case 5://向服务器发送活动通知
                            // Each server "ping" gets a plain "pong" text frame back over the same
                            // client.
                            sendMessage("pong");
                            break;
                        case 6://足球实时比分
                            WebSocketLiveScoreBean webSocketLiveScoreBean = GsonUtils.fromJson(message, WebSocketLiveScoreBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10017, webSocketLiveScoreBean));
                            break;
                        case 7: // 足球事件
                            WebSocketFootballEventBean webSocketFootballEventBean = GsonUtils.fromJson(message, WebSocketFootballEventBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10018, webSocketFootballEventBean));
                            break;
                        case 8: // 球员数据
                            WebSocketPlayerStatBean webSocketPlayerStatBean = GsonUtils.fromJson(message, WebSocketPlayerStatBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10019, webSocketPlayerStatBean));
                            break;
                        case 9: // 球队数据
                            WebSocketTeamStatBean webSocketTeamStatBean = GsonUtils.fromJson(message, WebSocketTeamStatBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10020, webSocketTeamStatBean));
                            break;
                        case 10: // 文字直播
                            WebSocketTextLiveBean webSocketTextLiveBean = GsonUtils.fromJson(message, WebSocketTextLiveBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10021, webSocketTextLiveBean));
                            break;
                        case 11: // 比赛数据
                            WebSocketMatchBean webSocketMatchBean = GsonUtils.fromJson(message, WebSocketMatchBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10022, webSocketMatchBean));
                            // Called after the event is posted, so screens get the match update
                            // even when no alert is raised.
                            handleMatchNotice(webSocketMatchBean);
                            break;
                        case 12: // 推单信息
                            PushPlanBean pushPlanBean = GsonUtils.fromJson(message, PushPlanBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10024, pushPlanBean));
                            break;
                        case 13: // 发言信息
                            GroupSayBean groupSayBean = GsonUtils.fromJson(message, GroupSayBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10025, groupSayBean));
                            break;
                        case 14: // 开始直播
                            StartLiveBean startLiveBean = GsonUtils.fromJson(message, StartLiveBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10029, startLiveBean));
                            break;
                        case 15: // 结束直播
                            CloseLiveBean closeLiveBean = GsonUtils.fromJson(message, CloseLiveBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10030, closeLiveBean));
                            break;
                        case 16: // 直播间热度
                            LiveHeatBean liveHeatBean = GsonUtils.fromJson(message, LiveHeatBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10031, liveHeatBean));
                            break;
                        case 17: // 禁言
                            NoSpeakingBean noSpeakingBean = GsonUtils.fromJson(message, NoSpeakingBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10033, noSpeakingBean));
                            break;
                        case 18: // 拉黑
                            AddBlackListBean addBlackListBean = GsonUtils.fromJson(message, AddBlackListBean.class);
                            EventBus.getDefault().post(new EventMessage<>(10032, addBlackListBean));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                DebugLog.logInfo("JWebSocketClientService websocket连接成功");
            }
        };
        startClientThread();
    }

    private void reconnect() {
        handler.removeCallbacks(heartbeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    DebugLog.logInfo("JWebSocketClientService 开启重连");
                    if (client != null) {
                        client.reconnectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Turns a match update into goal or red-card alerts, based on the user's notification settings
     * in UserManager. It expects the nested data and the config objects to be non-null, because
     * the chained getters are not checked.
     */
    private void handleMatchNotice(WebSocketMatchBean webSocketMatchBean) {
        NewMatch match = webSocketMatchBean.getData().getData();
        // Per the inline comments, match_type 1 is football and 2 is basketball; any other value
        // raises no alert.
        if (match.getMatch_type() == 1) {// 足球比赛
            // A notice_type of 0 alerts for every match; any other value alerts only when the
            // match_num is in the followed-matches collection.
            if (UserManager.getInstence().getFootballConfigInfo().getNotice_type() == 0 || UserManager.getInstence().getFootballFollowMatch().contains(match.getMatch_num())) {
                // The else-if chain raises at most one alert per update, in this order: home goal,
                // away goal, home red card, away red card. For example, host_score_add 1 together
                // with guest_red_add 1 gives only the home-goal alert.
                if (match.getHost_score_add() > 0) {// 主队比分
                    // The dialog, sound and vibration are each switched on separately by a setting
                    // equal to 1, so any mix of them can fire.
                    if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_tips() == 1) {
                        MatchEventDialog.getInstance().showEvent(match);
                    }
                    if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_voice() == 1) {
                        // Goal sounds come from separate home and away settings, while red cards
                        // pass 0 to playSound.
                        SoundPlayer.getInstance(this).playSound(UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getHost_voice());
                    }
                    if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_shock() == 1) {
                        ColorUtils.vibrate();
                    }
                } else if (match.getGuest_score_add() > 0) {// 客队比分
                    if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_tips() == 1) {
                        MatchEventDialog.getInstance().showEvent(match);
                    }
                    if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_voice() == 1) {
                        SoundPlayer.getInstance(this).playSound(UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGuest_voice());
                    }
                    if (UserManager.getInstence().getFootballConfigInfo().getGoal_notice().getGoal_is_shock() == 1) {
                        ColorUtils.vibrate();
                    }
                } else if (match.getHost_red_add() > 0) {// 主队红牌
                    if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_tips() == 1) {
                        MatchEventDialog.getInstance().showEvent(match);
                    }
                    if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_voice() == 1) {
                        SoundPlayer.getInstance(this).playSound(0);
                    }
                    if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_shock() == 1) {
                        ColorUtils.vibrate();
                    }
                } else if (match.getGuest_red_add() > 0) {// 客队红牌
                    if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_tips() == 1) {
                        MatchEventDialog.getInstance().showEvent(match);
                    }
                    if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_voice() == 1) {
                        SoundPlayer.getInstance(this).playSound(0);
                    }
                    if (UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_shock() == 1) {
                        ColorUtils.vibrate();
                    }
                }
            }
        } else if (match.getMatch_type() == 2) {// 篮球比赛
            // For basketball the score check comes before the notice check, either team scoring
            // counts, and the alert is only sound and vibration, with no dialog.
            if ((match.getHost_score_add() > 0 || match.getGuest_score_add() > 0)){
                if (UserManager.getInstence().getBasketballConfigInfo().getNotice_type() == 0 || UserManager.getInstence().getBasketballFollowMatch().contains(match.getMatch_num())) {
                    if (UserManager.getInstence().getBasketballConfigInfo().getGoal_notice().getGoal_is_voice() == 1) {
                        SoundPlayer.getInstance(this).playSound(0);
                    }
                    if (UserManager.getInstence().getBasketballConfigInfo().getGoal_notice().getGoal_is_shock() == 1) {
                        ColorUtils.vibrate();
                    }
                }
            }
        }
    }

    /**
     * Updates the cached friend list in place when a chat message arrives. It reads the first item
     * of the message's data list, so that list must not be empty.
     */
    private void updateFriendMessage(ChatMessageBean chatMessage) {
        List<FriendListBean.FriendData> friends = UserManager.getInstence().getFriendList().getData();
        for (int i = 0; i < friends.size(); i++) {
            // Matches on to_uid add one to that friend's message count and replace the preview.
            // Matches only on take_id replace the preview without changing the count. The loop
            // does not break, so every matching entry is updated.
            if (chatMessage.getTo_uid() == friends.get(i).getUser_id()) {
                FriendListBean.FriendData friendData = friends.get(i);
                friendData.setMsgCount(friendData.getMsgCount() + 1);
                ChatMsgInfo msgInfo = new ChatMsgInfo();
                msgInfo.setContentType(chatMessage.getData().get(0).getContentType());
                msgInfo.setCreatedAt(chatMessage.getData().get(0).getCreatedAt());
                msgInfo.setText(chatMessage.getData().get(0).getText());
                friendData.setMsgInfo(msgInfo);
            } else if (chatMessage.getTake_id() == friends.get(i).getUser_id()) {
                FriendListBean.FriendData friendData = friends.get(i);
                ChatMsgInfo msgInfo = new ChatMsgInfo();
                msgInfo.setContentType(chatMessage.getData().get(0).getContentType());
                msgInfo.setCreatedAt(chatMessage.getData().get(0).getCreatedAt());
                msgInfo.setText(chatMessage.getData().get(0).getText());
                friendData.setMsgInfo(msgInfo);
            }
        }
    }

    /**
     * Sends the text over the current client; when no client exists, the message is dropped
     * without an error.
     */
    public void sendMessage(String msg) {
        if (client != null) {
            client.send(msg);
        }
    }

    @Override
    public void onCreate() {
        DebugLog.logInfo("showDialog=dialog == null=newMatch=onCreate1=" + client);
        // Order matters: the client is created and starts connecting before the first heartbeat is
        // scheduled, so the heartbeat 10 seconds later finds a client to check.
        initClient();
        //开启心跳检测
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(heartbeatRunnable, 10 * 1000);
        acquireWakeLock();
        super.onCreate();
        DebugLog.logInfo("showDialog=dialog == null=newMatch=onCreate2=" + client);
    }

    @Override
    public void onDestroy() {
        // Closing first stops the heartbeat, so it cannot reconnect or rebuild the client after
        // the wake lock is gone.
        closeConnect();
        // isHeld is checked because releasing a wake lock that is not held throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        DebugLog.logInfo("showDialog=dialog == null=newMatch=onDestroy=" + client);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.logInfo("showDialog=dialog == null=newMatch=onStartCommand=" + client);
        // With START_STICKY, if the system kills the service it recreates it later, and onCreate
        // sets up the client, heartbeat and wake lock again. The intent may then be null, which is
        // fine because this method does not use it.
        return START_STICKY;//可以被收回，但等到系统可以重新启动（low memory状态消除）的时候重新建立。
    }


}
