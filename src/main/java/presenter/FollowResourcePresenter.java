/*
 * Loads one page of the plans posted by experts the user follows. getFollowResources sends the
 * caller's request bean as it is. The observer unwraps the code, data and message fields itself
 * and passes a 200 answer's data array as a list to showFollowResources. Server errors and
 * unparsable answers go to onRequestError with a code; a failed request goes to onRequestFailed
 * with none.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import contract.FollowResourceView;

public class FollowResourcePresenter extends BasePresenter<FollowResourceView> {

    public FollowResourcePresenter(FollowResourceView view) {
        super(view);
    }

    /**
     * 关注的专家的方案, the page of the bean
     */
    public void getFollowResources(MyFollowExpertListRequestBean bean) {
        addSubscription(apiService.getFollowExpertResources(bean),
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
                                FollowResourcePresenter.this.view.showFollowResources(list);
                            } else {
                                // The numeric code is passed as text, e.g. 500 becomes "500"; an
                                // answer that is not JSON uses "-1" below instead.
                                FollowResourcePresenter.this.view.onRequestError(String.valueOf(code), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            FollowResourcePresenter.this.view.onRequestError("-1", e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport failure gets its own callback carrying no code or message,
                        // so the view can tell it from a server refusal.
                        FollowResourcePresenter.this.view.onRequestFailed();
                    }
                });
    }
}
