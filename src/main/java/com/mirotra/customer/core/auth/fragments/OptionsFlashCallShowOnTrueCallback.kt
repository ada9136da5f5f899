/*
 * Acts as a (Boolean) -> Unit callback that calls finishWithResult on its AuthView only when
 * passed true; false has no effect.
 */
package com.mirotra.customer.core.auth.fragments

import app.auth.ui.AuthView

/**
 * Shows the auth view only on a true result; false does nothing.
 */
internal class OptionsFlashCallShowOnTrueCallback(
    private val authView: AuthView,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            authView.finishWithResult()
        }
    }
}
