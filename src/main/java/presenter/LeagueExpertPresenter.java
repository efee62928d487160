/*
 * Fetches the leagues that have expert plans and the experts of one league, and toggles following
 * an expert, handing each answer to a LeagueExpertView. Each method builds one request, subscribes
 * it through addSubscription with a BaseObserver, and reads the answer string through dataOf. The
 * league and follow paths act only when dataOf gives non-null data, while the experts path
 * forwards null too. No state is kept between calls; the row position given to requestFollowChange
 * lives only in its observer.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.LeagueResultBean;

import java.util.List;

import request.EmptyRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import views.LeagueExpertView;

public class LeagueExpertPresenter extends BasePresenter<LeagueExpertView> {

    public LeagueExpertPresenter(LeagueExpertView view) {
        super(view);
    }


    /**
     * 有专家方案的联赛
     */
    public void getLeagues() {
        addSubscription(apiService.getResourceByLeague(new EmptyRequestBean()),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            // The data is parsed as a JSON array of League; when dataOf gives
                            // null, showLeagues is not called at all.
                            List<LeagueResultBean.League> list = GsonUtils.fromJson(data, GsonUtils.getListType(LeagueResultBean.League.class));
                            LeagueExpertPresenter.this.view.showLeagues(list);
                        }
                    }
                });
    }

    /**
     * 联赛下的专家, best hit rate first
     */
    public void getExpertsByLeague(String leagueNum) {
        ExpertByLeagueRequestBean bean = new ExpertByLeagueRequestBean();
        bean.league_num = leagueNum;
        addSubscription(apiService.getLeagueByExpertRank(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        // Unlike getLeagues, null data still reaches showExperts as a null list,
                        // so the view has to accept null.
                        List<ExpertByLeagueResultBean.ExpertByLeague> list = data == null ? null
                                : GsonUtils.fromJson(data, GsonUtils.getListType(ExpertByLeagueResultBean.ExpertByLeague.class));
                        LeagueExpertPresenter.this.view.showExperts(list);
                    }
                });
    }

    /**
     * 关注/取消关注专家, 服务端切换关注状态; the view then switches the row at position.
     */
    public void requestFollowChange(int expertId, int position) {
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        // Only the expert id goes to the server, so the same call both follows and unfollows
        // depending on the current server state.
        bean.expert_id = expertId;
        addSubscription(apiService.followExpert(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        if (dataOf(s) != null) {
                            // position was never sent; it is captured here so the view can switch
                            // that one row, and only after a non-null answer.
                            LeagueExpertPresenter.this.view.toggleFollow(position);
                        }
                    }
                });
    }


}
