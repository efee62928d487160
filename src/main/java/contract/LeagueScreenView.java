package contract;

import com.callatra.qiudashitiyu.match.bean.NewLeagueResult;

import base.BaseView;

/**
 * Callbacks of the league filter. Its loading and error calls carry their own names, which the
 * BaseView calls are handed to.
 */
public interface LeagueScreenView extends BaseView {

    void showError(String errorMessage);

    void hideLoading();

    void showLoading();

    void onLeagueResult(NewLeagueResult newLeagueResult);

    void showAdvert(String imgUrl, String url);

    @Override
    default void showLoading(String tip) {
        showLoading();
    }

    @Override
    default void dismissLoading() {
        hideLoading();
    }

    @Override
    default void onRequestFailed(String error_msg, String error_code) {
        showError(error_msg);
    }
}
