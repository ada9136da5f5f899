/*
 * Draws a row of up to three equal-width action buttons inside a lazy list item: promo, history
 * and address. The list calls the class through invoke, which passes the item scope to
 * renderContent; the scope is not used there. The promo and history click actions are built from
 * the ProfileView. The address button also gets the view model and the address list read from the
 * shared State, so reading it here ties the row's recomposition to that State. The wrapper at the
 * end maps this card's addressList argument onto InfoButtonAddress's addresses parameter.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.customShadow
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.profile.View.InfoButtonViewKt.InfoButton
import android.content.Context
import androidx.compose.ui.graphics.painter.Painter
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto

internal class ProfileCardActionsContent(
    private val view: ProfileView,
    private val viewModel: ProfileViewModel,
    private val addressItems: State<List<ProfileAddressDto>?>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        renderContent(p1)
    }

    @Composable
    fun renderContent(itemScope: LazyItemScope) {
        // Every button gets weight(1f), so the buttons split what is left after the 12 dp side
        // padding and the 12 dp gaps. For a 360 dp row with three buttons, each is (360 - 24 - 24)
        // / 3 = 104 dp. With two buttons, each is (360 - 24 - 12) / 2 = 162 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both InfoButton calls pass currentComposer and two zeros as their trailing
            // arguments. Their click handlers are new OpenPromoAction and OpenHistoryAction
            // objects built around the same ProfileView.
            InfoButton(
                painterResource(R.drawable.ic_promotus),
                stringResource(R.string.premium_card),
                OpenPromoAction(view),
                Modifier.weight(1.0f).customShadow(),
                currentComposer, 0, 0
            )
            InfoButton(
                painterResource(R.drawable.ic_history),
                stringResource(R.string.payment_methods),
                OpenHistoryAction(view),
                Modifier.weight(1.0f).customShadow(),
                currentComposer, 0, 0
            )
            // view.context can be null. InfoButtonAddress needs a Context, so without one the
            // address button is left out and the two remaining buttons share the row.
            val context = view.context
            if (context != null) {
                // A null address list is passed as an empty list, so the button never receives
                // null.
                InfoButtonAddress(
                    icon = painterResource(R.drawable.ic_address),
                    text = stringResource(R.string.address),
                    addressList = addressItems.value ?: emptyList(),
                    context = context,
                    modifier = Modifier.weight(1.0f).customShadow(),
                    viewModel = viewModel
                )
            }
        }
    }
}

/** InfoButtonAddress under the parameter name this card passes the addresses by. */
@Composable
internal fun InfoButtonAddress(
    viewModel: ProfileViewModel,
    icon: Painter,
    text: String,
    addressList: List<ProfileAddressDto>,
    context: Context?,
    modifier: Modifier = Modifier
) = InfoButtonAddress(icon = icon, text = text, addresses = addressList, context = context, modifier = modifier, viewModel = viewModel)
