/*
 * Declares the two callbacks a view implements to receive a list of leagues and to end its loading
 * state.
 */
package contract;

import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;

import java.util.List;

import base.BaseView;

/**
 * An expert's specialty leagues.
 */
public interface ExpertLeagueView extends BaseView {

    void showExpertLeagues(List<ExpertLeagueResultBean.ExpertLeague> expertLeagues);

    void hideLoading();
}
