/*
 * Loads the signed-in user's followed experts page by page and toggles following one expert. Both
 * go through BasePresenter.dataOf, which returns the answer's data only for code 200. The list
 * call passes the parsed list or a failure to the view; the toggle shows the loading dialog and
 * tells the view which row to switch.
 */
package app.presenter.follow;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import app.view.follow.FollowExpertView;

public class FollowExpertPresenter extends BasePresenter<FollowExpertView> {

    public FollowExpertPresenter(FollowExpertView view) {
        super(view);
    }


    /**
     * 我关注的专家, one page of 20
     */
    public void getFollowExpertList(int page) {
        MyFollowExpertListRequestBean bean = new MyFollowExpertListRequestBean();
        // The user id is read from UserManager's stored user info at call time.
        bean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        bean.setPage(page);
        bean.setPagesize(20);
        addSubscription(apiService.getMyExpertList(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            List<FollowExpertResultBean.FollowExpert> list = GsonUtils.fromJson(data,
                                    GsonUtils.getListType(FollowExpertResultBean.FollowExpert.class));
                            FollowExpertPresenter.this.view.showExpertList(list);
                        } else {
                            // On a refusal or an unreadable answer, the view gets the raw answer
                            // string and 0, not the server's code.
                            FollowExpertPresenter.this.view.onLoadFailed(s, 0);
                        }
                    }
                });
    }

    /**
     * 关注/取消关注专家, 服务端切换关注状态; the view then switches the row at position.
     */
    public void requestFollow(int expertId, int position) {
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.expert_id = expertId;
        addSubscription(apiService.followExpert(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        // optString gives an empty string, not null, when a 200 answer has no
                        // data, so such an answer still switches the row; a refusal changes
                        // nothing here.
                        if (dataOf(s) != null) {
                            FollowExpertPresenter.this.view.onFollowClick(position);
                        }
                    }
                });
    }


}
