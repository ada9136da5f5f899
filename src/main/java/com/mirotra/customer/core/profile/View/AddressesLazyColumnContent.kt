/*
 * Builds the content of the addresses LazyColumn: one row per address, each drawn by
 * AddressItemsRenderer with the shared painter, context, view model and selected-address state,
 * plus one extra row when the list is empty.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto

internal class AddressesLazyColumnContent(
    private val addresses: List<ProfileAddressDto>,
    private val addressActions: Painter,
    private val context: Context,
    private val viewModel: ProfileViewModel,
    private val selectedAddress: MutableState<String?>
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        val list = addresses
        // Arguments follow the LazyListScope.items order: row count, key for each index, content
        // type for each index, then the content that draws a row.
        LazyColumn.items(
            list.size,
            AddressItemAtLambda(AddressIdOrRandomUuid, list),
            AddressItemAtLambdaKeyed(NullAddressLambda, list),
            { index -> AddressItemsRenderer(list, addressActions, context, viewModel, selectedAddress)(this, index) }
        )
        // Shows a placeholder row when there are no saved addresses
        if (addresses.isEmpty()) {
            // With zero addresses, items above adds no rows, so this item is the list's only row.
            @Suppress("UNCHECKED_CAST")
            LazyColumn.item(content = composableLambdaAs<@Composable LazyItemScope.() -> Unit>(AddressesButtonComposables.lambda1Content))
        }
    }
}
