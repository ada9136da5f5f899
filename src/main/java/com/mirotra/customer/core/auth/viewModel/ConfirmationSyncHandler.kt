/*
 * Stores a confirmation response in the view model, copies its id into authRequestId and calls
 * checkMinute, but unlike ConfirmationResponseHandler it leaves isLoading untouched.
 */
package com.mirotra.customer.core.auth.viewModel

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto
import com.mirotra.customer.core.base.network.PosBaseResponse

internal class ConfirmationSyncHandler(
    private val viewModel: AuthViewModel
) : (PosBaseResponse<ConfirmationRequestDto>) -> Unit {

    override fun invoke(response: PosBaseResponse<ConfirmationRequestDto>) {
        viewModel.confirmationRequest = viewModel.toConfirmation(response.result)
        viewModel.authRequestId = viewModel.confirmationRequest?.confirmationId
        viewModel.checkMinute()
    }
}
