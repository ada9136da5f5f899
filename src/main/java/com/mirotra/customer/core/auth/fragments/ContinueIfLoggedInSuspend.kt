/*
 * Suspend callback taking a coroutine scope that calls continueIfLoggedIn only when getCurrentUser
 * returns a non-null user.
 */
package com.mirotra.customer.core.auth.fragments

import com.mirotra.customer.core.auth.viewModel.AuthViewModel
import kotlinx.coroutines.CoroutineScope

internal class ContinueIfLoggedInSuspend(
    private val viewModel: AuthViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.getCurrentUser() != null) {
            viewModel.continueIfLoggedIn()
        }
    }
}
