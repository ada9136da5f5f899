package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.utils.QrCodeGenerator

/**
 * The QR card's sheet (HomeScreenTypeQrView): the card's code as a large QR code (the "ypos://c/" link the small card
 * and the offline view draw), the card number under it, and the button that closes the sheet.
 */
@Composable
fun QrCodeSheet(code: String, onClose: () -> Unit) {
    val bitmap = remember(code) { QrCodeGenerator.generateQrCode("ypos://c/$code", false) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When no bitmap is produced, the sheet still shows the number and the close button.
        if (bitmap != null) {
            QrCodeImageContent(bitmap).invoke()
        }
        Text(code)
        TextButton(onClick = onClose) {
            Text(stringResource(R.string.close))
        }
    }
}
