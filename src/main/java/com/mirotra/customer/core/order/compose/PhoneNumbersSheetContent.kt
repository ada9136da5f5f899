/*
 * Draws one row of the phone-number sheet as a composable lambda object. The row holds a phone
 * icon, a 16 dp gap and the stored number, with 16 dp padding on every side. The icon tint and the
 * text share the same pinkish grey colour resource.
 */
package com.mirotra.customer.core.order.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R

class PhoneNumbersSheetContent(private val value: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description marks the icon as decorative for accessibility services,
            // so only the number text is announced.
            Icon(
                painter = painterResource(id = R.drawable.baseline_phone_24),
                contentDescription = null,
                tint = colorResource(R.color.pinkish_grey)
            )

            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = value,
                color = colorResource(R.color.pinkish_grey),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }

}
