package com.mirotra.customer.core.homescreen.fragments

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.mirotra.customer.core.homescreen.models.ContentCategoriesViewModel
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import state.ScreenState

/**
 * The home screen's top bar as HomeScreenFragment composes it: the fragment's top-bar lambda
 * (HomeScreenTopBarContent) with the screen's title (the selected store or region) and the bar's message
 * states (the count, its badge, the single message's type and text its click reads), run with this
 * composer; subscribeMessagesCount fills the count and its badge. isClassicNavigation (the bottom navigation switch)
 * hides the menu icon. The refresh counter,
 * the card-id dialog flag and the card QR states are the fragment's; the bar reads none of them.
 */
@Composable
fun HomeScreenTopBar(
    title: String?,
    isRefreshing: MutableState<Int>,
    cardIdAddingDialogVisibility: MutableState<Boolean>,
    isClassicNavigation: Boolean,
    cardQr: MutableState<String?>,
    cardIdEntered: MutableState<String?>,
    fragment: HomeScreenFragment
) {
    val messagesCount = remember { androidx.compose.runtime.mutableStateOf(0) }
    val hasMessages = remember { androidx.compose.runtime.mutableStateOf(false) }
    val messageType = remember { androidx.compose.runtime.mutableStateOf<com.mirotra.customer.core.messages.network.dto.MessageType?>(null) }
    val messageText = remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
    // the unread messages' count and badge, asked once for a signed-in customer
    androidx.compose.runtime.LaunchedEffect(Unit) { subscribeMessagesCount(fragment.listViewModel, messagesCount, hasMessages) }
    HomeScreenTopBarContent(
        title.orEmpty(), messagesCount, hasMessages, isClassicNavigation, messageType, messageText, fragment
    ).invoke(androidx.compose.runtime.currentComposer, 0)
}

/**
 * The home screen's body as HomeScreenFragment composes it (the Scaffold's content): HomeScreenScaffoldContent
 * shows the spinner while the blocks load, the error view with its retry (or the stored card's QR code offline)
 * when the load failed, and once loaded the refreshable list, HomeScreenMainContentView, which draws the
 * server's blocks in its order (pull to refresh raises showBarcodeScanner, on which the fragment reloads).
 */
@Composable
fun HomeScreenFragmentBody(
    cardId: String?,
    swipeRefreshState: SwipeRefreshState,
    screenState: ScreenState<HomeScreenListDto>?,
    fragment: HomeScreenFragment,
    showBarcodeScanner: MutableState<Boolean>,
    needShowPromptDialogOnFirstCompleteLoad: MutableState<Boolean>,
    pointsModel: HomeScreenListDto?,
    categoriesViewModel: ContentCategoriesViewModel,
    viewModel: HomeScreenBlocksViewModel,
    reviewOnMapsViewModel: ReviewLinksViewModel,
    screenListState: List<HomeScreenListDto>
) {
    HomeScreenScaffoldContent(
        cardId, swipeRefreshState, rememberUpdatedState(screenState), fragment, showBarcodeScanner,
        needShowPromptDialogOnFirstCompleteLoad, pointsModel, categoriesViewModel, viewModel, reviewOnMapsViewModel,
        rememberUpdatedState(screenListState)
    ).invoke(PaddingValues())
}

/**
 * Hands the home screen's toolbar to the hosting screen when it is the navigation-drawer screen (which sets it
 * as its action bar and wires the drawer to it); other hosts keep their own bar.
 */
fun com.mirotra.customer.core.base.activities.BaseActivity.attachToolbar(toolbar: androidx.appcompat.widget.Toolbar?) {
    (this as? com.mirotra.customer.core.base.activities.BaseNavDrawerActivity)?.attachToolbar(toolbar)
}
