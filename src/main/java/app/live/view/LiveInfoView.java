/*
 * Declares the callbacks a live match screen receives: match and lineup data, basketball and
 * football live info, basketball stats, injuries, expert details, video lists and room join
 * results. It also carries loading, empty and error notifications. It extends BaseView, so
 * implementers also meet that interface's contract.
 */
package app.live.view;

import com.callatra.qiudashitiyu.live.bean.JoinRoomResultBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;

import base.BaseView;

public interface LiveInfoView extends BaseView {
    void showExpertDetails(ExpertDetailsResult total);

    void showBasketballLive(BasketballLiveInfoResultBean liveBean);

    void showInjuries(InjuryResult injuries);

    void hideLoading();

    void onLoadError();

    void showMatch(NewMatch match);

    void showLineup(MatchLineupResult matchLineupResult);

    void showVideoList(VideoLivingListResultBean.Data videoList);

    void onEmpty();

    void onJoinRoom(JoinRoomResultBean joinRoomResult);

    void showBasketballStats(BasketballStatResultBean statsData);

    /**
     * Takes the nested FootballLiveInfo object, whereas showBasketballLive takes the whole result
     * bean.
     */
    void showFootballLive(FootballLiveInfoResultBean.FootballLiveInfo liveBean);

    /**
     * Receives the same NewMatch type as showMatch, just as showLineupDetail shares
     * MatchLineupResult with showLineup.
     */
    void showMatchDetail(NewMatch data);

    void showLineupDetail(MatchLineupResult data);
}
