package app.view.follow;

import com.callatra.qiudashitiyu.expertlevel.bean.ExpertLevelListResultBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;

import java.util.List;

import base.BaseView;

/**
 * The experts the user follows.
 */
public interface FollowExpertView extends BaseView {

    /**
     * The follow state of the expert at position was switched on the server.
     */
    void onFollowClick(int position);

    void showExpertLevel(ExpertLevelListResultBean levelListBean, int type);

    /**
     * One page of the followed experts.
     */
    void showExpertList(List<FollowExpertResultBean.FollowExpert> expert);

    void onLoadFailed(String error, int type);
}
