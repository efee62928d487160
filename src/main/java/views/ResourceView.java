package views;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import base.BaseView;

public interface ResourceView extends BaseView {

    /**
     * One page of the match's resources, or null when the server answered with an error.
     */
    void onResourceLoaded(List<ResourceResult> resultList);
}
