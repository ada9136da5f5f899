package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile2.ProfileVo
import com.mirotra.customer.core.homescreen.models.OrderDetails
import com.mirotra.customer.core.order.vo.HistoryOrderVo
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto

/**
 * Body of the profile screen's Scaffold (ProfileView.renderProfileCard): one lazy column of the
 * profile cards, top to bottom: the last order's review prompt or status, the name and email card,
 * the points box, the action buttons (promo, history, addresses) and the settings card (saved card,
 * logout).
 *
 * The composables the cards draw live in PointsBoxView (PointsBox), AddressesButtonView
 * (InfoButtonAddress), EditNameViewKt (ProfileEditName), EditEmailView (ProfileEditEmail), CardsView
 * (EditCardButton), LogoutButtonView, AddressItemView (AddressItem), com.mirotra.customer.core.common.helpers.ModifierShadowKt
 * (customShadow) and com.mirotra.customer.core.homescreen.view.OrderClosedStatusViewKt.
 */
internal class ProfileCardContent(
    private val profile: State<ProfileVo?>,
    private val viewModel: ProfileViewModel,
    private val view: ProfileView,
    private val order: State<OrderDetails?>,
    private val review: State<HistoryOrderVo?>,
    private val points: State<Any?>,
    private val addresses: State<List<ProfileAddressDto>?>,
    private val firstName: State<String?>,
    private val lastName: State<String?>,
    private val email: State<String?>,
    private val maskedPans: State<List<String>?>,
) : @Composable (PaddingValues) -> Unit {

    /**
     * Remember is keyed on the points State holder, so a new holder gives a new derived state.
     * Value changes flow through derivedStateOf. Null points give null text, and a value of 120
     * gives "120".
     */
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The points value reaches the points box as text.
        val pointsText = remember(points) { derivedStateOf { points.value?.toString() } }
        // The items get the State holders, not their values, so each item reads its values when it
        // composes.
        val reviewItem = ReviewItemContent(view, order, review)
        val cardItem = ProfileCardEmailItem(view, viewModel, firstName, lastName, email, profile)
        val pointsItem = PointsItemContent(viewModel, profile, pointsText)
        val actionsItem = ProfileCardActionsContent(view, viewModel, addresses)
        val settingsItem = ProfileCardSettingsContent(view, viewModel, maskedPans)
        // The Scaffold's padding is applied inside fillMaxSize, so the list fills the screen but
        // its content keeps clear of the bars.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The review, points, actions and settings items are always added, even before
            // anything has loaded.
            item { reviewItem(this) }
            // The card is composed once the profile has loaded: its rows seed their remembered
            // texts (the birthday, whether it can still be set) from the first values they see.
            if (profile.value != null) item { cardItem(this) }
            // The points box gets null text while points are null.
            item { pointsItem(this) }
            item { actionsItem(this) }
            item { settingsItem(this) }
        }
    }

    /**
     * Function3.invoke(scope, composer, changed) as Compose calls this content through its erased type:
     * the Compose compiler gives a class implementing a composable function type only a bridge typed
     * (Object, Composer, int), so the erased one is written here and composes the content with the
     * caller's composer.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // A Compose-compiled lambda with no parameters is a Function2 of composer and changed
        // flags, which is why the cast on the next line works.
        val content: @Composable () -> Unit = { this@ProfileCardContent.invoke(scope as PaddingValues) }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, (changed as Int) or 1)
        // Function3's erased contract returns an object. Unit stands for no result.
        return Unit
    }
}
