/*
 * Turns a confirmation response into view-model state. It stores the mapped ConfirmationRequest
 * and its check type, clears loading, then calls showCurrentStep, which picks the screen from
 * confirmationTypeId rather than from the response.
 */
package com.mirotra.customer.core.auth.viewModel

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto
import com.mirotra.customer.core.base.network.PosBaseResponse

class PasswordConfirmationRequestCallback(
    private val viewModel: ResetPasswordViewModel
) {
    /**
     * Applies the API response for password confirmation request, updates state and UI accordingly.
     */
    fun applyConfirmationRequest(resp: PosBaseResponse<ConfirmationRequestDto>) {
        val res = resp.result
        viewModel.confirmationRequest = viewModel.toConfirmationRequest(res)
        viewModel.confirmationType = viewModel.confirmationRequest?.confirmationCheckType
        viewModel.setLoadingSignal(false)
        viewModel.showCurrentStep()
    }
}
