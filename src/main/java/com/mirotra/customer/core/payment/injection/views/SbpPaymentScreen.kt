package com.mirotra.customer.core.payment.injection.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.mirotra.customer.core.common.helpers.PaymentState
import com.mirotra.customer.core.payment.network.dtos.SbpBankMember

/**
 * The SBP payment screen under the parameter names the SBP payment fragment passes (state, bankList,
 * onBankClick, onRetry, onBack); it hands on to SbpPaymentScreen of SbpPaymentViewKt.
 */
@Composable
fun SbpPaymentScreen(
    state: PaymentState,
    bankList: SnapshotStateList<SbpBankMember>,
    onBankClick: (String) -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit
) {
    // The named arguments select SbpPaymentViewKt's function. They must keep matching its
    // parameter names: uiState, banks, onBankSelected, onRetry, onCancel.
    SbpPaymentScreen(uiState = state, banks = bankList, onBankSelected = onBankClick, onRetry = onRetry, onCancel = onBack)
}
