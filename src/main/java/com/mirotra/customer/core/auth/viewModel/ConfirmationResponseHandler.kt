/*
 * Stores a confirmation response in the view model, copies its id into authRequestId, calls
 * checkMinute, then clears the loading flag.
 */
package com.mirotra.customer.core.auth.viewModel

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto
import com.mirotra.customer.core.base.network.PosBaseResponse

internal class ConfirmationResponseHandler(
    private val viewModel: AuthViewModel
) : (PosBaseResponse<ConfirmationRequestDto>) -> Unit {

    override fun invoke(response: PosBaseResponse<ConfirmationRequestDto>) {
        viewModel.confirmationRequest = viewModel.toConfirmation(response.result)
        // Read back from the stored request, so this becomes null whenever that request is null.
        viewModel.authRequestId = viewModel.confirmationRequest?.confirmationId
        viewModel.checkMinute()
        viewModel.isLoading = false
    }
}
