package contract;

import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.recommend.bean.HotmatchResultBean;
import com.callatra.qiudashitiyu.recommend.bean.PopularExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.recommend.bean.ValorousExpertResultBean;

import java.util.List;

import base.BaseView;

/**
 * What DiscoverPresenter hands to the discover page.
 */
public interface DiscoverView extends BaseView {

    void onBannerList(List<BannerListResultBean.BannerResult> banners);

    void onHotMatchList(List<HotmatchResultBean.HotMatchResult> matches);

    void onLiveList(List<VideoLivingListResultBean.Data> rooms);

    /**
     * One page of the paid tips.
     */
    void onResourceList(List<ResourceResult> resourceResults);

    void onResourceListFail();

    /**
     * Tips released since the last refresh.
     */
    void onNewResourceList(List<ResourceResult> resourceResults);

    void onValorousExpertList(List<ValorousExpertResultBean.ValorousExpertResult> results);

    void onPopularExpertList(List<PopularExpertResultBean.ExpertResult> results);

    /**
     * The experts of the ids were followed on the server.
     */
    void onFollowExpertsSuccess(List<Integer> expertList);

    /**
     * The follow state of the expert at position of the expert strip was switched on the server.
     */
    void onFollowChanged(int position);

    void onRequestError(String errorCode, String errorMessage);
}
