/*
 * Declares the callbacks for a live room's plans screen: resource lists, plan detail, related
 * resources, rank updates, plan selection, messages, and load or refresh completion.
 */
package app.live.view;

import com.callatra.qiudashitiyu.live.bean.LivingRoomPlansResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import base.BaseView;

public interface LivingRoomPlansView extends BaseView {
    void showMessage(String success, String message);

    void hideProgress();

    void showResourceList(List<ResourceResult> resourceResultList);

    /**
     * The two flags carry the follow and subscribe states together with the plan data.
     */
    void showPlanDetail(LivingRoomPlansResultBean.DataBean resourceResult, boolean isFollow, boolean isSubscribe);

    void showRelatedResources(List<ResourceResult> resourceResultList);

    void onLoadComplete();

    void updateRank(int type, int position);

    void onPlanSelected(int position);

    void onRefreshFinished();
}
