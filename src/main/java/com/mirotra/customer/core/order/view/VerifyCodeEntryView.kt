package com.mirotra.customer.core.order.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.mirotra.customer.core.order.viewModel.OrderViewModel

/**
 * The code entry of the contact check for the channel whose code comes by a phone call (flash
 * call, then SMS): the phone-call screen; its continue checks the typed code and reports whether
 * the phone is now confirmed.
 */
@Composable
fun VerifyCodeEntryView(
    onContinueClick: (Boolean) -> Unit,
    viewModel: OrderViewModel,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    // The context is read during composition and kept, because verifyCode runs later from a click.
    // The code is read from uiState at click time.
    PhoneCallVerificationView(
        { model -> model.verifyCode(context, model.uiState.value.code, onContinueClick) },
        viewModel,
        onBackClick
    )
}
