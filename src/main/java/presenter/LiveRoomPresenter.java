package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.live.bean.LivingRoomPlansResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;
import app.common2.ToastUtils;

import app.live.view.LivingRoomPlansView;

/**
 * The chat tab of a live room: chat and likes, the room's pushed plans, and the host's tools
 * (start / close the live, title and notice, push a plan, mute, black list).
 */
public class LiveRoomPresenter extends BasePresenter<LivingRoomPlansView> {

    public LiveRoomPresenter(LivingRoomPlansView view) {
        super(view);
    }

    private interface Answer {
        void onAnswer(String data) throws JSONException;
    }

    /**
     * Runs the request; a 200 answer goes to answer, any other is shown as a toast with its message.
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
                            if (code == 200) {
                                answer.onAnswer(data);
                            } else {
                                DebugLog.logInfo("message=" + message);
                                ToastUtils.showShortToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private static Map<String, String> room(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("room_id", roomId);
        return map;
    }

    /**
     * 直播间的方案; the two flags go on to showPlanDetail unchanged.
     */
    public void getRoomPlans(boolean iconOnly, String roomId, boolean isVideo) {
        request(apiService.getGroupChatLiveResource(room(roomId)), false, data ->
                view.showPlanDetail(GsonUtils.fromJson(data, LivingRoomPlansResultBean.DataBean.class), iconOnly, isVideo));
    }

    /**
     * 发言: the server relays it to the room's members over the socket, this client included.
     */
    public void sendMessage(String content, String roomId) {
        Map<String, String> map = room(roomId);
        map.put("content", content);
        map.put("client_id", WebSocketClientService.initBean == null ? "" : WebSocketClientService.initBean.getClient_id());
        request(apiService.onGroupChatMessage(map), false, data -> {
        });
    }

    /**
     * 点赞
     */
    public void sendLike(String roomId) {
        request(apiService.liveLikes(room(roomId)), false, data -> {
        });
    }

    /**
     * 禁言 (status 1) for forbiddenOption 1 to 4, or lift it (status 0).
     */
    public void setNoSpeaking(int forbiddenOption, int status, int userId, String roomId, String nickName) {
        Map<String, String> map = room(roomId);
        map.put("user_id", "" + userId);
        map.put("status", "" + status);
        map.put("forbidden_option", "" + forbiddenOption);
        map.put("nick_name", nickName);
        request(apiService.forbidGroupChat(map), true, data -> view.onPlanSelected(userId));
    }

    /**
     * 拉黑 (status 1) or take off the black list (status 0).
     */
    public void addBlackList(int status, int userId, String roomId, String nickName) {
        Map<String, String> map = room(roomId);
        map.put("user_id", "" + userId);
        map.put("status", "" + status);
        map.put("nick_name", nickName);
        request(apiService.addGroupChatBlacklist(map), true, data -> view.updateRank(status, userId));
    }

    /**
     * 推送方案 into the room; planType 0 from all plans (customer service), 1 from the host's own.
     */
    public void sendResource(String roomId, String resourceId, int planType) {
        Map<String, String> map = room(roomId);
        map.put("resource_id", resourceId);
        map.put("type", "" + planType);
        request(apiService.pushResource(map), true, data -> view.hideProgress());
    }

    /**
     * 修改标题和公告
     */
    public void updateRoomInfo(String roomId, String title, String notice) {
        Map<String, String> map = room(roomId);
        map.put("title", title);
        map.put("notice", notice);
        request(apiService.liveNotice(map), true, data -> view.showMessage(title, notice));
    }

    /**
     * 开播
     */
    public void startLive(String roomId) {
        request(apiService.liveStart(room(roomId)), true, data -> view.onRefreshFinished());
    }

    /**
     * 关播
     */
    public void closeRoom(String roomId) {
        request(apiService.closeLive(room(roomId)), true, data -> view.onLoadComplete());
    }

    /**
     * All plans on sale (for customer service to push), one page.
     */
    public void getPlanList(RecommendResourceRequestBean bean) {
        request(apiService.getRecommendList(bean), false, data ->
                view.showResourceList(GsonUtils.fromJson(data, new TypeToken<List<ResourceResult>>() {
                }.getType())));
    }

    /**
     * The host's own plans on sale, one page.
     */
    public void getMyPlanList(int userId, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("expert_id", userId);
        map.put("type", "new");
        map.put("page", page);
        map.put("limit", pageSize);
        request(apiService.getExpertRecordResourceList(map), false, data ->
                view.showRelatedResources(GsonUtils.fromJson(data, new TypeToken<List<ResourceResult>>() {
                }.getType())));
    }
}
