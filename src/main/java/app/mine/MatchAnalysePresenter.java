package app.mine;

import com.callatra.qiudashitiyu.mine.bean.HeadSettingListResultBean;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the head-image picker: a group title (header) or one head image (t).
 */
public class MatchAnalysePresenter extends SectionEntity<HeadSettingListResultBean.HeadListResult.HeadResult> {

    public MatchAnalysePresenter(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MatchAnalysePresenter(HeadSettingListResultBean.HeadListResult.HeadResult headResult) {
        super(headResult);
    }
}
