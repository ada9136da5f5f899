// Stand-in for RxJava 2's io.reactivex.Single under the name the SBP repository imports (reactive.Observable2): create, subscribe.
package reactive;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class Observable2<T> {

    /** What a subscription runs (io.reactivex.SingleOnSubscribe). */
    public interface OnSubscribe<T> {
        void subscribe(Emitter<T> emitter) throws Exception;
    }

    private final Single<T> single;

    private Observable2(Single<T> single) {
        this.single = single;
    }

    public static <T> Observable2<T> create(OnSubscribe<T> source) {
        return new Observable2<>(Single.create(emitter -> source.subscribe(new Emitter<T>() {
            @Override
            public void onSuccess(T value) {
                emitter.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                emitter.onError(error);
            }
        })));
    }

    public Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return single.subscribe(onSuccess, onError);
    }
}
