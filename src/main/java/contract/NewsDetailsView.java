package contract;

import base.BaseView;

/**
 * What NewsDetailsPresenter hands to the news page.
 */
public interface NewsDetailsView extends BaseView {

    void onNewsInfo(String title, String content, int commentNum);
}
