package contract;

import com.callatra.qiudashitiyu.recommend.bean.RedManResultBean;

import java.util.List;

import base.BaseView;

/**
 * What RedManPresenter hands to the red-man page of the discover page's expert pager.
 */
public interface RedManView extends BaseView {

    void onRedManList(List<RedManResultBean.RedManResult> results);
}
