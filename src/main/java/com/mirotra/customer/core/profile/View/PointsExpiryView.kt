package com.mirotra.customer.core.profile.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import java.math.BigDecimal
import java.util.Date

/**
 * The points that expire first with their date (PointsHistoryBottomSheetViewKt.ExpiringPointsInfoAmount), centred;
 * showTitle draws the divider that heads the line.
 */
@Composable
fun PointsExpiryView(amount: BigDecimal, expirationDate: Date, showTitle: Boolean = true) =
    PointsHistoryBottomSheetViewKt.ExpiringPointsInfoAmount(amount, expirationDate, Modifier, Modifier, true, showTitle, currentComposer, 0, 0)
