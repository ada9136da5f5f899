package com.mirotra.customer.core.auth.view

import E7.a_2

/**
 * Until the code step is shown, this action navigates back; afterwards it hands off to the view.
 */
internal class SmsCodeEntryActionClick(
    private val codeShown: Boolean,
    private val onBack: () -> Unit,
    private val view: a_2,
) : () -> Unit {
    override fun invoke() {
        if (!codeShown) {
            onBack()
        } else {
            view.X1()
        }
    }
}
