/*
 * Handles the SMS confirmation response the same way as the password callback. It stores the
 * mapped request and its check type on the view model, stops loading, and asks showCurrentStep to
 * raise the step flag.
 */
package com.mirotra.customer.core.auth.viewModel

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto
import com.mirotra.customer.core.base.network.PosBaseResponse

class SmsConfirmationRequestCallback(
    private val viewModel: ResetPasswordViewModel
) {
    /**
     * Applies the API response for SMS confirmation request, updates state and UI accordingly.
     */
    fun applyConfirmationRequest(resp: PosBaseResponse<ConfirmationRequestDto>) {
        val res = resp.result
        viewModel.confirmationRequest = viewModel.toConfirmationRequest(res)
        viewModel.confirmationType = viewModel.confirmationRequest?.confirmationCheckType
        viewModel.setLoadingSignal(false)
        viewModel.showCurrentStep()
    }
}
