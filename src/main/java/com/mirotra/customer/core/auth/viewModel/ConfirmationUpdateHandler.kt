/*
 * Stores a confirmation response in the view model and copies its id into authRequestId, without
 * calling checkMinute or touching isLoading.
 */
package com.mirotra.customer.core.auth.viewModel

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto
import com.mirotra.customer.core.base.network.PosBaseResponse

internal class ConfirmationUpdateHandler(
    private val viewModel: AuthViewModel
) : (PosBaseResponse<ConfirmationRequestDto>) -> Unit {

    override fun invoke(response: PosBaseResponse<ConfirmationRequestDto>) {
        viewModel.confirmationRequest = viewModel.toConfirmation(response.result)
        // Null whenever the stored request is null.
        viewModel.authRequestId = viewModel.confirmationRequest?.confirmationId
    }
}
