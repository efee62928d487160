/*
 * Loads one basketball match for its detail screen. Match info and following show progress and
 * report server failures through onRequestFailed. The line-up, live and statistics calls run
 * quietly and reach the view only when dataOf yields data. Each call is its own subscription, so
 * answers may arrive in any order.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatRequestBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.MatchFollowRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.MatchNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchTypeNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatch;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.BasketballDetailView;

/**
 * Loads one basketball match for its detail screen: the match, its live data, statistics and
 * line-ups, and follows or unfollows it.
 */
public class BasketballDetailPresenter extends BasePresenter<BasketballDetailView> {

    public BasketballDetailPresenter(BasketballDetailView view) {
        super(view);
    }

    /**
     * 比赛信息 (match type 2). An empty answer is reported through onLoadEmpty.
     */
    public void requestMatchInfo(String matchNum) {
        MatchTypeNumRequestBean bean = new MatchTypeNumRequestBean();
        // Type 2 is fixed, so this presenter asks only for basketball match info.
        bean.match_type = 2;
        bean.match_num = matchNum;
        addSubscription(apiService.getMatchInfo(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing or non-numeric code throws into the catch below, which
                            // only prints the trace. The view then gets no callback at all.
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                NewMatch match = GsonUtils.fromJson(data, NewMatch.class);
                                // Gson returns null for empty input, such as a 200 answer with no
                                // data; that case becomes onLoadEmpty instead of reaching
                                // onMatchInfo.
                                if (match == null) {
                                    BasketballDetailPresenter.this.view.onLoadEmpty();
                                } else {
                                    BasketballDetailPresenter.this.view.onMatchInfo(match);
                                }
                            } else {
                                // The message is logged and then passed on with the code as text,
                                // so code 500 becomes "500".
                                DebugLog.logInfo("message=" + message);
                                BasketballDetailPresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 阵容
     */
    public void requestMatchData(int matchType, String matchNum) {
        MatchNumRequestBean bean = new MatchNumRequestBean();
        // matchType comes from the caller here, while the other match requests in this class fix
        // type 2.
        bean.match_type = matchType;
        bean.match_num = matchNum;
        addSubscription(apiService.getMatchLineup(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        // A null from dataOf means nothing is shown, and this method gives the
                        // view no failure callback.
                        String data = dataOf(s);
                        if (data != null) {
                            MatchLineupResult lineupResult = GsonUtils.fromJson(data, MatchLineupResult.class);
                            BasketballDetailPresenter.this.view.onLineupResult(lineupResult);
                        }
                    }
                });
    }

    /**
     * 实况: the score table and the text live.
     */
    public void requestMatchDetail(String matchNum) {
        MatchNumRequestBean bean = new MatchNumRequestBean();
        bean.match_type = 2;
        bean.match_num = matchNum;
        addSubscription(apiService.basketballLiveInfo(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            BasketballLiveInfoResultBean resultBean = GsonUtils.fromJson(data, BasketballLiveInfoResultBean.class);
                            BasketballDetailPresenter.this.view.onLiveInfo(resultBean);
                        }
                    }
                });
    }

    /**
     * 统计: the two teams' statistics and their players' statistics.
     */
    public void requestTeamData(String hostTeam, String guestTeam, String matchNum) {
        BasketballStatRequestBean bean = new BasketballStatRequestBean();
        bean.match_num = matchNum;
        bean.host_team = hostTeam;
        bean.guest_team = guestTeam;
        addSubscription(apiService.getBasketballStat(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        // Null data leaves the view's statistics untouched, with no callback.
                        String data = dataOf(s);
                        if (data != null) {
                            BasketballStatResultBean resultBean = GsonUtils.fromJson(data, BasketballStatResultBean.class);
                            BasketballDetailPresenter.this.view.onStatResult(resultBean);
                        }
                    }
                });
    }

    /**
     * 关注/取消关注比赛, 服务端切换关注状态
     */
    public void followMatch(int matchType, String matchNum, String matchTime) {
        MatchFollowRequestBean bean = new MatchFollowRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        bean.match_time = matchTime;
        // Progress is shown because this follows a user action; only code and message are read,
        // not the data field.
        addSubscription(apiService.attentMatch(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                // Success carries no new state, so the view learns only that the
                                // toggle happened.
                                BasketballDetailPresenter.this.view.onCollectClick();
                            } else {
                                BasketballDetailPresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike requestMatchInfo, a parse failure here is reported, with code
                            // "-1" and the exception's message.
                            BasketballDetailPresenter.this.view.onRequestFailed(e.getMessage(), "-1");
                        }
                    }
                });
    }
}
