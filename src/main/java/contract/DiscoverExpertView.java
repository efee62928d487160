package contract;

import com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean;

import java.util.List;

import base.BaseView;

/**
 * What DiscoverExpertPresenter hands to a sport's page of the discover page's expert pager.
 */
public interface DiscoverExpertView extends BaseView {

    void onRecommendExpertList(List<RecommendExpertResultBean.RecommendExpert> results);
}
