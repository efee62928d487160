/*
 * Runs its Runnable on the first dispose, via ReferenceDisposable's single swap to null; toString
 * shows the disposed flag and the held Runnable, printed as null after disposal.
 */
package rx.disposable;

final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected void onDispose(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
    }
}
