package com.mirotra.customer.core.common.rx;

import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.utils.CryptoUtils;

import java.util.concurrent.TimeUnit;

import rb.e_2;
import rb.f_2;
import rb.g_2;

public class RxRetryHelper {

    /**
     * Runs the action only after the source emits, applying the error and retry handling from
     * wrapAction.
     */
    public static f_2 chainAction (vb.a_2 action, f_2 observable, ErrorHandler errorHandler, String logTag, e_2 scheduler) {
        return observable.l(r -> wrapAction(action, errorHandler, logTag, scheduler));
    }

    public static f_2 wrapAction (vb.a_2 action, ErrorHandler errorHandler, String logTag, e_2 scheduler) {
        return f_2.c((g_2<Object> emitter) -> {

            // Delays the start by 1 ms on the given scheduler, so the action runs on that
            // scheduler; a retry resubscribes to this inner source and runs the action again.
            f_2.c((g_2<Object> e) -> {
                action.call();
                // Emits a fixed placeholder value only to signal that the action completed.
                e.e(CryptoUtils.EMPTY_LOCK);
            })
                    .e(1L, TimeUnit.MILLISECONDS, scheduler)
                    .b(resumeWithHandler(errorHandler, scheduler))
                    .y(emitter::e, t -> emitter.d((Throwable) t));
        });
    }

    public static <T> f_2 wrapCallable (vb.f_2<f_2<T>> callable, ErrorHandler errorHandler, String logTag, e_2 scheduler) {
        return f_2.c((g_2<T> emitter) -> {

            f_2.c((g_2<T> e) -> {
                        f_2<T> action = callable.call();
                        action.v(e);
                    })
                    .e(1L, TimeUnit.MILLISECONDS, scheduler)
                    .b(resumeWithHandler(errorHandler, scheduler))
                    .y(v -> emitter.e(v), t -> emitter.d((Throwable) t));
        });
    }

    public static ErrorHandler dialogErrorHandler(BaseActivity activity, boolean altRetryButtonLabel, boolean hideRetryButton, String prefixMessage) {
        return e -> rb.b_2.b(new ErrorDialogAction(e, activity, prefixMessage, hideRetryButton, altRetryButtonLabel))
                .P(tb.a_2.c());
    }

    // Each error is passed to the handler; whatever it emits decides whether the source is retried.
    public static f_2.p_2 resumeWithHandler (ErrorHandler errorHandler, e_2 sheduler) {
        return observable -> observable.u(throwableObservable -> throwableObservable.r(error -> {
            Logger.debug("", " handleErrors " + error);
            return errorHandler.handle(error)
                    .z(1)
                    .C(sheduler);
        }));
    }
}
