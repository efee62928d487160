/*
 * Loads the analysis of one match with separate filters for recent form and past meetings, and
 * toggles following that match. Both requests read the code from the answer by hand:
 * getAnalyzeData always answers the view through onAnalyzeResult, with null on a non-200 code,
 * while followMatch reports success with the caller's own teamType and position or failure through
 * onRequestFailed. No state is kept; the echoed values are only captured by each observer.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;
import com.callatra.qiudashitiyu.match.bean.MatchFollowRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import views.MatchAnalyseView;

public class MatchAnalysePresenter extends BasePresenter<MatchAnalyseView> {

    public MatchAnalysePresenter(MatchAnalyseView view) {
        super(view);
    }

    /**
     * 赛事分析
     *
     * @param recentType  近期战绩筛选 0:都不选 1:只选赛事 2:只选主客 3:都选
     * @param meetingType 历史交锋筛选, 取值同上
     */
    public void getAnalyzeData(String matchNum, int matchType, int recentType, int meetingType) {
        MatchAnalyzeRequestBean bean = new MatchAnalyzeRequestBean();
        bean.match_num = matchNum;
        bean.match_type = matchType;
        bean.recent_type = recentType;
        // Both filters take the same four values; 3 is the 1 filter and the 2 filter together, so
        // recentType 3 with meetingType 0 filters recent form by competition and home/away but
        // leaves meetings unfiltered.
        bean.meeting_type = meetingType;
        addSubscription(apiService.getMatchAnalyze(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                MatchAnalyzeResult result = GsonUtils.fromJson(data, MatchAnalyzeResult.class);
                                MatchAnalysePresenter.this.view.onAnalyzeResult(result);
                            } else {
                                DebugLog.logInfo("message=" + message);
                                // A non-200 answer still calls onAnalyzeResult, with null, so the
                                // view must treat null as the failed case rather than waiting for
                                // a separate error call.
                                MatchAnalysePresenter.this.view.onAnalyzeResult(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 关注/取消关注比赛, 服务端切换关注状态
     *
     * @param teamType 1 或 2, 原样交回 onFollowResult
     */
    public void followMatch(int matchType, String matchNum, String matchTime, final int teamType, final int position) {
        MatchFollowRequestBean bean = new MatchFollowRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        bean.match_time = matchTime;
        // teamType and position are not sent; the server only sees the match fields and switches
        // its follow state.
        addSubscription(apiService.attentMatch(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // The data field is not read here, since success is judged from the
                            // code alone.
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                // The caller's teamType and position come back unchanged, so the
                                // view knows which side and row it toggled.
                                MatchAnalysePresenter.this.view.onFollowResult(teamType, position);
                            } else {
                                MatchAnalysePresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
