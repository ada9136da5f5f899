/*
 * Callback that only sets the shared flag true, without calling any sheet animation.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.runtime.MutableState

class PointsBoxSetVisibleAction(
    private val showState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showState.value = true
    }
}
