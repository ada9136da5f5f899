/*
 * Picks the follow-up step: outside submit mode it runs the supplied onCallback, and in submit
 * mode it calls finishWithResult on the AuthView instead.
 */
package com.mirotra.customer.core.auth.view

import app.auth.ui.AuthView

/**
 * File: ConditionalCallbackAction.kt
 *
 * Description: [PhoneCallCodeEntryView] callback trigger (conditional)
 *
 */

internal class ConditionalCallbackAction(
    private val isSubmitMode: Boolean,
    private val onCallback: () -> Unit,
    private val authView: AuthView
) : () -> Unit {

    override fun invoke() {
        if (!isSubmitMode) {
            onCallback()
        } else {
            authView.finishWithResult()
        }
    }
}
