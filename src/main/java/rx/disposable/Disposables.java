/*
 * Factory methods: fromRunnable wraps a non-null Runnable in a RunnableDisposable that runs it on
 * first dispose, and empty returns EmptyDisposable's shared INSTANCE.
 */
package rx.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

public final class Disposables {

    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }
}
