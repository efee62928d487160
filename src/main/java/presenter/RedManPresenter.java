/*
 * Fetches the list of experts on a winning streak and passes it to a RedManView. requestRedMan
 * sends an empty request body. When dataOf yields the answer's data part, Gson reads it as a list
 * of RedManResult, which goes to onRedManList.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.RedManResultBean;

import java.util.List;

import app.base.BaseObserver;
import app.base.BasePresenter;

import contract.RedManView;

import request.EmptyRequestBean;

public class RedManPresenter extends BasePresenter<RedManView> {

    public RedManPresenter(RedManView view) {
        super(view);
    }

    /**
     * 红人: the experts on a winning streak
     */
    public void requestRedMan() {
        addSubscription(apiService.redMan(new EmptyRequestBean()),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        // A null from dataOf means the view is not called at all.
                        String data = dataOf(s);
                        if (data != null) {
                            List<RedManResultBean.RedManResult> list = GsonUtils.fromJson(data,
                                    GsonUtils.getListType(RedManResultBean.RedManResult.class));
                            RedManPresenter.this.view.onRedManList(list);
                        }
                    }
                });
    }
}
