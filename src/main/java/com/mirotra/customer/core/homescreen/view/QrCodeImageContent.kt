/*
 * Shows the given bitmap as a full-width image centred inside a 16 dp padded box, packaged as a
 * composable lambda object.
 */
package com.mirotra.customer.core.homescreen.view

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.dp

internal class QrCodeImageContent(
    private val bitmap: Bitmap?
)  : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier
            .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The bitmap must be non-null when this composes, because a null one makes the !!
            // throw a NullPointerException instead of drawing.
            Image(
                painter = BitmapPainter(bitmap!!.asImageBitmap()),
                contentDescription = "QR Code",
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
