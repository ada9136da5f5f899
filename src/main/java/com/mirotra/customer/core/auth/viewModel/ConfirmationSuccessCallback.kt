package com.mirotra.customer.core.auth.viewModel

import com.mirotra.customer.core.base.network.PosBaseResponse

/**
 * Reports success to the callback whatever the response holds.
 */
internal class ConfirmationSuccessCallback(
    private val callback: (Boolean) -> Unit
) : (PosBaseResponse<*>) -> Unit {

    override fun invoke(response: PosBaseResponse<*>) {
        // Always reports true; the response body is never inspected.
        callback(true)
    }
}
