/*
 * Each action builds a string map of parameters, sends it through request, and reacts to the
 * parsed code and data through a callback. request shows any message that comes with a code other
 * than 200 as a toast, so subclasses only handle success. A failed request or an unreadable answer
 * never reaches the callback: BaseObserver reports the first to the view, and the second is only
 * printed.
 */
package app.live.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;
import app.common2.ToastUtils;

import base.BaseView;

/**
 * What the three user lists of a live room share: one page of users of a kind (1 online, 2 muted,
 * 3 black-listed) and the mute and black-list actions.
 */
abstract class RoomUserPresenter<V extends BaseView> extends BasePresenter<V> {
    /**
     * The type values sent when a list is loaded.
     */
    static final int ONLINE = 1;
    static final int MUTED = 2;
    static final int BLACK = 3;
    private static final int PAGE_SIZE = 20;

    RoomUserPresenter(V view) {
        super(view);
    }

    interface Users {
        void onUsers(LivingRoomUserListResultBean.Data data, int code);
    }

    /**
     * The callback gets the parsed page only on 200, and null with the code otherwise; loading a
     * list shows no loading dialog.
     */
    void loadUsers(int kind, int page, String roomId, Users users) {
        Map<String, String> map = new HashMap<>();
        map.put("room_id", roomId);
        map.put("type", "" + kind);
        map.put("page", "" + page);
        // The page size is fixed at 20 and sent as limit.
        map.put("limit", "" + PAGE_SIZE);
        request(apiService.getRoomUserList(map), false, (code, data) ->
                users.onUsers(code == 200 ? GsonUtils.fromJson(data, LivingRoomUserListResultBean.Data.class) : null, code));
    }

    void changeBlack(int status, int userId, String roomId, String nickName, Runnable done) {
        // Both changes show the loading dialog and run done only on a 200 answer.
        request(apiService.addGroupChatBlacklist(user(status, userId, roomId, nickName)), true, (code, data) -> {
            if (code == 200) done.run();
        });
    }

    void changeForbidden(int forbiddenOption, int status, int userId, String roomId, String nickName, Runnable done) {
        Map<String, String> map = user(status, userId, roomId, nickName);
        // user builds a fresh map on each call, so this extra key does not leak into other
        // requests.
        map.put("forbidden_option", "" + forbiddenOption);
        request(apiService.forbidGroupChat(map), true, (code, data) -> {
            if (code == 200) done.run();
        });
    }

    private static Map<String, String> user(int status, int userId, String roomId, String nickName) {
        Map<String, String> map = new HashMap<>();
        map.put("room_id", roomId);
        map.put("user_id", "" + userId);
        map.put("status", "" + status);
        map.put("nick_name", nickName);
        return map;
    }

    /**
     * Takes the code first and the data second, the reverse of Users.
     */
    private interface Answer {
        void onAnswer(int code, String data);
    }

    /**
     * Runs the request; an answer other than 200 is also shown as a toast with its message.
     */
    private void request(Observable<Object> observable, boolean showProgress, Answer answer) {
        addSubscription(observable,
                new BaseObserver<String>(view, showProgress) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            // A 200 answer gets no toast; any other code is logged, toasted, and
                            // still handed to answer with its data.
                            if (code != 200) {
                                DebugLog.logInfo("message=" + message);
                                ToastUtils.showShortToast(message);
                            }
                            answer.onAnswer(code, data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
