package com.mirotra.customer.core.order.fragments

import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.Subscription

// Library calls of this package's Kotlin screens under the short names their code uses for them.

/** DialogFragment.getDialog */
internal fun DialogFragment.J2(): Dialog? = dialog

/** DialogFragment.dismiss */
internal fun DialogFragment.F2() = dismiss()

/** Subscription.unsubscribe */
internal fun Subscription.b() = unsubscribe()

/** Observable.takeWhile */
internal fun <T> Observable<T>.R(predicate: (T) -> Boolean): Observable<T> = takeWhile { predicate(it) }

/** Observable.map */
internal fun <T, R> Observable<T>.A(mapper: (T) -> R): Observable<R> = map { mapper(it) }

/** Observable.observeOn */
internal fun <T> Observable<T>.C(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

/** Observable.doOnCompleted */
internal fun <T> Observable<T>.m(onCompleted: () -> Unit): Observable<T> = doOnCompleted { onCompleted() }

/** Observable.subscribe(onNext, onError) */
internal fun <T> Observable<T>.O(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
    subscribe({ onNext(it) }, { onError(it) })

/** Single.doOnSuccess */
internal fun <T> Single<T>.i(onSuccess: (T) -> Unit): Single<T> = doOnSuccess { onSuccess(it) }

/** Single.observeOn */
internal fun <T> Single<T>.r(scheduler: Scheduler): Single<T> = observeOn(scheduler)

/** Single.subscribe(onSuccess, onError) */
internal fun <T> Single<T>.y(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
    subscribe({ onSuccess(it) }, { onError(it) })

/** BottomSheetBehavior.setSkipCollapsed */
internal fun <V : View> BottomSheetBehavior<V>.R0(skipCollapsed: Boolean) = setSkipCollapsed(skipCollapsed)

/** BottomSheetBehavior.setDraggable */
internal fun <V : View> BottomSheetBehavior<V>.M0(draggable: Boolean) = setDraggable(draggable)

/** BottomSheetBehavior.addBottomSheetCallback */
internal fun <V : View> BottomSheetBehavior<V>.e0(callback: BottomSheetBehavior.BottomSheetCallback) =
    addBottomSheetCallback(callback)
