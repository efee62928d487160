package views;

import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.LeagueResultBean;

import java.util.List;

import base.BaseView;

/**
 * Leagues, and the experts of the selected one.
 */
public interface LeagueExpertView extends BaseView {

    /**
     * The follow state of the expert at position was switched on the server.
     */
    void toggleFollow(int position);

    void showLeagues(List<LeagueResultBean.League> list);

    void showExperts(List<ExpertByLeagueResultBean.ExpertByLeague> list);
}
