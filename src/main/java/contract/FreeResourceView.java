package contract;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import base.BaseView;

/**
 * What FreeResourcePresenter hands to the free-tips page.
 */
public interface FreeResourceView extends BaseView {

    /**
     * One page of the free tips.
     */
    void showFreeResources(List<ResourceResult> resourceList);

    /**
     * Whether the user is subscribed to new free tips.
     */
    void showSubscribeState(boolean subscribed);

    /**
     * The subscription to new free tips was switched on the server.
     */
    void onSubscribeChanged();

    /**
     * Yesterday's record of the free tips.
     */
    void showSubscribeContext(String startDate);

    /**
     * The follow state of the expert of the tip at position was switched on the server.
     */
    void onFollowChanged(int position);

    void onRequestFailed();

    void onRequestError(String errorCode, String errorMessage);
}
