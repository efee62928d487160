/*
 * Collects Disposables in a lazily created OpenHashSet and disposes them together. Each mutator
 * reads the volatile disposed flag first and rechecks it inside a synchronized block, so only one
 * caller ever detaches the set; dispose then disposes the members outside the lock. After
 * disposal, add disposes its argument at once and returns false, and remove and delete return
 * false.
 */
package rx.disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Set to store the resource references.
     */
    OpenHashSet<Disposable> disposables;

    /**
     * Indicates this Disposable is disposed.
     */
    volatile boolean disposed;


    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        // Setting the flag and taking the set under the lock means a concurrent add either lands
        // before the swap or sees disposed and disposes its own argument.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean remove(Disposable disposable) {

        // Only detaches, never disposes; returns false when disposed, when nothing has been added
        // yet, or when the item is absent.
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Only a disposable that this container actually removed gets disposed here.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Adds a disposable if this container is not disposed yet, disposing it if the
     * container has been disposed.
     *
     * @param disposable the disposable to add, not null
     */
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    // The set is created on the first add.
                    if (set == null) {
                        set = new OpenHashSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }

        disposable.dispose();

        return false;
    }

    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.keys();
        for (Object o : array) {
            // instanceof is false for null, so any empty slots in the key array are skipped.
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors leave at once; other failures are gathered so later members are
                    // still disposed.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        // One failure is rethrown through ExceptionHelper.wrapOrThrow; two or more are thrown
        // together as a CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }
}
