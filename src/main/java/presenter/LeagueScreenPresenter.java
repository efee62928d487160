/*
 * Requests the leagues for the league filter of one sport, league kind and match page tab, then
 * parses a 200 answer into a NewLeagueResult for the view or passes any other answer's message to
 * showError. The JSON envelope is read by hand here rather than through a shared helper.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.NewLeagueRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewLeagueResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.LeagueScreenView;

/**
 * Loads the leagues of the league filter for one sport, picker tab and match page tab.
 */
public class LeagueScreenPresenter extends BasePresenter<LeagueScreenView> {

    public LeagueScreenPresenter(LeagueScreenView view) {
        super(view);
    }

    /**
     * @param matchType  1 football, 2 basketball
     * @param leagueType 1 all, 2 hot, 3 jingcai, 4 beidan
     * @param screenType match page tab: 1 result, 2 immediate, 3 schedule
     */
    public void getLeagueList(int matchType, int leagueType, int screenType) {
        NewLeagueRequestBean bean = new NewLeagueRequestBean();
        bean.match_type = matchType;
        bean.league_type = leagueType;
        // The match page tab travels under the field name tab_type, not screen_type.
        bean.tab_type = screenType;
        addSubscription(apiService.getNewLeague(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException when code is absent or not a number; the
                            // catch below only prints it, so the view gets neither a result nor an
                            // error in that case.
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                // The whole data value is parsed as one NewLeagueResult object,
                                // not a list.
                                NewLeagueResult result = GsonUtils.fromJson(data, NewLeagueResult.class);
                                LeagueScreenPresenter.this.view.onLeagueResult(result);
                            } else {
                                DebugLog.logInfo("message=" + message);
                                // Any code other than 200 goes to showError with the server's
                                // message; nothing is retried.
                                LeagueScreenPresenter.this.view.showError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
