/*
 * Runs the back action when login is not required, and otherwise finishes the auth view with its
 * result.
 */
package com.mirotra.customer.core.auth.fragments

import app.auth.ui.AuthView

internal class RunOrShowAction(
    private val isRequired: Boolean,
    private val onBackAction: () -> Unit,
    private val authView: AuthView,
) : () -> Unit {
    override fun invoke() {
        if (!isRequired) {
            onBackAction()
            return
        }
        authView.finishWithResult()
    }
}
