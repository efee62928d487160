/*
 * Serves the match page: one page of matches for a tab, the followed matches of a sport for the
 * follow tab and its badge, and the follow toggle for one match. Each method sends one request
 * through addSubscription and reads the code, data and message of the answer by hand. A 200 answer
 * is parsed with GsonUtils and handed to the matching view callback, while every other code goes
 * to onRequestFailed with the message and the code as text. A JSONException from a malformed
 * answer is only printed, so the view is told nothing in that case. The presenter keeps no state;
 * the row index for a toggle is captured by its observer.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.MatchConfigRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchFollowRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.NewMatchListRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatchListResult;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.MatchListView;

/**
 * Loads the match page: one page of a sport's tab, the followed matches (the follow tab and its
 * badge), and follows or unfollows a match.
 */
public class MatchPresenter extends BasePresenter<MatchListView> {

    public MatchPresenter(MatchListView view) {
        super(view);
    }

    /**
     * 比赛列表
     */
    public void loadMatchList(NewMatchListRequestBean requestBean) {
        // The caller builds the whole request bean, so paging and tab choice stay with the page;
        // this method only forwards it.
        addSubscription(apiService.getNewMatchList(requestBean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                // The data is parsed as a single NewMatchListResult object for the
                                // page.
                                NewMatchListResult result = GsonUtils.fromJson(data, NewMatchListResult.class);
                                MatchPresenter.this.view.onMatchListResult(result);
                            } else {
                                DebugLog.logInfo("message=" + message);
                                MatchPresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 我的关注: the followed matches of one sport, for the follow tab and the count on its tab.
     */
    public void loadFollowCount(int matchType) {
        MatchConfigRequestBean bean = new MatchConfigRequestBean();
        bean.match_type = matchType;
        // The attention list is fetched whole, so the count for the tab badge is taken by the view
        // from the list size rather than being sent by the server.
        addSubscription(apiService.getMatchAttentionList(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                // An anonymous TypeToken keeps the generic List<NewMatch> type,
                                // which a plain class literal would lose.
                                List<NewMatch> matches = GsonUtils.fromJson(data, new TypeToken<List<NewMatch>>() {
                                }.getType());
                                MatchPresenter.this.view.onFollowListResult(matches);
                            } else {
                                DebugLog.logInfo("message=" + message);
                                // Failures of the list and the follow list share onRequestFailed,
                                // so the view cannot tell from the callback which request failed,
                                // only from the message and code.
                                MatchPresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 关注/取消关注; position is the row of the list, handed back when the toggle succeeds.
     */
    public void followMatch(int matchType, String matchNum, String matchTime, final int position) {
        MatchFollowRequestBean bean = new MatchFollowRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        bean.match_time = matchTime;
        // The same attentMatch request as the analysis page; the server switches the follow state,
        // so calling twice on the same match undoes the first call.
        addSubscription(apiService.attentMatch(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                // Only position is returned, never the new state, so the view has
                                // to flip its own copy of that row.
                                MatchPresenter.this.view.onAttentionToggle(position);
                            } else {
                                DebugLog.logInfo("message=" + message);
                                MatchPresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
