/*
 * Fetches the recommended experts of one sport for the discover page's expert list. It makes a
 * single request without progress. When dataOf yields data, that data is parsed as a list of
 * RecommendExpert and passed to onRecommendExpertList.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManRequestBean;

import java.util.List;

import app.base.BaseObserver;
import app.base.BasePresenter;

import contract.DiscoverExpertView;

public class DiscoverExpertPresenter extends BasePresenter<DiscoverExpertView> {

    public DiscoverExpertPresenter(DiscoverExpertView view) {
        super(view);
    }

    /**
     * 足球/篮球专家 (matchType 1 football, 2 basketball)
     */
    public void requestRecommendExperts(int matchType) {
        RedManRequestBean bean = new RedManRequestBean();
        bean.match_type = matchType;
        // A null from dataOf means the view gets no callback at all, so the view cannot wait on
        // one to clear its list or stop loading.
        addSubscription(apiService.soccerBasketRecommend(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            List<RecommendExpertResultBean.RecommendExpert> list = GsonUtils.fromJson(data,
                                    GsonUtils.getListType(RecommendExpertResultBean.RecommendExpert.class));
                            DiscoverExpertPresenter.this.view.onRecommendExpertList(list);
                        }
                    }
                });
    }
}
