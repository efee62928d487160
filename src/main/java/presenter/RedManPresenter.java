package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.RedManResultBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.RedManView;

import request.EmptyRequestBean;

public class RedManPresenter extends BasePresenter<RedManView> {

    public RedManPresenter(RedManView view) {
        super(view);
    }

    /**
     * 红人: the experts on a winning streak
     */
    public void requestRedMan() {
        addSubscription(apiService.redMan(new EmptyRequestBean()),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                List<RedManResultBean.RedManResult> list = GsonUtils.fromJson(data,
                                        GsonUtils.getListType(RedManResultBean.RedManResult.class));
                                RedManPresenter.this.view.onRedManList(list);
                            } else {
                                DebugLog.logInfo("message=" + message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
