/*
 * Holds a QrScanHandler and a HomeProductModel and, when called from composable code, renders
 * HomeScreenScanQr with a callback that starts a scan for that product.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mirotra.customer.core.common.helpers.QrScanHandler
import com.mirotra.customer.core.homescreen.models.HomeProductModel
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.homescreen.view.HomeScreenScanQrView.HomeScreenScanQr

internal class SelectableItemContent(
    private val qrScanner: QrScanHandler,
    private val product: HomeProductModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Building the lambda runs nothing; startQrScan is called with the stored product only
        // when HomeScreenScanQr invokes the callback.
        HomeScreenScanQr(
            { qrScanner.startQrScan(product) }, currentComposer, 0
        )
    }
}
