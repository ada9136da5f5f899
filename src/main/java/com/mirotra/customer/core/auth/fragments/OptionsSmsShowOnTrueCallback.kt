/*
 * A (Boolean) -> Unit callback holding one AuthView: invoking it with true calls finishWithResult,
 * while false skips that call entirely.
 */
package com.mirotra.customer.core.auth.fragments

import app.auth.ui.AuthView

/**
 * Shows the auth view only on a true result; a false result leaves the view untouched.
 */
internal class OptionsSmsShowOnTrueCallback(
    private val authView: AuthView,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            authView.finishWithResult()
        }
    }
}
