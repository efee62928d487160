package app.view.red;

import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;

import base.BaseView;

/**
 * A ranked list of experts (continued red, fans) or a search for experts.
 */
public interface ContinuedRedView extends BaseView {

    /**
     * The follow state of the expert at position was switched on the server.
     */
    void onFollowClick(int position);

    /**
     * One page of a paged list: page 1 replaces, later pages append.
     */
    void showMoreData(ContinuedRedBean.DataDTO dataBean);

    /**
     * The whole list.
     */
    void showData(ContinuedRedBean.DataDTO dataBean);

    /**
     * A list request has finished, answered or failed.
     */
    void onRequestFinished();
}
