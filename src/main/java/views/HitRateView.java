package views;

import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertResultBean;

import base.BaseView;

/**
 * Experts ranked by hit rate.
 */
public interface HitRateView extends BaseView {

    /**
     * The follow state of the expert at position was switched on the server.
     */
    void toggleFollow(int position);

    /**
     * One page of the ranking.
     */
    void showExperts(HitRateExpertResultBean.HitRateExpertResult result);

    /**
     * The server answered the list request with an error.
     */
    void onLoadFinished();

    /**
     * The list request failed.
     */
    void onLoadError(String errorCode, String message);
}
