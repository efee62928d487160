/*
 * Loads one page of tips for a match and gives them to a ResourceView. The request carries the
 * sport, match number, offset and page size. The answer is read with org.json, and on code 200
 * Gson parses its data text into a list of ResourceResult.
 */
package presenters;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.CaseResourceListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import views.ResourceView;

public class ResourcePresenter extends BasePresenter<ResourceView> {

    public ResourcePresenter(ResourceView view) {
        super(view);
    }

    /**
     * 比赛的方案列表, 按 offset 分页
     */
    public void loadResources(int matchType, String matchNum, int offset, int pagesize) {
        CaseResourceListRequestBean bean = new CaseResourceListRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        bean.offset = offset;
        bean.pagesize = pagesize;
        addSubscription(apiService.getCaseList(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                List<ResourceResult> list = GsonUtils.fromJson(data, GsonUtils.getListType(ResourceResult.class));
                                ResourcePresenter.this.view.onResourceLoaded(list);
                            } else {
                                DebugLog.logInfo("message=" + message);
                                // Any code other than 200 still calls onResourceLoaded, but with
                                // null, so the view must treat null as a failed load.
                                ResourcePresenter.this.view.onResourceLoaded(null);
                            }
                        } catch (JSONException e) {
                            // An unreadable body is only printed; the view gets no call at all.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
