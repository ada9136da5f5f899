/*
 * Wraps a login response's result in a TokenResponse, saves it under the view model's
 * posAccountId, then clears isLoading.
 */
package com.mirotra.customer.core.auth.viewModel

import android.content.Context
import com.mirotra.customer.core.auth.PosAccount
import auth.model.TokenResponse
import response.LoginResponse

internal class LoginResponseHandler(
    private val viewModel: AuthViewModel,
    private val context: Context
) : (LoginResponse) -> Unit {

    override fun invoke(response: LoginResponse) {
        val token = TokenResponse(response.result)
        viewModel.saveAccount(PosAccount(viewModel.posAccountId), token, false, context)
        // Runs only after saveAccount returns; an exception there leaves the flag set.
        viewModel.isLoading = false
    }
}
