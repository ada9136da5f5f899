/*
 * Wraps work in a Single that, on failure, hands the error to an ErrorHandler and runs the work
 * again whenever the handler emits. One example is the user tapping retry in the dialog built by
 * dialogErrorHandler.
 */
package com.mirotra.customer.core.common.rx;

import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.utils.CryptoUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func0;

public class RxRetryHelper {

    public static Single chainAction (Action0 action, Single observable, ErrorHandler errorHandler, String logTag, Scheduler scheduler) {
        // The source's value is ignored; the action runs only after the source succeeds.
        return observable.flatMap(r -> wrapAction(action, errorHandler, logTag, scheduler));
    }

    public static Single wrapAction (Action0 action, ErrorHandler errorHandler, String logTag, Scheduler scheduler) {
        return Single.create(emitter -> {

            Single.create(e -> {
                // Running the action inside create means each retry resubscription runs it again.
                action.call();
                e.onSuccess(CryptoUtils.EMPTY_LOCK);
            })
                    .delay(1L, TimeUnit.MILLISECONDS, scheduler)
                    .compose(resumeWithHandler(errorHandler, scheduler))
                    .subscribe(emitter::onSuccess, t -> emitter.onError((Throwable) t));
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> Single<T> wrapCallable (Func0<Single<T>> callable, ErrorHandler errorHandler, String logTag, Scheduler scheduler) {
        return Single.create(emitter -> {

            Single.<T>create(e -> {
                        // The callable is invoked on every subscription, so each retry gets a
                        // fresh Single rather than resubscribing the same one.
                        Single<T> action = callable.call();
                        action.subscribe(e);
                    })
                    .delay(1L, TimeUnit.MILLISECONDS, scheduler)
                    .compose(resumeWithHandler(errorHandler, scheduler))
                    .subscribe(v -> emitter.onSuccess((T) v), t -> emitter.onError((Throwable) t));
        });
    }

    public static ErrorHandler dialogErrorHandler(BaseActivity activity, boolean altRetryButtonLabel, boolean hideRetryButton, String prefixMessage) {
        return e -> Observable.create(new ErrorDialogAction(e, activity, prefixMessage, hideRetryButton, altRetryButtonLabel))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    // Each error is passed to the handler; whatever it emits decides whether the source is retried.
    public static Single.Transformer resumeWithHandler (ErrorHandler errorHandler, Scheduler sheduler) {
        return observable -> ((Single) observable).retryWhen(throwableObservable -> ((Observable) throwableObservable).flatMap(error -> {
            Logger.debug("", " handleErrors " + error);
            // take(1) stops listening after the first item. An error from the handler, such as a
            // user cancel, ends the retry loop with that error. Each item that triggers a retry is
            // observed on the given scheduler.
            return errorHandler.handle((Throwable) error)
                    .take(1)
                    .observeOn(sheduler);
        }));
    }
}
