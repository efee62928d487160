/*
 * Drives a tip's detail screen. Each public method builds one request, sends it through
 * addSubscription with a BaseObserver bound to the same ResourceDetailsView, and on success calls
 * at most one view method. Most handlers read the answer's data through dataOf and stay silent
 * when it gives null. The onAnswerRefused override turns a refused answer's message and numeric
 * code into onRequestFailed. Following takes two steps: toggleFollowExpert flips the follow on the
 * server and tells the view, and subscribeExpert or unsubscribeExpert then sets the expert's
 * messages to match. The second BaseObserver argument is true only for the details load and the
 * collect and follow toggles.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.match.bean.MatchFollowRequestBean;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.BuyAvaterRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertRecommendResourceListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HighProfitExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecentRedExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceAttentRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.recommend.bean.ResourceViewRecordRequestBean;

import java.util.List;

import app.base.BaseObserver;
import app.base.BasePresenter;

import contract.ResourceDetailsView;

/**
 * Loads a tip's page: the details, the buyers' avatars, the coupons that fit it, the expert's
 * other tips and other experts; collects the tip and follows its expert.
 */
public class ResourceDetailsPresenter extends BasePresenter<ResourceDetailsView> {

    public ResourceDetailsPresenter(ResourceDetailsView view) {
        super(view);
    }

    /** A refused answer goes to the view. */
    @Override
    protected void onAnswerRefused(String message, int code) {
        // The code becomes a string because onRequestFailed takes it as text; for example, 401
        // becomes "401".
        view.onRequestFailed(message, String.valueOf(code));
    }

