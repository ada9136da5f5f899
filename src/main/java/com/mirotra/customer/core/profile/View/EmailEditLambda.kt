/*
 * Adapts the view model into a (String) -> Unit callback: each string it is invoked with is passed
 * on to updateEmail.
 */
package com.mirotra.customer.core.profile.View

import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel

internal class EmailEditLambda(
    private val viewModel: ProfileViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onNewEmail(p1)
    }

    fun onNewEmail(newEmail: String) {
        viewModel.updateEmail(newEmail)
    }
}
