/*
 * Feeds an expert's page, shown through an ExpertPlanView: the profile and recent record, the
 * newest and settled tips page by page, and the follow switch. Each request goes through
 * addSubscription with a BaseObserver. Each handler takes the answer's data through dataOf and
 * stays silent when it is null. New and history tips use the same endpoint, with a map from
 * pageMap that differs only in type. Following is toggled on the server; follow and cancelFollow
 * then set the expert's messages and never call the view.
 */
package presenters;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import views.ExpertPlanView;

public class ExpertPlanPresenter extends BasePresenter<ExpertPlanView> {

    public ExpertPlanPresenter(ExpertPlanView view) {
        super(view);
    }


    /**
     * 专家信息和近期战绩
     */
    public void loadExpertData(int expertId) {
        ExpertDetailsRequestBean bean = new ExpertDetailsRequestBean();
        bean.expert_id = expertId;
        // Two independent requests start here, the profile and then the record. Nothing orders
        // their answers, so showExpertDetails and showBetRecords can run in either order.
        addSubscription(apiService.getExpertInfo(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            // Gson reads data as a single ExpertDetailsResult object.
                            ExpertPlanPresenter.this.view.showExpertDetails(GsonUtils.fromJson(data, ExpertDetailsResult.class));
                        }
                    }
                });
        ExpertNearTenRecordRequestBean recordBean = new ExpertNearTenRecordRequestBean();
        recordBean.expert_id = expertId;
        addSubscription(apiService.getNearTenRecord(recordBean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            // The record is a list of ExpertNearTenRecord read straight from data.
                            List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> records = GsonUtils.fromJson(data,
                                    GsonUtils.getListType(ExpertNearTenRecordResultBean.ExpertNearTenRecord.class));
                            ExpertPlanPresenter.this.view.showBetRecords(records);
                        }
                    }
                });
    }

    /**
     * 最新方案 (not settled yet), one page
     */
    public void loadNew(int expertId, int page, int size) {
        // For example, with page 2 and size 10 the body is expert_id, type=new, page=2, limit=10.
        addSubscription(apiService.getExpertRecordResourceList(pageMap(expertId, "new", page, size)),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            ExpertPlanPresenter.this.view.showNewRecommendations(GsonUtils.fromJson(data, GsonUtils.getListType(ResourceResult.class)));
                        }
                    }
                });
    }

    /**
     * 历史方案 (settled), one page
     */
    public void loadHistory(int expertId, int page, int size, boolean showProgress) {
        // Unlike the other requests, the observer's second argument here comes from the caller, as
        // showProgress.
        addSubscription(apiService.getExpertRecordResourceList(pageMap(expertId, "history", page, size)),
                new BaseObserver<String>(view, showProgress) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            ExpertPlanPresenter.this.view.showHistoryRecommendations(GsonUtils.fromJson(data, GsonUtils.getListType(ResourceResult.class)));
                        }
                    }
                });
    }

    /**
     * Builds the body shared by loadNew and loadHistory. The caller's size is sent under the key
     * limit, and page is passed through unchanged, so the server's page numbering applies.
     */
    private Map<String, Object> pageMap(int expertId, String type, int page, int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("expert_id", expertId);
        map.put("type", type);
        map.put("page", page);
        map.put("limit", size);
        return map;
    }

    /**
     * 关注/取消关注专家, 服务端切换关注状态
     */
    public void toggleFollow(int expertId) {
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.expert_id = expertId;
        addSubscription(apiService.followExpert(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        if (dataOf(s) != null) {
                            // The view is only told that the follow flipped, not what the new
                            // state is.
                            ExpertPlanPresenter.this.view.onFollowToggled();
                        }
                    }
                });
    }

    /**
     * 订阅专家消息 (after following)
     */
    public void follow(int userId, int identity, int expertId) {
        addSubscription(apiService.follow(autoReplyBean(userId, identity, expertId)),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        // The answer's data is dropped, and the view is not called in either case.
                        dataOf(s);
                    }
                });
    }

    /**
     * 取消订阅专家消息 (after unfollowing)
     */
    public void cancelFollow(int userId, int identity, int expertId) {
        addSubscription(apiService.cancelFollow(autoReplyBean(userId, identity, expertId)),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        dataOf(s);
                    }
                });
    }

}
