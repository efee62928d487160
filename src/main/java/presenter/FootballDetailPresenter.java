/*
 * Feeds one football match's detail screen. Each load method builds a request bean from the match
 * number and type, subscribes through addSubscription, and passes the parsed result to its own
 * view method. loadMatchDetail and attentionMatch read the code, data and message fields inline
 * and report failures through onRequestFailed. The line-up, injury and live-info loads rely on the
 * inherited dataOf and skip the view entirely when it returns null.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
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

import contract.FootballDetailView;

/**
 * Loads one football match for its detail screen: the match, its line-ups, its injuries, its live
 * events and text live, and follows or unfollows it.
 */
public class FootballDetailPresenter extends BasePresenter<FootballDetailView> {

    public FootballDetailPresenter(FootballDetailView view) {
        super(view);
    }

    /**
     * 比赛信息 (match type 1). An empty answer is reported through onNoData.
     */
    public void loadMatchDetail(String matchNum) {
        MatchTypeNumRequestBean bean = new MatchTypeNumRequestBean();
        // loadMatchDetail and subscribeMatch always send match type 1, while the line-up, injury
        // and follow calls take the type from the caller.
        bean.match_type = 1;
        bean.match_num = matchNum;
        addSubscription(apiService.getMatchInfo(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // optString gives an empty string when data is absent, and Gson reads
                            // an empty string as null, so a 200 answer without data ends in
                            // onNoData rather than showMatch.
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                NewMatch match = GsonUtils.fromJson(data, NewMatch.class);
                                if (match == null) {
                                    FootballDetailPresenter.this.view.onNoData();
                                } else {
                                    FootballDetailPresenter.this.view.showMatch(match);
                                }
                            } else {
                                DebugLog.logInfo("message=" + message);
                                // Argument order here is message first, then the code as text,
                                // e.g. onRequestFailed("x", "404").
                                FootballDetailPresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An answer that is not JSON is treated like an empty one, not as a
                            // request failure, so the screen shows its no-data state.
                            FootballDetailPresenter.this.view.onNoData();
                        }
                    }
                });
    }

    /**
     * 阵容
     */
    public void loadLiveData(int matchType, String matchNum) {
        MatchNumRequestBean bean = new MatchNumRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        // This load fetches line-ups through getMatchLineup with a MatchNumRequestBean, while
        // loadAnalyseData fills a MatchTypeNumRequestBean with the same two fields.
        addSubscription(apiService.getMatchLineup(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        // When dataOf returns null no view method runs at all, so this method
                        // gives the view neither a line-up nor an error callback.
                        if (data != null) {
                            MatchLineupResult lineupResult = GsonUtils.fromJson(data, MatchLineupResult.class);
                            FootballDetailPresenter.this.view.showLineup(lineupResult);
                        }
                    }
                });
    }

    /**
     * 伤停情报, shown on the information tab.
     */
    public void loadAnalyseData(int matchType, String matchNum) {
        MatchTypeNumRequestBean bean = new MatchTypeNumRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        addSubscription(apiService.getMatchInjury(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        // As with line-ups, a rejected answer leaves showInjury uncalled and sends
                        // no error from this method.
                        if (data != null) {
                            InjuryResult injuryResult = GsonUtils.fromJson(data, InjuryResult.class);
                            FootballDetailPresenter.this.view.showInjury(injuryResult);
                        }
                    }
                });
    }

    /**
     * 实况: the match's events and text live. Asked for once the match is shown, because the
     * screen hands them on together with the match's result and team names.
     */
    public void subscribeMatch(String matchNum) {
        MatchNumRequestBean bean = new MatchNumRequestBean();
        bean.match_type = 1;
        bean.match_num = matchNum;
        addSubscription(apiService.soccerLiveInfo(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            // The live-info object is passed on whole; this method merges nothing
                            // with the match data.
                            FootballLiveInfoResultBean.FootballLiveInfo liveInfo = GsonUtils.fromJson(data, FootballLiveInfoResultBean.FootballLiveInfo.class);
                            FootballDetailPresenter.this.view.showLiveInfo(liveInfo);
                        }
                    }
                });
    }

    /**
     * 关注/取消关注比赛, 服务端切换关注状态
     */
    public void attentionMatch(int matchType, String matchNum, String matchTime) {
        MatchFollowRequestBean bean = new MatchFollowRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        bean.match_time = matchTime;
        // The server switches the follow state, so no desired state is sent; each 200 answer flips
        // the view through toggleAttention, and a second tap flips it back.
        addSubscription(apiService.attentMatch(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // The data field is never read: a 200 code alone counts as success.
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                FootballDetailPresenter.this.view.toggleAttention();
                            } else {
                                FootballDetailPresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The parser's message takes the message slot and "-1" the code slot,
                            // the same order as the server-error call above.
                            FootballDetailPresenter.this.view.onRequestFailed(e.getMessage(), "-1");
                        }
                    }
                });
    }
}
