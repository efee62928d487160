package contract;

import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.NewMatchListResult;

import java.util.List;

import base.BaseView;

/**
 * Callbacks of the match page: a page of the list, the follow toggle and the followed matches.
 * The page shows no loading dialog of its own, so the loading calls do nothing unless it has them.
 */
public interface MatchListView extends BaseView {

    void onMatchListResult(NewMatchListResult resultBean);

    /**
     * The follow of the match at this list position was toggled.
     */
    void onAttentionToggle(int position);

    void onFollowListResult(List<NewMatch> resultBeans);

    @Override
    default void showLoading(String tip) {
    }

    @Override
    default void dismissLoading() {
    }

    @Override
    default void onRequestFailed(String error_msg, String error_code) {
    }
}
