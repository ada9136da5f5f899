/*
 * A no-argument action with the same shape as the SMS run-or-show action: it runs onBackAction
 * when isRequired is false and otherwise calls finishWithResult on the AuthView, and the private
 * flag never changes after construction.
 */
package com.mirotra.customer.core.auth.fragments

import app.auth.ui.AuthView

internal class TelegramRunOrShowAction(
    private val isRequired: Boolean,
    private val onBackAction: () -> Unit,
    private val authView: AuthView,
) : () -> Unit {
    override fun invoke() {
        // Optional auth runs the back action and returns without showing the view.
        if (!isRequired) {
            onBackAction()
            return
        }
        // Required auth cannot be dismissed, so the view is shown again.
        authView.finishWithResult()
    }
}
