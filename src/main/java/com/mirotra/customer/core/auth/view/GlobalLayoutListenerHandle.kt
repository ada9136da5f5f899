/*
 * Result for a Compose DisposableEffect: when the effect leaves composition, it removes the given
 * global layout listener from the view's tree observer.
 */
package com.mirotra.customer.core.auth.view

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class GlobalLayoutListenerHandle(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
