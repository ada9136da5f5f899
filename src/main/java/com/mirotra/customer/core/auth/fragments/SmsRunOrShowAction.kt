/*
 * A no-argument action that branches on isRequired, which is fixed at construction: false runs
 * onBackAction and returns early, and true calls finishWithResult on the AuthView, so each call
 * runs exactly one of the two.
 */
package com.mirotra.customer.core.auth.fragments

import app.auth.ui.AuthView

internal class SmsRunOrShowAction(
    private val isRequired: Boolean,
    private val onBackAction: () -> Unit,
    private val authView: AuthView,
) : () -> Unit {
    override fun invoke() {
        // Optional auth runs the back action; the view is not shown afterwards.
        if (!isRequired) {
            onBackAction()
            return
        }
        // Required auth reshows the view instead of leaving.
        authView.finishWithResult()
    }
}
