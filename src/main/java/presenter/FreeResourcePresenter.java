/*
 * Backs the free-plans screen. It loads pages of free plans, reads and switches the user's
 * subscription to free plans, and fetches the text shown beside the subscribe button. It also
 * switches following of an expert shown in a row. getFreeResources reads the code, data and
 * message fields itself and reports errors through onRequestError or onRequestFailed. The other
 * four methods use the inherited dataOf, and all but getSubscribeState call the view only on a
 * non-null result. Neither toggle sends a desired state, because the server switches it.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.recommend.bean.SubscrebeRequestBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.FreeResourceView;

import request.EmptyRequestBean;

public class FreeResourcePresenter extends BasePresenter<FreeResourceView> {

    public FreeResourcePresenter(FreeResourceView view) {
        super(view);
    }


    /**
     * 免费方案列表, the offset and page size of the bean
     */
    public void getFreeResources(RecommendResourceRequestBean bean) {
        addSubscription(apiService.getRecommendList(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.optString("data");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                List<ResourceResult> list = GsonUtils.fromJson(data, GsonUtils.getListType(ResourceResult.class));
                                FreeResourcePresenter.this.view.showFreeResources(list);
                            } else {
                                // Server codes go out as text, e.g. 403 as "403"; "-1" marks an
                                // answer that is not JSON, below.
                                FreeResourcePresenter.this.view.onRequestError(String.valueOf(code), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            FreeResourcePresenter.this.view.onRequestError("-1", e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request gets its own callback with no code, so the view can
                        // show a network error apart from a server refusal.
                        FreeResourcePresenter.this.view.onRequestFailed();
                    }
                });
    }

    /**
     * 是否已订阅免费方案 (a signed-out user is not)
     */
    public void getSubscribeState() {
        // The request bean is sent with no fields set by this method.
        addSubscription(apiService.isSubscribed(new SubscrebeRequestBean()),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        // subscribed starts false so every outcome reaches showSubscribeState: a
                        // rejected answer, data that is not a JSON object, or any is_subscribe
                        // other than 1 all show as not subscribed. Example: {"is_subscribe":1}
                        // gives true, while {"is_subscribe":0} or a missing key gives false, since
                        // optInt falls back to 0.
                        boolean subscribed = false;
                        if (data != null) {
                            try {
                                subscribed = new JSONObject(data).optInt("is_subscribe") == 1;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        FreeResourcePresenter.this.view.showSubscribeState(subscribed);
                    }
                });
    }

    /**
     * 昨日免费方案战绩, shown beside the subscribe button
     */
    public void getSubscribeContext() {
        addSubscription(apiService.getFreeBet(new EmptyRequestBean()),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            // The data text is handed on raw, without parsing, so the view decides
                            // how to read it.
                            FreeResourcePresenter.this.view.showSubscribeContext(data);
                        }
                    }
                });
    }

    /**
     * 订阅/取消订阅免费方案, 服务端切换订阅状态
     */
    public void changeSubscribe() {
        addSubscription(apiService.subscribeResource(new SubscrebeRequestBean()),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        // Only a non-null dataOf result counts as success; the answer's data is
                        // otherwise ignored and the view switches its own subscribe state.
                        if (dataOf(s) != null) {
                            FreeResourcePresenter.this.view.onSubscribeChanged();
                        }
                    }
                });
    }

    /**
     * 关注/取消关注专家, 服务端切换关注状态; the view then switches the row at position.
     */
    public void toggleFollow(int expertId, int position) {
        FollowExpertRequestBean bean = new FollowExpertRequestBean();
        bean.expert_id = expertId;
        addSubscription(apiService.followExpert(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        if (dataOf(s) != null) {
                            // position is captured by the observer and returned unchanged so the
                            // view knows which row to switch.
                            FreeResourcePresenter.this.view.onFollowChanged(position);
                        }
                    }
                });
    }



}
