/*
 * Shows the selected-item price in a row next to the cart icon, which is tinted with the primary
 * color. The price is formatted with the tenant's currency and drawn as 12sp extra-bold dark gray
 * text. The State itself is kept rather than its value and is only read inside the row, so Compose
 * recomposes when the price changes.
 */
package com.mirotra.customer.core.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import com.mirotra.customer.core.common.models.NavDrawerItem
import java.math.BigDecimal

internal class SelectedPriceContent(
    private val selectedItemPrice: State<Double>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val price = selectedItemPrice

        val m = Modifier.padding(top = 10.dp)
        Row(
            modifier = m,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val modifier2 = Modifier.size(24.dp)
            val painter = painterResource(NavDrawerItem.CART.drawableId)
            val color = colorResource(R.color.colorPrimary_)
            Icon(painter, null, modifier2, color)
            Spacer(Modifier.width(5.dp))
            // Converting through toString keeps the Double's short decimal form. For example, 0.1
            // stays 0.1 instead of the long binary expansion that the BigDecimal(Double)
            // constructor produces.
            val priceBigDec: BigDecimal = BigDecimal(price.value.toString())
            // The currency is null whenever the app component or its tenant config is null. The !!
            // throws if formatPrice returns null, so this row relies on getting a non-null
            // formatted string.
            val priceString =
                CustomerFormatHelper.formatPrice(
                    priceBigDec,
                    Application.getAppComponent()?.tenantConfig?.currency,
                    false
                )!!
            Text(
                text = priceString,
                color = colorResource(R.color.darkgray_500),
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}
