/*
 * Shows a 65 dp tall, nearly full-width tappable surface on the home screen. Its inner content
 * comes from HomeScreenLoginComposables.getLoginView, and tapping it passes the hosting activity
 * to ActivityNavigator.openAuth.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.helpers.customShadow

@Composable
fun HomeScreenLoginView() {
    // The cast throws ClassCastException unless the composition's context is itself a
    // FragmentActivity; the activity is captured here so the click handler can use it.
    val activity = LocalContext.current as FragmentActivity
    // The 12 dp start and end padding leave the row and surface 24 dp narrower than the available
    // width.
    Box(
        modifier = Modifier
            .height(65.dp)
            .padding(start = 12.dp, end = 12.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f, false) the surface may take the row's remaining width without being
            // forced to fill it. Elevation is zero, so any shadow comes only from customShadow.
            Surface(
                color = colorResource(id = R.color.color_settings_actions),
                modifier = Modifier
                    .weight(1f, false)
                    .height(65.dp)
                    .customShadow()
                    .clickable {
                        // Runs on each tap and passes the activity captured above.
                        ActivityNavigator.openAuth(activity)
                    },
                elevation = 0.dp,
                content = HomeScreenLoginComposables.INSTANCE.getLoginView() as @Composable () -> Unit
            )
        }
    }
}
