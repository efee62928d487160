package views;

import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import base.BaseView;

/**
 * An expert's page: his details, newest and historical plans, recent records and follow state.
 */
public interface ExpertPlanView extends BaseView {

    void hideLoading();

    void showExpertDetails(ExpertDetailsResult result);

    void onLoadMore();

    void showNewRecommendations(List<ResourceResult> list);

    void showHistoryRecommendations(List<ResourceResult> list);

    void showBetRecords(List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> records);

    void showBetRecordChart(ExpertBetRecordChartResult data);

    void showLeagueList(List<ExpertLeagueResultBean.ExpertLeague> result);

    /**
     * The follow state of the expert was switched on the server.
     */
    default void onFollowToggled() {
    }
}
