/*
 * Drives the followed-experts screen. It loads the user's followed experts and a list of
 * recommended experts, switches following of one expert, and cancels message subscription after
 * unfollowing. Every request goes through addSubscription with a BaseObserver, and each success
 * path first passes the answer through this class's dataOf. dataOf unwraps the code, data and
 * message fields and reports failures to the view itself, so callers only act on a non-null
 * result. The view's onFailure can be reached both from dataOf and from a transport error.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.HotExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.FollowExpertView;

public class FollowExpertPresenter extends BasePresenter<FollowExpertView> {

    public FollowExpertPresenter(FollowExpertView view) {
        super(view);
    }

    /**
     * The data of the answer when its code is 200; else the view hears the code and message and
     * this returns null.
     */
    @Override
    protected String dataOf(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getInt throws JSONException when code is absent or not numeric, so such an answer
            // takes the "-1" path below.
            int code = jsonObject.getInt("code");
            String data = jsonObject.optString("data");
            String message = jsonObject.optString("message");
            // Example: {"code":200,"data":[...]} returns the data text; {"code":401,"message":"x"}
            // calls onFailure("401","x") and returns null; text that is not JSON gives
            // onFailure("-1", parser message) and null.
            if (code == 200) {
                return data;
            }
            DebugLog.logInfo("message=" + message);
            view.onFailure(String.valueOf(code), message);
        } catch (JSONException e) {
            e.printStackTrace();
            view.onFailure("-1", e.getMessage());
        }
        return null;
    }

    /**
     * 我关注的专家, the page of the bean
     */
    public void requestMyFollowExperts(MyFollowExpertListRequestBean bean) {
        addSubscription(apiService.getMyExpertList(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        // A null here means dataOf has already told the view through onFailure, so
                        // this branch only handles the good case.
                        String data = dataOf(s);
                        if (data != null) {
                            List<FollowExpertResultBean.FollowExpert> list = GsonUtils.fromJson(data,
                                    GsonUtils.getListType(FollowExpertResultBean.FollowExpert.class));
                            FollowExpertPresenter.this.view.showFollowExperts(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors reach onFailure with code "-1", the same code dataOf
                        // uses for unparsable answers, so the view cannot tell the two apart by
                        // code.
                        FollowExpertPresenter.this.view.onFailure("-1", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ending the load here rather than in onSuccess lets it run after an
                        // answer that dataOf rejects as well as after a good one.
                        FollowExpertPresenter.this.view.onLoadFinished();
                    }
                });
    }

    /**
     * 推荐专家, the first num of them
     */
    public void requestHotExperts(int num) {
        Map<String, String> map = new HashMap<>();
        // The limit goes as a string in a form map, e.g. num 5 gives {limit: "5"}.
        map.put("limit", String.valueOf(num));
        addSubscription(apiService.hotExpert(map),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            List<HotExpertResultBean.HotExpert> list = GsonUtils.fromJson(data,
                                    GsonUtils.getListType(HotExpertResultBean.HotExpert.class));
                            FollowExpertPresenter.this.view.showHotExperts(list);
                        }
                    }

                    // Unlike requestMyFollowExperts there is no onComplete override here, so
                    // loading this list never calls onLoadFinished.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        FollowExpertPresenter.this.view.onFailure("-1", e.getMessage());
                    }
                });
    }

    /**
     * 关注/取消关注专家, 服务端切换关注状态; isFollowListClick tells which list position is of.
     */
    public void toggleFollow(int expertId, int position, boolean isFollowListClick) {
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.expert_id = expertId;
        // The server switches the follow state, so no desired state is sent and two calls end
        // where they began; position and isFollowListClick are captured by the observer and passed
        // back unchanged so the view switches the right row in the right list.
        addSubscription(apiService.followExpert(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        if (dataOf(s) != null) {
                            FollowExpertPresenter.this.view.onFollowResult(position, isFollowListClick);
                        }
                    }
                });
    }


    /**
     * 取消订阅专家消息 (after unfollowing)
     */
    public void cancelFollowExpert(int userId, int identity, int expertId) {
        addSubscription(apiService.cancelFollow(autoReplyBean(userId, identity, expertId)),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        // The result is used only for dataOf's side effect: a non-200 answer
                        // reaches the view as onFailure, and a good one triggers nothing further.
                        dataOf(s);
                    }
                });
    }

}
