/*
 * Draws one navigation entry as a centered column holding a 24dp icon, a 2dp gap and a 12sp label.
 * The entry counts as selected when the shared selected value equals either its navDrawerId or its
 * position index. A selected entry shows its active icon, and both icon and label are painted in
 * the primary color. Otherwise it shows its plain drawable in dark gray. Reading
 * selectedIndex.value during composition makes Compose recompose the entry whenever the selection
 * changes.
 */
package com.mirotra.customer.core.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.models.NavDrawerItem

internal class NavItemContent(
    private val item: NavDrawerItem,
    private val index: Int,
    private val selectedIndex: State<Int?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A non-null takeIf result is just an equality test, and a null selection fails both
            // branches. Example: with selection 3, navDrawerId 5 and index 3, the second branch
            // picks the active icon.
            val iconRes =
                when {
                    selectedIndex.value?.takeIf { it == item.navDrawerId } != null -> item.activeIconId
                    selectedIndex.value?.takeIf { it == index } != null -> item.activeIconId
                    else -> item.drawableId
                }

            val icon = painterResource(iconRes)

            // This uses the same two-way match as the icon choice, so the tint and the label color
            // below always agree with the icon shown.
            val allIncludes =
                when {
                    selectedIndex.value?.takeIf { it == item.navDrawerId } != null -> colorResource(R.color.colorPrimary_)
                    selectedIndex.value?.takeIf { it == index } != null -> colorResource(R.color.colorPrimary_)
                    else -> colorResource(R.color.darkgray_500)
                }

            Icon(icon, null, Modifier.size(24.dp), allIncludes)
            Spacer(Modifier.height(2.dp))
            val string = stringResource(item.labelStringId)
            val color =
                when {
                    selectedIndex.value?.takeIf { it == item.navDrawerId } != null -> colorResource(R.color.colorPrimary_)
                    selectedIndex.value?.takeIf { it == index } != null -> colorResource(R.color.colorPrimary_)
                    else -> colorResource(R.color.darkgray_500)
                }
            Text(
                text = string,
                color = color,
                fontSize = 12.sp,
            )
        }
    }
}
