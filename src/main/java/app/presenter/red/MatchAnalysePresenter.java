/*
 * Fetches expert lists for ranking and search screens and switches an expert's follow state,
 * reporting each result to a ContinuedRedView. Each list method fills an ExpertListRequestBean and
 * hands it to loadExperts, which subscribes to getAllExperts and parses the reply's data into
 * ContinuedRedBean.DataDTO. Only the continued-red list is paged, so only it reaches showMoreData,
 * and the other lists go to showData. requestFollow sends just the expert id and returns the row
 * position on a reply with data.
 */
package app.presenter.red;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import app.view.red.ContinuedRedView;

public class MatchAnalysePresenter extends BasePresenter<ContinuedRedView> {

    public MatchAnalysePresenter(ContinuedRedView view) {
        super(view);
    }


    /**
     * 连红榜, one page of 20
     */
    public void getContinuedRed(int page) {
        ExpertListRequestBean bean = new ExpertListRequestBean();
        bean.type = "red";
        bean.page = page;
        bean.pagesize = 20;
        // Passing true routes this page to showMoreData; page goes out unchecked, so the caller
        // keeps the count.
        loadExperts(bean, true);
    }

    /**
     * 粉丝榜 (type "fans"), or new fans this week (any other type)
     */
    public void getFansRank(String type) {
        ExpertListRequestBean bean = new ExpertListRequestBean();
        // Only the exact string "fans" asks for that ranking; null, "Fans" or any other value asks
        // for week_fans.
        bean.type = "fans".equals(type) ? "fans" : "week_fans";
        bean.page = 1;
        bean.pagesize = 20;
        loadExperts(bean, false);
    }

    /**
     * 搜索专家 by a part of the name
     */
    public void searchExpert(String keyword) {
        ExpertListRequestBean bean = new ExpertListRequestBean();
        bean.keyword = keyword;
        bean.page = 1;
        // Search asks once for up to 50 matches, not 20, and is not paged.
        bean.pagesize = 50;
        loadExperts(bean, false);
    }

    /**
     * Ends with onRequestFinished when dataOf gives null or when the call fails, after the base
     * error handling; a parsed reply goes to showMoreData or showData instead.
     */
    private void loadExperts(ExpertListRequestBean bean, boolean paged) {
        addSubscription(apiService.getAllExperts(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            ContinuedRedBean.DataDTO dataBean = GsonUtils.fromJson(data, ContinuedRedBean.DataDTO.class);
                            if (paged) {
                                MatchAnalysePresenter.this.view.showMoreData(dataBean);
                            } else {
                                MatchAnalysePresenter.this.view.showData(dataBean);
                            }
                        } else {
                            MatchAnalysePresenter.this.view.onRequestFinished();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MatchAnalysePresenter.this.view.onRequestFinished();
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
                        // The position is captured and passed back unchanged; without data, or on
                        // failure, the row is left as it was.
                        if (dataOf(s) != null) {
                            MatchAnalysePresenter.this.view.onFollowClick(position);
                        }
                    }
                });
    }


}
