package contract;

import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.NewMatchListResult;

import java.util.List;

import base.BaseView;

/**
 * Callbacks of the match page: a page of the list, the follow toggle and the followed matches.
 */
public interface MatchListView extends BaseView {

    void onMatchListResult(NewMatchListResult resultBean);

    /**
     * The follow of the match at this list position was toggled.
     */
    void onAttentionToggle(int position);

    void onFollowListResult(List<NewMatch> resultBeans);
}
