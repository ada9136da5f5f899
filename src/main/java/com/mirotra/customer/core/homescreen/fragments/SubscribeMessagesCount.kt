/*
 * Keeps the message badge state in step with the home view model's data stream, and subscribes
 * only when PosAccount holds a token.
 */
package com.mirotra.customer.core.homescreen.fragments

import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import com.mirotra.customer.core.messages.network.responses.GetMessagesResponse

fun subscribeMessagesCount(
    homeScreenListViewModel: HomeScreenBlocksViewModel,
    messagesCount: MutableState<Int>,
    hasMessages: MutableState<Boolean>
) {
    if (PosAccount.getToken() != null) {
        try {
            homeScreenListViewModel.dataObservable().subscribe(
                { response: GetMessagesResponse ->
                    messagesCount.value = response.result?.count ?: 0
                    hasMessages.value = messagesCount.value > 0
                },
                {
                    it.printStackTrace()
                }
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
