package com.mirotra.customer.core.base.activities

import androidx.compose.runtime.Composable

/**
 * Content of the bottom navigation bar inside the app theme.
 */
internal class BottomNavContentLambda(
    private val activity: BaseNavDrawerActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The nav view model is fetched on each composition of this content.
        activity.SetBottomNavView(activity.navViewModel)
    }
}
