package app.base;

import api.ApiService;
import app.common2.DebugLog;
import base.BaseView;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import app.common.ApiClient;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the presenters: holds the view and the API service, and runs each request off the main
 * thread, delivering its answer on the main thread until the view is detached.
 */
public class BasePresenter<V> {

    protected V view;
    protected ApiService apiService;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
        this.apiService = ApiClient.getInstance().getService();
    }

    public void addSubscription(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposables.add((Disposable) d))
                .subscribe(observer);
    }

    public void detachView() {
        disposables.clear();
    }

    /**
     * The "data" of an answer whose code is 200, else null (the message is logged and handed to
     * onAnswerRefused).
     */
    protected String dataOf(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            String data = jsonObject.optString("data");
            String message = jsonObject.optString("message");
            if (code == 200) {
                return data;
            }
            DebugLog.logInfo("message=" + message);
            onAnswerRefused(message, code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** An answer came with a code other than 200; nothing more by default. */
    protected void onAnswerRefused(String message, int code) {
    }

    /**
     * 订阅专家消息 (after following an expert)
     */
    public void followExpert(int userId, int identity, int expertId) {
        addSubscription(apiService.follow(autoReplyBean(userId, identity, expertId)),
                new BaseObserver<String>((BaseView) view, false) {
                    @Override
                    public void onSuccess(String s) {
                        dataOf(s);
                    }
                });
    }

    /**
     * 取消订阅专家消息 (after unfollowing an expert)
     */
    public void unfollowExpert(int userId, int identity, int expertId) {
        addSubscription(apiService.cancelFollow(autoReplyBean(userId, identity, expertId)),
                new BaseObserver<String>((BaseView) view, false) {
                    @Override
                    public void onSuccess(String s) {
                        dataOf(s);
                    }
                });
    }

    protected FollowExpertAutoReplayRequestBean autoReplyBean(int userId, int identity, int expertId) {
        FollowExpertAutoReplayRequestBean bean = new FollowExpertAutoReplayRequestBean();
        bean.user_id = userId;
        bean.identity = identity;
        bean.expert_id = expertId;
        return bean;
    }
}
