/*
 * Callbacks for the tip's page. They deliver the loaded details or a no-data state, head avatars,
 * coupons, other experts and other tips, and the recent-red and high-profit experts. They also
 * signal that a collect or follow toggle went through and that a refresh event should be sent.
 */
package contract;

import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.recommend.bean.HighProfitExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecentRedExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import base.BaseView;

/**
 * What ResourceDetailsPresenter hands to the tip's page.
 */
public interface ResourceDetailsView extends BaseView {

    void onResourceDetailsLoaded(ResourceDetailsResultBean.ResourceDetailsResult response);

    void onNoDataView();

    void showHeadAvatars(List<String> response);

    void onCollectToggled();

    void sendRefreshEvent();

    void toggleFollow();

    void showCouponList(List<CouponBean.CouponBeanResult> response);

    void showOtherExperts(List<OtherSaleExpertResultBean.ExpertResult> response);

    void showOtherResources(List<ResourceResult> response);

    void showRecentRedExperts(RecentRedExpertResultBean.RecentRedExpertResult response);

    void showHighProfitExperts(HighProfitExpertResultBean.HighProfitExpertResult response);
}
