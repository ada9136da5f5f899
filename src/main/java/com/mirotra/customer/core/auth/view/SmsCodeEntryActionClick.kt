/*
 * Routes the action click: calls onBack until the code is shown, then finishes the AuthView with a
 * result.
 */
package com.mirotra.customer.core.auth.view

import app.auth.ui.AuthView

internal class SmsCodeEntryActionClick(
    private val codeShown: Boolean,
    private val onBack: () -> Unit,
    private val view: AuthView,
) : () -> Unit {
    override fun invoke() {
        if (!codeShown) {
            onBack()
        } else {
            view.finishWithResult()
        }
    }
}
