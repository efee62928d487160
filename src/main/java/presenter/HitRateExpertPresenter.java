/*
 * Loads the hit-rate ranking of experts page by page and switches following of one expert. Both
 * calls go through addSubscription and the inherited dataOf. The list call hands the parsed result
 * object to showExperts, and the follow call tells the view which row to switch once the server
 * accepts.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import views.HitRateView;

public class HitRateExpertPresenter extends BasePresenter<HitRateView> {

    public HitRateExpertPresenter(HitRateView view) {
        super(view);
    }


    /**
     * 命中率排行, the page and window (tab_type) of the bean
     */
    public void getHitRateExpertList(HitRateExpertListRequestBean bean) {
        addSubscription(apiService.getHitRate(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            // The data is read as one HitRateExpertResult object rather than as a
                            // list, and passed on whole.
                            HitRateExpertPresenter.this.view.showExperts(GsonUtils.fromJson(data, HitRateExpertResultBean.HitRateExpertResult.class));
                        } else {
                            // A rejected answer still calls onLoadFinished, so the view hears back
                            // on both branches; transport failures go to onLoadError with code
                            // "-1" instead.
                            HitRateExpertPresenter.this.view.onLoadFinished();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        HitRateExpertPresenter.this.view.onLoadError("-1", e.getMessage());
                    }
                });
    }

    /**
     * 关注/取消关注专家, 服务端切换关注状态; the view then switches the row at position.
     */
    public void requestFollowChange(int expertId, int position) {
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.expert_id = expertId;
        addSubscription(apiService.followExpert(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        // The server switches the follow state, so no desired state is sent;
                        // position is carried through the observer so toggleFollow switches that
                        // same row.
                        if (dataOf(s) != null) {
                            HitRateExpertPresenter.this.view.toggleFollow(position);
                        }
                    }
                });
    }


}
