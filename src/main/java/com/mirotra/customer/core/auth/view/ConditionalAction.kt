/*
 * Click handler that runs onFirstStep until a code is sent, then calls finishWithResult on the
 * AuthView.
 */
package com.mirotra.customer.core.auth.view

import app.auth.ui.AuthView

internal class ConditionalAction(
    private val codeSent: Boolean,
    private val onFirstStep: () -> Unit,
    private val authView: AuthView,
) : () -> Unit {
    override fun invoke() {
        if (!codeSent) onFirstStep() else authView.finishWithResult()
    }
}
