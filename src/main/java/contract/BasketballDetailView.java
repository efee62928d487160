package contract;

import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;

import base.BaseView;

/**
 * Callbacks of the basketball detail screen: the match, its live data, statistics, line-ups and
 * the follow toggle.
 */
public interface BasketballDetailView extends BaseView {
    void onMatchInfo(NewMatch info);

    void onLiveInfo(BasketballLiveInfoResultBean resultBean);

    void onStatResult(BasketballStatResultBean resultBean);

    void onLineupResult(MatchLineupResult lineupResult);

    /**
     * The follow request succeeded: flip the follow state shown.
     */
    void onCollectClick();

    /**
     * The match info came back empty.
     */
    void onLoadEmpty();
}
