/*
 * Clears the view model's isLoading flag when a confirmation response arrives and ignores
 * everything the response carries, so no confirmation state is stored.
 */
package com.mirotra.customer.core.auth.viewModel

import com.mirotra.customer.core.auth.network.dto.ConfirmationRequestDto
import com.mirotra.customer.core.base.network.PosBaseResponse

internal class LoadingResetHandler(
    private val viewModel: AuthViewModel
) : (PosBaseResponse<ConfirmationRequestDto>) -> Unit {

    override fun invoke(response: PosBaseResponse<ConfirmationRequestDto>) {
        viewModel.isLoading = false
    }
}
