@file:JvmName("VerifyOptionsViewEntryKt")

package com.mirotra.customer.core.order.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem
import com.mirotra.customer.core.order.viewModel.OrderViewModel

/**
 * The channel choice of the contact check (VerifyOptionsViewKt) under the Kotlin name and
 * parameter names VerifyContactFragment calls it by.
 */
@Composable
fun VerifyOptionsView(
    viewModel: OrderViewModel,
    confirmOptions: List<ConfirmationTypeItem>,
    phoneNumber: String,
    onOptionSelected: (ConfirmationTypeItem) -> Unit,
    onSkipVerify: () -> Unit,
    context: Context,
    activity: FragmentActivity
) {
    // Passes the current composer and 0, so the options view composes as part of this composable.
    VerifyOptionsViewKt.VerifyOptionsView(
        viewModel, confirmOptions, phoneNumber, onOptionSelected, onSkipVerify, context, activity, currentComposer, 0
    )
}
