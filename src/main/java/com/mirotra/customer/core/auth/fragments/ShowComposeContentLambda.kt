/*
 * Composable content that reads the fragment's auth view, view model, context and back action each
 * time it composes. It passes them, with the stored flags, hint and confirmation types, to the
 * fragment's MainContent.
 */
package com.mirotra.customer.core.auth.fragments

import androidx.compose.runtime.Composable
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem

internal class ShowComposeContentLambda(
    private val fragment: LoginFragment,
    private val isRequired: Boolean,
    private val loginHint: String,
    private val confirmationTypes: List<ConfirmationTypeItem>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This throws if the fragment has no auth view, and requireContext throws when the
        // fragment is detached.
        val authView = fragment.getAuthView()!!
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        val onBackAction = fragment.onBackAction
        fragment.MainContent(
            authView,
            isRequired,
            viewModel,
            loginHint,
            confirmationTypes,
            context,
            onBackAction,
        )
    }
}
