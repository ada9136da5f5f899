/*
 * Wraps a no-argument callback that calls ActivityNavigator.openLegalInfo with the ProfileView's
 * baseActivity each time it is invoked.
 */
package com.mirotra.customer.core.profile.View

import com.mirotra.customer.core.common.helpers.ActivityNavigator

internal class SignOutLambda(
    private val view: ProfileView
) : () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        ActivityNavigator.openLegalInfo(view.baseActivity)
    }
}
