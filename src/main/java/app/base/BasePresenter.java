package app.base;

import api.ApiService;
import app.common.ApiClient;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
}
