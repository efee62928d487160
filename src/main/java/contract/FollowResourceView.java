package contract;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import base.BaseView;

/**
 * What FollowResourcePresenter hands to the followed-tips page.
 */
public interface FollowResourceView extends BaseView {

    /**
     * One page of the tips of the experts the user follows.
     */
    void showFollowResources(List<ResourceResult> resourceList);

    void onRequestFailed();

    void onRequestError(String errorCode, String errorMessage);
}
