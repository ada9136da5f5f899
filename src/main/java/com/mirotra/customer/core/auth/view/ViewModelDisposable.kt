/*
 * DisposableEffect result that disposes the view model's current subscription, if there is one,
 * when the effect leaves composition.
 */
package com.mirotra.customer.core.auth.view

import androidx.compose.runtime.DisposableEffectResult
import com.mirotra.customer.core.auth.viewModel.AuthViewModel

class ViewModelDisposable(
    private val viewModel: AuthViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.subscription?.dispose()
    }
}
