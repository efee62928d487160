package app.base;

import base.BaseView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: shows the view's loading dialog when asked, hands the answer to
 * onSuccess, and reports a failed request to the view with code "-1".
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected BaseView view;
    private final boolean showProgress;

    public BaseObserver(BaseView view, boolean showProgress) {
        this.view = view;
        this.showProgress = showProgress;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        if (showProgress && view != null) {
            view.showLoading(null);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.dismissLoading();
            view.onRequestFailed(e.getMessage(), "-1");
        }
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.dismissLoading();
        }
    }
}
