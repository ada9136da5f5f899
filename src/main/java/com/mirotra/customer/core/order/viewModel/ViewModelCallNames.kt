package com.mirotra.customer.core.order.viewModel

import rx.Observable
import rx.Scheduler
import rx.Single
import rx.Subscription

// The Rx 1 calls of this package's view models under the short names their code uses for them.

/** subscribeOn */
internal fun <T> Single<T>.z(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)

/** observeOn */
internal fun <T> Single<T>.r(scheduler: Scheduler): Single<T> = observeOn(scheduler)

/** subscribe(onSuccess, onError) */
internal fun <T> Single<T>.y(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
    subscribe({ onSuccess(it) }, { onError(it) })

/** takeWhile */
internal fun <T> Observable<T>.S(predicate: (T) -> Boolean): Observable<T> = takeWhile { predicate(it) }

/** flatMapSingle */
internal fun <T, R> Observable<T>.a(mapper: (T) -> Single<R>): Observable<R> = flatMapSingle { mapper(it) }

/** subscribe(onNext, onError) */
internal fun <T> Observable<T>.O(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
    subscribe({ onNext(it) }, { onError(it) })

/** unsubscribe */
internal fun Subscription.b() = unsubscribe()

/** The main-thread scheduler (rx.android's AndroidSchedulers.mainThread) under the short name the view models call it by. */
object MainThreadSchedulers {
    // @JvmStatic lets Java view models call MainThreadSchedulers.c() directly, without INSTANCE.
    // Each call hands back rx.android's main-thread scheduler, so work observed on it runs on the
    // Android UI thread.
    @JvmStatic
    fun c(): Scheduler = rx.android.schedulers.AndroidSchedulers.mainThread()
}

/** The started confirmation's check type, under the name VerifyContactViewModel reads it by. */
internal val confirmation.ConfirmationRequest.checkType
    get() = confirmationCheckType
