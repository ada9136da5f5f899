package com.mirotra.customer.core.homescreen.view

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.core.homescreen.models.HomeScreenModel

/** The closed-order review prompt (OrderClosedStatusView) under the name the profile's review item calls it by. */
@Composable
fun OrderClosedStatus(viewModel: HomeScreenModel, activity: FragmentActivity) = OrderClosedStatusView(viewModel, activity)
