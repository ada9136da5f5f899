/*
 * Draws one row of a lazy address list. It looks up the address by index and, for a non-null
 * entry, draws AddressItem followed by a 1dp divider in the item_stroke_card colour. Every row
 * gets the same icon, context, viewModel and swipeState instances.
 */
package com.mirotra.customer.core.profile.View

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto

class AddressItemsRenderer(
    private val addresses: List<ProfileAddressDto?>,
    private val icon: Painter,
    private val context: Context?,
    private val viewModel: ProfileViewModel,
    private val swipeState: MutableState<String?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val address = addresses[index]
        // A null entry draws nothing, neither the item nor its divider.
        if (address != null) {
            AddressItem(address, icon, context, viewModel, swipeState)
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(id = R.color.item_stroke_card)
            )
        }
    }
}
