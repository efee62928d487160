package contract;

import com.callatra.qiudashitiyu.match.bean.ScreenIndexResultBean;

import java.util.List;

import base.BaseView;

/**
 * Callbacks of the index filter: the pans to choose from, or none.
 */
public interface MatchScreenView extends BaseView {

    void onIndexListLoaded(List<ScreenIndexResultBean.MatchIndex> indexList);

    void onNoData();
}
