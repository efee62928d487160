package contract;

import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;

import base.BaseView;

/**
 * Callbacks of the football detail screen: the match, its live data, line-ups, injuries and the
 * follow toggle.
 */
public interface FootballDetailView extends BaseView {
    void showMatch(NewMatch match);

    void showLiveInfo(FootballLiveInfoResultBean.FootballLiveInfo infoResult);

    void showLineup(MatchLineupResult lineupResult);

    void showInjury(InjuryResult injuryResult);

    /**
     * The follow request succeeded: flip the follow state shown.
     */
    void toggleAttention();

    /**
     * The match info came back empty.
     */
    void onNoData();
}
