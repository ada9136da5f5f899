// Stand-in for RxJava 2's io.reactivex.SingleEmitter under the name the SBP repository imports (reactive.Emitter).
package reactive;

/**
 * Unlike SingleEmitter, this has no isDisposed or setCancellable.
 */
public interface Emitter<T> {

    void onSuccess(T value);

    void onError(Throwable error);
}
