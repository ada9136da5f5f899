/*
 * Shows the customer's current order as a tappable card. It observes the model's orderDetails as
 * Compose state and recomposes whenever the LiveData posts a new value. While there are no
 * details, it draws nothing. The card shows the order number after a '#' and, when a status is
 * known, its localized name in bold below it. A tap anywhere on the card calls openOrderDetails
 * with the hosting activity.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.R
import com.mirotra.customer.core.homescreen.models.OrderStatusViewModel

/**
 * The customer's current order on the home screen: its number and status; a tap opens the order's details.
 */
@Composable
fun OrderStatusCard(orderStatusViewModel: OrderStatusViewModel, activity: FragmentActivity) {
    // observeAsState starts from the LiveData's current value, which may be null before any order
    // is loaded. It stops observing when this composable leaves the composition.
    val details by orderStatusViewModel.orderDetails.observeAsState()
    // This is an early return from the composable. While details is null, nothing is emitted, and
    // the card first appears on the recomposition after a non-null value arrives.
    val current = details ?: return
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clickable { orderStatusViewModel.openOrderDetails(activity) },
        shape = RoundedCornerShape(12.dp),
        color = colorResource(R.color.pageBackgroundColor),
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "#" + current.number,
                style = TextStyle(fontSize = 14.sp, color = colorResource(R.color.popupWindowTextColor))
            )
            // A null status skips the second line and leaves only the number. For example, details
            // with number 42 and no status show just "#42".
            current.status?.let { status ->
                Text(
                    text = stringResource(status.getNameRes()),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(R.color.popupWindowTextColor)
                    )
                )
            }
        }
    }
}