    /**
     * 方案详情. A failed or empty answer goes to onNoDataView.
     */
    public void requestResourceDetails(ResourceDetailsRequestBean bean) {
        addSubscription(apiService.resourceInfo(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        // A null from dataOf and a parsed result without a resource both lead to
                        // onNoDataView, so the view never gets a detail object that lacks its
                        // resource.
                        String data = dataOf(s);
                        ResourceDetailsResultBean.ResourceDetailsResult result = data == null ? null
                                : GsonUtils.fromJson(data, ResourceDetailsResultBean.ResourceDetailsResult.class);
                        if (result == null || result.getResource() == null) {
                            ResourceDetailsPresenter.this.view.onNoDataView();
                        } else {
                            ResourceDetailsPresenter.this.view.onResourceDetailsLoaded(result);
                        }
                    }
                });
    }

    /**
     * 购买用户头像
     */
    public void requestBuyerHeads(int resourceId) {
        BuyAvaterRequestBean bean = new BuyAvaterRequestBean();
        bean.resource_id = resourceId;
        addSubscription(apiService.getBuyAvatar(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            // The avatars arrive as a plain list of strings. With no data the view
                            // is not called and keeps what it showed.
                            List<String> heads = GsonUtils.fromJson(data, GsonUtils.getListType(String.class));
                            ResourceDetailsPresenter.this.view.showHeadAvatars(heads);
                        }
                    }
                });
    }

    /**
     * 记录浏览; the lists that show view counts are then told to refresh.
     */
    public void requestResourceState(int resourceId) {
        ResourceViewRecordRequestBean bean = new ResourceViewRecordRequestBean();
        bean.resource_id = resourceId;
        addSubscription(apiService.recordResourceView(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        // Only whether data is present matters here; its content is not read.
                        if (dataOf(s) != null) {
                            ResourceDetailsPresenter.this.view.sendRefreshEvent();
                        }
                    }
                });
    }

    /**
     * 收藏 (status 1) 或取消收藏 (status 0)
     */
    public void collectResource(int resourceId, int status) {
        ResourceAttentRequestBean bean = new ResourceAttentRequestBean();
        bean.resource_id = resourceId;
        // status is sent exactly as given, so the caller decides between collect and uncollect.
        bean.status = status;
        addSubscription(apiService.setAttentStatus(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        if (dataOf(s) != null) {
                            // The view is not told which way the state went, so it has to track
                            // what it asked for.
                            ResourceDetailsPresenter.this.view.onCollectToggled();
                        }
                    }
                });
    }

    /**
     * 关注/取消关注专家, 服务端切换关注状态
     */
    public void toggleFollowExpert(int expertId) {
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.expert_id = expertId;
        addSubscription(apiService.followExpert(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        if (dataOf(s) != null) {
                            // The call carries no argument and the answer's data is not read, so
                            // the view must invert its own follow state; a second call flips the
                            // state back.
                            ResourceDetailsPresenter.this.view.toggleFollow();
                        }
                    }
                });
    }

    /**
     * 订阅专家消息 (after following)
     */
    public void subscribeExpert(int userId, int identity, int expertId) {
        // autoReplyBean builds the body from the user id, identity and expert id. The same body
        // shape goes to cancelFollow in unsubscribeExpert.
        addSubscription(apiService.follow(autoReplyBean(userId, identity, expertId)),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        // The data is dropped and the view is never called; dataOf runs only for
                        // its own handling of the answer.
                        dataOf(s);
                    }
                });
    }

    /**
     * 取消订阅专家消息 (after unfollowing)
     */
    public void unsubscribeExpert(int userId, int identity, int expertId) {
        addSubscription(apiService.cancelFollow(autoReplyBean(userId, identity, expertId)),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        dataOf(s);
                    }
                });
    }


    /**
     * 关注比赛
     */
    public void focusMatch(int matchType, String matchNum, String matchTime) {
        MatchFollowRequestBean bean = new MatchFollowRequestBean();
        bean.match_type = matchType;
        // match_num and match_time are sent as the caller's strings, unchanged.
        bean.match_num = matchNum;
        bean.match_time = matchTime;
        addSubscription(apiService.attentMatch(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        dataOf(s);
                    }
                });
    }

    /**
     * 可用优惠券
     */
    public void requestCouponList(UserCouponListRequestBean bean) {
        addSubscription(apiService.getUserCoupons(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            // The caller builds the request bean, so which coupons come back
                            // depends on its fields. Each element is read as a CouponBeanResult.
                            List<CouponBean.CouponBeanResult> coupons = GsonUtils.fromJson(data, GsonUtils.getListType(CouponBean.CouponBeanResult.class));
                            ResourceDetailsPresenter.this.view.showCouponList(coupons);
                        }
                    }
                });
    }

    /**
     * 同场比赛的其他在售专家
     */
    public void requestOtherSaleExperts(int resourceId, List<String> scheduleIds) {
        OtherSaleExpertRequestBean bean = new OtherSaleExpertRequestBean();
        bean.resource_id = resourceId;
        // schedule_ids takes the caller's list as it is, and the tip's own id goes along in
        // resource_id.
        bean.schedule_ids = scheduleIds;
        addSubscription(apiService.OtherSale(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            List<OtherSaleExpertResultBean.ExpertResult> experts = GsonUtils.fromJson(data, GsonUtils.getListType(OtherSaleExpertResultBean.ExpertResult.class));
                            ResourceDetailsPresenter.this.view.showOtherExperts(experts);
                        }
                    }
                });
    }

    /**
     * 专家的其他方案
     */
    public void requestExpertOtherResources(int expertId, int resourceId) {
        ExpertRecommendResourceListRequestBean bean = new ExpertRecommendResourceListRequestBean();
        bean.expert_id = expertId;
        // Both ids are sent: the expert's and the current tip's.
        bean.resource_id = resourceId;
        addSubscription(apiService.getExpertResourceList(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            List<ResourceResult> resources = GsonUtils.fromJson(data, GsonUtils.getListType(ResourceResult.class));
                            // Gson yields null for a data value of JSON null, so this check
                            // ensures showOtherResources only ever gets a real list.
                            if (resources != null) {
                                ResourceDetailsPresenter.this.view.showOtherResources(resources);
                            }
                        }
                    }
                });
    }

    /**
     * 近期连红专家; the whole answer carries them in data.
     */
    public void requestRecentRedExperts() {
        addSubscription(apiService.getRedRecord(new ExpertListRequestBean()),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        if (dataOf(s) != null) {
                            // Unlike the other handlers, this one parses the whole answer s, not
                            // its data part. dataOf serves only as the go-ahead.
                            ResourceDetailsPresenter.this.view.showRecentRedExperts(GsonUtils.fromJson(s, RecentRedExpertResultBean.RecentRedExpertResult.class));
                        }
                    }
                });
    }

    /**
     * 高盈利专家; the whole answer carries them in data.
     */
    public void requestHighProfitExperts() {
        addSubscription(apiService.highProfit(new ExpertListRequestBean()),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        if (dataOf(s) != null) {
                            // This follows the same pattern as the recent-red request: the whole
                            // answer s, not data, is parsed into HighProfitExpertResult.
                            ResourceDetailsPresenter.this.view.showHighProfitExperts(GsonUtils.fromJson(s, HighProfitExpertResultBean.HighProfitExpertResult.class));
                        }
                    }
                });
    }
}
