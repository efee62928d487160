/*
 * Fetches the leagues an expert is strong in and hands them to the screen. loadExpertLeagues puts
 * the expert id in a request bean and subscribes through addSubscription. The observer then reads
 * the answer's code, data and message: code 200 turns the data array into a list for
 * showExpertLeagues. Any other code, or an answer that is not JSON, only logs or prints and then
 * calls hideLoading.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.ExpertLeagueView;

public class ExpertLeaguePresenter extends BasePresenter<ExpertLeagueView> {

    public ExpertLeaguePresenter(ExpertLeagueView view) {
        super(view);
    }

    /**
     * 专家优势联赛
     */
    public void loadExpertLeagues(int expertId) {
        ExpertDetailsRequestBean bean = new ExpertDetailsRequestBean();
        bean.expert_id = expertId;
        addSubscription(apiService.getSpecialtyLeague(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws when code is absent or not a number, which sends the
                            // answer to the catch below; data and message use optString, which
                            // gives an empty string when absent.
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                List<ExpertLeagueResultBean.ExpertLeague> list = GsonUtils.fromJson(data,
                                        GsonUtils.getListType(ExpertLeagueResultBean.ExpertLeague.class));
                                ExpertLeaguePresenter.this.view.showExpertLeagues(list);
                            } else {
                                // On a non-200 code the view gets no list and no error callback,
                                // only hideLoading, so the screen must cope with the list never
                                // arriving.
                                DebugLog.logInfo("message=" + message);
                                ExpertLeaguePresenter.this.view.hideLoading();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ExpertLeaguePresenter.this.view.hideLoading();
                        }
                    }
                });
    }
}
