/*
 * Feeds the discover page: banners, hot matches, the live list, paid tips and newer ones, expert
 * strips, the popular-experts dialog, and following experts. Most loaders call dataOf and pass a
 * parsed list only when it yields data, so a failed answer leaves the view unchanged.
 * getRecommendResources instead parses the envelope itself and reports both server and transport
 * errors. requestHotMatches chains two requests sharing one list.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.bean.BannerRequest;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.match.bean.NewMatchListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowBatchExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HotmatchResultBean;
import com.callatra.qiudashitiyu.recommend.bean.PopularExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.recommend.bean.ValorousExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ValorousExpertResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.DiscoverView;

import request.EmptyRequestBean;

public class DiscoverPresenter extends BasePresenter<DiscoverView> {

    public DiscoverPresenter(DiscoverView view) {
        super(view);
    }


    /**
     * 轮播图
     */
    public void requestBanner() {
        addSubscription(apiService.getBannerList(new BannerRequest()),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        // Null from dataOf means onBannerList is not called, so the view keeps any
                        // banners it had.
                        String data = dataOf(s);
                        if (data != null) {
                            List<BannerListResultBean.BannerResult> list = GsonUtils.fromJson(data,
                                    GsonUtils.getListType(BannerListResultBean.BannerResult.class));
                            DiscoverPresenter.this.view.onBannerList(list);
                        }
                    }
                });
    }

    /**
     * 热门赛事: today's and running matches of the hot leagues, football first, then basketball.
     */
    public void requestHotMatches() {
        // Starts the chain with football (type 1) and an empty list that both steps fill.
        requestHotMatches(1, new ArrayList<>());
    }

    /**
     * matches is shared across both steps. The football step adds its entries, then calls this
     * method with type 2; that step adds basketball and hands the whole list to the view. For
     * example, 3 football and 4 basketball matches reach onHotMatchList as one list of 7, football
     * first.
     */
    private void requestHotMatches(int matchType, List<HotmatchResultBean.HotMatchResult> matches) {
        NewMatchListRequestBean bean = new NewMatchListRequestBean();
        bean.setMatch_type(matchType);
        // The same tab type, league type, first page and page size of 10 are asked for both
        // sports.
        bean.setTab_type(2);
        bean.setLeague_type(2);
        bean.setPage(1);
        bean.setPage_num(10);
        addSubscription(apiService.getNewMatchList(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            try {
                                // The data field is itself an object whose inner data field holds
                                // the list. A missing inner field falls back to "[]" and adds
                                // nothing.
                                List<HotmatchResultBean.HotMatchResult> list = GsonUtils.fromJson(
                                        new JSONObject(data).optString("data", "[]"),
                                        GsonUtils.getListType(HotmatchResultBean.HotMatchResult.class));
                                matches.addAll(list);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs whether or not this sport produced matches, so an empty football
                        // step still lets basketball load. The view is told only once, after the
                        // basketball step.
                        if (matchType == 1) {
                            requestHotMatches(2, matches);
                        } else {
                            DiscoverPresenter.this.view.onHotMatchList(matches);
                        }
                    }
                });
    }

    /**
     * 直播列表
     */
    public void requestLiveList(int page) {
        Map<String, String> map = new HashMap<>();
        // The page number comes from the caller; limit is fixed at 20 items per page.
        map.put("page", "" + page);
        map.put("limit", "20");
        addSubscription(apiService.getLiveList(map),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            List<VideoLivingListResultBean.Data> list = GsonUtils.fromJson(data,
                                    GsonUtils.getListType(VideoLivingListResultBean.Data.class));
                            DiscoverPresenter.this.view.onLiveList(list);
                        }
                    }
                });
    }

    /**
     * 付费方案列表, the offset and page size of the bean
     */
    public void getRecommendResources(RecommendResourceRequestBean bean) {
        addSubscription(apiService.getRecommendList(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            // On 200 the list is shown. Any other code goes to onRequestError with
                            // the code first and the message second.
                            if (code == 200) {
                                List<ResourceResult> list = GsonUtils.fromJson(data, GsonUtils.getListType(ResourceResult.class));
                                DiscoverPresenter.this.view.onResourceList(list);
                            } else {
                                DiscoverPresenter.this.view.onRequestError(String.valueOf(code), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure is reported as code "-1" with the exception's
                            // message.
                            DiscoverPresenter.this.view.onRequestError("-1", e.getMessage());
                        }
                    }

                    // Transport errors arrive here and not in onSuccess. After the base handling,
                    // the view is also told through onResourceListFail.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DiscoverPresenter.this.view.onResourceListFail();
                    }
                });
    }

    /**
     * 上次刷新后发布的新方案 (time: seconds since the epoch)
     */
    public void requestNewResources(long time) {
        Map<String, String> map = new HashMap<>();
        // No conversion is made; the value goes out exactly as given, as decimal text.
        map.put("time", "" + time);
        addSubscription(apiService.getNewRecommendList(map),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            List<ResourceResult> list = GsonUtils.fromJson(data, GsonUtils.getListType(ResourceResult.class));
                            DiscoverPresenter.this.view.onNewResourceList(list);
                        }
                    }
                });
    }

    /**
     * 方案列表中的专家条
     */
    public void requestValorousExperts() {
        addSubscription(apiService.getRecommendExpertList(new ValorousExpertRequestBean()),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            List<ValorousExpertResultBean.ValorousExpertResult> list = GsonUtils.fromJson(data,
                                    GsonUtils.getListType(ValorousExpertResultBean.ValorousExpertResult.class));
                            // As with the other quiet loaders, a null from dataOf leaves the
                            // expert strip without a callback.
                            DiscoverPresenter.this.view.onValorousExpertList(list);
                        }
                    }
                });
    }

    /**
     * 人气专家 (the one-time follow dialog)
     */
    public void requestPopularExperts() {
        addSubscription(apiService.recommendExpert(new EmptyRequestBean()),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            List<PopularExpertResultBean.ExpertResult> list = GsonUtils.fromJson(data,
                                    GsonUtils.getListType(PopularExpertResultBean.ExpertResult.class));
                            // The dialog's list reaches the view only when dataOf yields data.
                            DiscoverPresenter.this.view.onPopularExpertList(list);
                        }
                    }
                });
    }

    /**
     * 一键关注
     */
    public void followExperts(List<Integer> ids) {
        FollowBatchExpertRequestBean bean = new FollowBatchExpertRequestBean();
        // Joins the ids with commas and no spaces, so [3, 7, 9] becomes "3,7,9". The length check
        // skips the comma before the first id, and an empty list sends an empty string.
        StringBuilder builder = new StringBuilder();
        for (Integer id : ids) {
            builder.append(builder.length() == 0 ? "" : ",").append(id);
        }
        bean.expert_ids = builder.toString();
        addSubscription(apiService.batchFolowExpert(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        if (dataOf(s) != null) {
                            DiscoverPresenter.this.view.onFollowExpertsSuccess(ids);
                        }
                    }
                });
    }

    /**
     * 关注/取消关注专家, 服务端切换关注状态; the view then switches the expert at position.
     */
    public void requestFollowChange(int expertId, int position) {
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.expert_id = expertId;
        addSubscription(apiService.followExpert(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        if (dataOf(s) != null) {
                            // position is never sent to the server; it is only carried through to
                            // the callback so the view knows which row the answer belongs to.
                            DiscoverPresenter.this.view.onFollowChanged(position);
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
                        // The result of dataOf is dropped, so nothing reaches the view either way.
                        dataOf(s);
                    }
                });
    }

}
