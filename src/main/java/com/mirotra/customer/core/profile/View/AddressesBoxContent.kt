package com.mirotra.customer.core.profile.View

import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto

internal class AddressesBoxContent(
    private val addresses: List<ProfileAddressDto>,
    private val addressActions: Painter,
    private val context: Context,
    private val viewModel: ProfileViewModel,
    private val selectedAddress: MutableState<String?>
) : @Composable (BoxWithConstraintsScope) -> Unit {
    /**
     * Height depends on maxWidth, so the list shrinks or grows with the box constraints; a width
     * of 400dp gives a 280dp list.
     */
    @Composable
    override fun invoke(BoxWithConstraints: BoxWithConstraintsScope) {
        // The list takes 70% of the available width as its height, or a small fixed height when empty
        val boxHeight = if (addresses.isNotEmpty()) BoxWithConstraints.maxWidth * 0.7f else 50.dp
        // A fixed height is set so the lazy column can measure inside its box; the empty case
        // keeps room for the placeholder row.
        LazyColumn(
            modifier = Modifier
                .background(colorResource(R.color.profile_vm_addresses_background))
                .fillMaxWidth()
                .height(boxHeight),
            content = AddressesLazyColumnContent(addresses, addressActions, context, viewModel, selectedAddress)
        )
    }

    /**
     * Function3.invoke(scope, composer, changed) as Compose calls this content through its erased type:
     * the Compose compiler gives a class implementing a composable function type only a bridge typed
     * (Object, Composer, int), so the erased one is written here and composes the content with the
     * caller's composer.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { this@AddressesBoxContent.invoke(scope as BoxWithConstraintsScope) }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, (changed as Int) or 1)
        return Unit
    }
}
