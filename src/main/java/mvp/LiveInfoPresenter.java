/*
 * Drives the live room screen. Each public method builds a request bean or map and sends it
 * through request. On code 200 it usually turns the data field into a bean with GsonUtils and
 * hands it to one LiveInfoView callback. request owns the subscription and envelope parsing; each
 * Answer only decides what the view sees. Calls are independent and may answer in any order. The
 * leave, auto-reply and share calls discard their answers.
 */
package mvp;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.live.bean.JoinRoomResultBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatRequestBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.MatchNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchTypeNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.mine.bean.CompleteTaskRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import app.live.view.LiveInfoView;

/**
 * The live room screen: the room (info, heat, status), joining and leaving its chat, its match
 * (info, live, injuries, line-ups, statistics) and its expert (details, follow), and sharing.
 */
public class LiveInfoPresenter extends BasePresenter<LiveInfoView> {

    public LiveInfoPresenter(LiveInfoView view) {
        super(view);
    }

    /**
     * Receives the parsed envelope of one answer. It may throw JSONException so that answers can
     * build JSON themselves; request catches that together with parse errors.
     */
    private interface Answer {
        void onAnswer(int code, String data, String message) throws JSONException;
    }

    /**
     * Wraps every call: it subscribes through addSubscription with a BaseObserver that shows
     * progress when showProgress is true. It then splits the answer into code, data and message
     * before passing them to answer.
     */
    private void request(Observable<Object> observable, boolean showProgress, Answer answer) {
        addSubscription(observable,
                new BaseObserver<String>(view, showProgress) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws when code is missing or not a number. The catch below
                            // then only prints the trace, answer never runs, and the view hears
                            // nothing.
                            int code = jsonObject.getInt("code");
                            // optString gives "" for a missing data or message, so answers receive
                            // an empty string and not null.
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            // A non-200 code is only logged here; answer still runs and chooses
                            // whether to ignore it, show it or pass it on.
                            if (code != 200) {
                                DebugLog.logInfo("message=" + message);
                            }
                            answer.onAnswer(code, data, message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a fresh map with room_id as text, so 42 becomes "42"; callers may add more keys to
     * the returned map.
     */
    private static Map<String, String> room(int roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("room_id", "" + roomId);
        return map;
    }

    /**
     * 直播间信息
     */
    public void loadRoomInfo(int roomId) {
        // Any code other than 200 is dropped, so the view keeps its previous room data.
        request(apiService.getLiveInfo(room(roomId)), false, (code, data, message) -> {
            if (code == 200) {
                view.showVideoList(GsonUtils.fromJson(data, VideoLivingListResultBean.Data.class));
            }
        });
    }

    /**
     * 加入直播间聊天: the socket connection (client_id) becomes a member of the room, so its chat
     * arrives; a black-listed user is answered 200005.
     */
    public void loadRoomStatus(int roomId) {
        Map<String, String> map = room(roomId);
        // client_id ties the join to this socket connection. Until the socket service has its init
        // bean, the empty string is sent.
        map.put("client_id", WebSocketClientService.initBean == null ? "" : WebSocketClientService.initBean.getClient_id());
        // onJoinRoom is called for every code with a bean built only from code and message; data
        // is not passed on, so the view must test the code itself.
        request(apiService.joinGroupChatRoom(map), false, (code, data, message) ->
                view.onJoinRoom(GsonUtils.fromJson(new JSONObject().put("code", code).put("message", message).toString(), JoinRoomResultBean.class)));
    }

    /**
     * 离开直播间
     */
    public void leaveRoom(int roomId) {
        Map<String, String> map = room(roomId);
        // Sends the same client_id value as loadRoomStatus.
        map.put("client_id", WebSocketClientService.initBean == null ? "" : WebSocketClientService.initBean.getClient_id());
        // The answer is ignored, so a failed leave is never reported.
        request(apiService.leaveGroupChatRoom(map), false, (code, data, message) -> {
        });
    }

    /**
     * 足球比赛信息 and 阵容
     */
    public void loadFootballActual(int matchType, String matchNum) {
        // Two independent requests are made: match info and line-up may answer in either order,
        // and each updates its own part of the view.
        loadMatchResource(matchType, matchNum);
        MatchNumRequestBean bean = new MatchNumRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        request(apiService.getMatchLineup(bean), false, (code, data, message) -> {
            if (code == 200) {
                view.showLineupDetail(GsonUtils.fromJson(data, MatchLineupResult.class));
            }
        });
    }

    /**
     * 比赛信息: showMatch refreshes the match's plans tab when the match has plans.
     */
    public void loadMatchResource(int matchType, String matchNum) {
        MatchTypeNumRequestBean bean = new MatchTypeNumRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        request(apiService.getMatchInfo(bean), false, (code, data, message) -> {
            if (code == 200) {
                view.showMatch(GsonUtils.fromJson(data, NewMatch.class));
            }
        });
    }

    /**
     * 足球实况 (events and text live)
     */
    public void loadMatchStatistics(String matchNum) {
        MatchNumRequestBean bean = new MatchNumRequestBean();
        // Type 1 is fixed, so this call serves football matches only.
        bean.match_type = 1;
        bean.match_num = matchNum;
        request(apiService.soccerLiveInfo(bean), false, (code, data, message) -> {
            if (code == 200) {
                view.showFootballLive(GsonUtils.fromJson(data, FootballLiveInfoResultBean.FootballLiveInfo.class));
            }
        });
    }

    /**
     * 伤停情报
     */
    public void loadFootballInjuries(String matchNum) {
        MatchTypeNumRequestBean bean = new MatchTypeNumRequestBean();
        bean.match_type = 1;
        bean.match_num = matchNum;
        request(apiService.getMatchInjury(bean), false, (code, data, message) -> {
            if (code == 200) {
                view.showInjuries(GsonUtils.fromJson(data, InjuryResult.class));
            }
        });
    }

    /**
     * 篮球赛况
     */
    public void loadBasketballActual(String matchNum) {
        MatchNumRequestBean bean = new MatchNumRequestBean();
        // Type 2 is fixed, so this call serves basketball matches only.
        bean.match_type = 2;
        bean.match_num = matchNum;
        request(apiService.basketballLiveInfo(bean), false, (code, data, message) -> {
            if (code == 200) {
                view.showBasketballLive(GsonUtils.fromJson(data, BasketballLiveInfoResultBean.class));
            }
        });
    }

    /**
     * 篮球阵容
     */
    public void loadBasketballLineup(int matchType, String matchNum) {
        MatchNumRequestBean bean = new MatchNumRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        // Uses the same line-up endpoint as loadFootballActual, but the result goes to showLineup
        // and not to showLineupDetail.
        request(apiService.getMatchLineup(bean), false, (code, data, message) -> {
            if (code == 200) {
                view.showLineup(GsonUtils.fromJson(data, MatchLineupResult.class));
            }
        });
    }

    /**
     * 篮球比赛信息: showMatchDetail then asks for the statistics of its two teams.
     */
    public void loadBasketballStats(String matchNum) {
        MatchTypeNumRequestBean bean = new MatchTypeNumRequestBean();
        bean.match_type = 2;
        bean.match_num = matchNum;
        // Uses the same match-info endpoint as loadMatchResource, with type fixed to 2 and
        // showMatchDetail as the receiver.
        request(apiService.getMatchInfo(bean), false, (code, data, message) -> {
            if (code == 200) {
                view.showMatchDetail(GsonUtils.fromJson(data, NewMatch.class));
            }
        });
    }

    /**
     * 篮球统计
     */
    public void loadMatchPreview(String hostTeam, String guestTeam, String matchNum) {
        BasketballStatRequestBean bean = new BasketballStatRequestBean();
        bean.match_num = matchNum;
        bean.host_team = hostTeam;
        bean.guest_team = guestTeam;
        // The request carries the match number with both team values; any code other than 200 is
        // dropped.
        request(apiService.getBasketballStat(bean), false, (code, data, message) -> {
            if (code == 200) {
                view.showBasketballStats(GsonUtils.fromJson(data, BasketballStatResultBean.class));
            }
        });
    }

    /**
     * 主播(专家)信息
     */
    public void loadExpertDetails(int expertId) {
        ExpertDetailsRequestBean bean = new ExpertDetailsRequestBean();
        bean.expert_id = expertId;
        request(apiService.getExpertInfo(bean), false, (code, data, message) -> {
            if (code == 200) {
                view.showExpertDetails(GsonUtils.fromJson(data, ExpertDetailsResult.class));
            }
        });
    }

    /**
     * 关注/取消关注专家 (the server toggles); onEmpty reports it done.
     */
    public void toggleFollow(int expertId) {
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.expert_id = expertId;
        // Progress is shown for this user action. A non-200 answer goes to onRequestFailed with
        // the message first and the code as text second.
        request(apiService.followExpert(bean), true, (code, data, message) -> {
            if (code == 200) {
                view.onEmpty();
            } else {
                view.onRequestFailed(message, "" + code);
            }
        });
    }

    /**
     * 关注专家的自动回复
     */
    public void follow(int userId, int identity, int expertId) {
        // The answer is discarded whatever its code, and the view is not told.
        request(apiService.follow(autoReply(userId, identity, expertId)), false, (code, data, message) -> {
        });
    }

    /**
     * 取消专家的自动回复
     */
    public void cancelFollow(int userId, int identity, int expertId) {
        request(apiService.cancelFollow(autoReply(userId, identity, expertId)), false, (code, data, message) -> {
        });
    }

    /**
     * Shared by follow and cancelFollow, so both endpoints receive the same three fields.
     */
    private static FollowExpertAutoReplayRequestBean autoReply(int userId, int identity, int expertId) {
        FollowExpertAutoReplayRequestBean bean = new FollowExpertAutoReplayRequestBean();
        bean.user_id = userId;
        bean.identity = identity;
        bean.expert_id = expertId;
        return bean;
    }

    /**
     * 分享直播间: completes the user's share task of the given type.
     */
    public void shareLive(int roomId, int taskType) {
        CompleteTaskRequestBean bean = new CompleteTaskRequestBean();
        bean.type = taskType;
        bean.room_id = roomId;
        // The task answer is discarded, so the view is not told whether the share counted.
        request(apiService.compileTask(bean), false, (code, data, message) -> {
        });
    }
}
