package contract;

import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.HotExpertResultBean;

import java.util.List;

import base.BaseView;

/**
 * What FollowExpertPresenter hands to the followed-experts page.
 */
public interface FollowExpertView extends BaseView {

    /**
     * One page of the experts the user follows.
     */
    void showFollowExperts(List<FollowExpertResultBean.FollowExpert> expertResultList);

    /**
     * The experts recommended to follow.
     */
    void showHotExperts(List<HotExpertResultBean.HotExpert> hotExpertList);

    /**
     * The follow state of the expert at position (of the followed list or of the hot list) was
     * switched on the server.
     */
    void onFollowResult(int position, boolean isFollowListClick);

    void onLoadFinished();

    void onFailure(String code, String msg);
}
