/*
 * Fetches the choices for the match list's index filter and passes them to a MatchScreenView.
 * requestIndexList copies the sport, index kind and tab into the request bean. The answer is read
 * with org.json, and Gson then parses its data text into a ScreenIndexResultBean. The bean's own
 * inner data list is what the view gets.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.ScreenIndexListRequestBean;
import com.callatra.qiudashitiyu.match.bean.ScreenIndexResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.MatchScreenView;

/**
 * Loads the pans of the index filter (handicap or goal line) for one sport and match page tab.
 */
public class ScreenPresenter extends BasePresenter<MatchScreenView> {

    public ScreenPresenter(MatchScreenView view) {
        super(view);
    }

    /**
     * @param matchType 1 football, 2 basketball
     * @param indexType 1 handicap (yazhi), 3 goal line (size)
     * @param tabType   match page tab: 1 result, 2 immediate, 3 schedule
     */
    public void requestIndexList(int matchType, int indexType, int tabType) {
        ScreenIndexListRequestBean bean = new ScreenIndexListRequestBean();
        bean.match_type = matchType;
        bean.index_type = indexType;
        bean.tab_type = tabType;
        addSubscription(apiService.getScreenIndexList(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // optString gives the data value as JSON text, ready for Gson. It is
                            // read before the code is checked but is only used when the code is
                            // 200.
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                ScreenIndexResultBean result = GsonUtils.fromJson(data, ScreenIndexResultBean.class);
                                // Three cases count as nothing to show: no parsed result, no inner
                                // list, or an empty one. For example, a 200 answer whose inner
                                // list is [] calls onNoData, not onIndexListLoaded.
                                if (result == null || result.getData() == null || result.getData().isEmpty()) {
                                    ScreenPresenter.this.view.onNoData();
                                } else {
                                    ScreenPresenter.this.view.onIndexListLoaded(result.getData());
                                }
                            } else {
                                DebugLog.logInfo("message=" + message);
                                ScreenPresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that isn't JSON, or that has no integer code, is reported as
                            // a failure with code "-1".
                            ScreenPresenter.this.view.onRequestFailed(e.getMessage(), "-1");
                        }
                    }
                });
    }
}
