/*
 * Holds a non-null resource in the AtomicReference it extends. dispose swaps the resource for null
 * with getAndSet and passes the old value to onDispose, so onDispose runs at most once even when
 * dispose calls race. isDisposed simply tests for null.
 */
package rx.disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;


    protected abstract void onDispose(T value);

    @Override
    public final void dispose() {
        if (get() != null) {
            T resource = getAndSet(null);
            if (resource != null) {
                onDispose(resource);
            }
        }
    }

    ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    public final boolean isDisposed() {
        return get() == null;
    }
}
