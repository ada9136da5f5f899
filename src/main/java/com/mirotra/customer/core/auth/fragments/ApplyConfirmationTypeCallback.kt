/*
 * Stores the chosen confirmation type on the auth view model, then sends a code or submits one.
 * The confirmedTokenVerifyMode flag, fixed at construction, decides which of the two happens.
 */
package com.mirotra.customer.core.auth.fragments

import android.content.Context
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.auth.viewModel.AuthViewModel

internal class ApplyConfirmationTypeCallback(
    private val confirmedTokenVerifyMode: Boolean,
    private val viewModel: AuthViewModel,
    private val context: Context,
) : (ConfirmationTypeItem?) -> Unit {
    override fun invoke(item: ConfirmationTypeItem?) {
        // A null item falls through both checks, so nothing happens.
        if (item != null && !confirmedTokenVerifyMode) {
            viewModel.confirmationTypeValue = item.confirmationType.value
            viewModel.sendCode(context)
            return
        }
        if (item != null && confirmedTokenVerifyMode) {
            viewModel.confirmationTypeValue = item.confirmationType.value
            viewModel.submitCode(context)
        }
    }
}
