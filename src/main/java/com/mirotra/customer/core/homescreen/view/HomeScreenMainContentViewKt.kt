/*
 * Builds the scrollable home screen as one LazyColumn that fades between transparent and opaque
 * with isVisible. It starts with an order status entry and, while a review request exists, a maps
 * review entry, then adds one entry for each element of items, chosen by that element's container
 * type. Each block gets the view model it reads from, and this function itself observes only the
 * review request state. OrderStatusBlock watches three order states, refreshes when the review
 * flag becomes true, and picks between a leave-review prompt and the order status view.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.common.helpers.QrScanHandler
import com.mirotra.customer.core.homescreen.models.ContentCategoriesViewModel
import com.mirotra.customer.core.homescreen.models.HomeHeaderModel
import com.mirotra.customer.core.homescreen.models.HomeInfoModel
import com.mirotra.customer.core.homescreen.models.HomeItemModel
import com.mirotra.customer.core.homescreen.models.HomeProductModel
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import com.mirotra.customer.core.homescreen.models.HomeScreenModel
import com.mirotra.customer.core.homescreen.models.PersonalPromoViewModel
import com.mirotra.customer.core.homescreen.models.PointsHistoryViewModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import com.mirotra.customer.core.order.network.dtos.OrderDto
import containers.ContainerType
import com.mirotra.customer.R
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.homescreen.view.HomeScreenNewPopularCategoryKt.NewPopularCategoryView

/**
 * Entries keep the order of items, and a container type that appears twice gives two copies of its
 * block. A type that matches no branch below adds nothing. Blocks whose extra condition fails
 * (login, small QR) are skipped without leaving a gap.
 */
@Composable
fun HomeScreenMainContentView(
    items: List<HomeScreenListDto>,
    dto: HomeScreenListDto?,
    categoriesViewModel: ContentCategoriesViewModel,
    homeScreenListViewModel: HomeScreenBlocksViewModel,
    promoViewModel: HomeInfoModel,
    storesOnHomeViewModel: HomeItemModel,
    newsListViewModel: HomeHeaderModel,
    orderStatusViewModel: HomeScreenModel,
    personalPromoViewModel: PersonalPromoViewModel,
    activity: FragmentActivity?,
    isVisible: Boolean,
    reviewOnMapsViewModel: ReviewLinksViewModel,
    qrScannerHelper: QrScanHandler,
    pointsViewModel: PointsHistoryViewModel,
    scannerViewModel: HomeProductModel,
    onStoreClick: () -> Unit,
) {
    // Observing as state makes a change in the review request recompose the list, so the review
    // entry is added or removed.
    val reviewRequest by reviewOnMapsViewModel.reviewRequestState.observeAsState()

    val targetAlpha = if (isVisible) 1f else 0f
    // The fade lasts 300 ms. If isVisible flips mid-fade, the animation heads to the new target
    // from the current alpha. The list stays composed and laid out while at 0.
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(
            durationMillis = 300
        ), label = ""
    )

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.background))
            .alpha(alpha),
        contentPadding = PaddingValues(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // This entry is always added, even as an empty Box when activity is null. spacedBy puts
        // 12dp after every entry, so an empty first entry still adds that gap.
        item {
            // The Box takes the minimum intrinsic height of its content, so an empty status block
            // collapses to zero height.
            Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                activity?.let {
                    OrderStatusBlock(orderStatusViewModel, it)
                }
            }
        }
        if (reviewRequest != null) {
            item {
                Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                    ReviewOnMapsView(reviewOnMapsViewModel)
                }
            }
        }
        // One list entry per configured home screen container
        items.forEach { homeItem ->
            when (homeItem.containerType) {
                // Each branch compares the element's containerType with that container's id. The
                // when has no else, so unmatched ids fall through silently.
                ContainerType.TYPE_POINTS.getContainerId() -> {
                    item { PointsBlock(homeScreenListViewModel, pointsViewModel) }
                }

                ContainerType.TYPE_MAIN_STORE.getContainerId() -> {
                    item { MainStoreBlock(homeScreenListViewModel) }
                }

                ContainerType.TYPE_PROMO.getContainerId() -> {
                    item { PromoBlock(promoViewModel) }
                }

                ContainerType.TYPE_PERSONAL_PROMO.getContainerId() -> {
                    item { PersonalPromoBlock(personalPromoViewModel) }
                }

                ContainerType.TYPE_LOGIN.getContainerId() -> {
                    // Only shown while nobody is signed in
                    if (PosAccount.getToken() == null) {
                        item { LoginBlock() }
                    }
                }

                ContainerType.TYPE_SMALL_QR.getContainerId() -> {
                    // The small QR card appears only when no dto was passed in. A non-null dto
                    // suppresses this container.
                    if (dto == null) {
                        item { HomeInfoCard(homeScreenListViewModel) }
                    }
                }

                ContainerType.TYPE_QR.getContainerId() -> {
                    item { QrBlock(homeScreenListViewModel) }
                }

                ContainerType.TYPE_CATEGORIES.getContainerId() -> {
                    item { CategoriesBlock(categoriesViewModel) }
                }

                ContainerType.TYPE_POPULAR_ITEMS.getContainerId() -> {
                    item { PopularItemsBlock(homeScreenListViewModel) }
                }

                ContainerType.TYPE_NEW_ITEM.getContainerId() -> {
                    item { NewItemBlock(homeScreenListViewModel) }
                }

                ContainerType.TYPE_NEW_AND_POP_ITEMS.getContainerId() -> {
                    item { NewPopularCategoryView(homeScreenListViewModel, currentComposer, 0) }
                }

                ContainerType.TYPE_STORES.getContainerId() -> {
                    item {
                        StoresBlock(
                            storesOnHomeViewModel,
                            onStoreClick
                        )
                    }
                }

                ContainerType.TYPE_NEWS.getContainerId() -> {
                    item { NewsBlock(newsListViewModel) }
                }

                ContainerType.TYPE_SCAN_QR.getContainerId() -> {
                    item { ScanQrBlock(qrScannerHelper, scannerViewModel) }
                }
            }
        }
    }
}

/**
 * Shows either a prompt to review a closed order or the current order status. When neither
 * applies, it shows only an empty padded Box.
 */
@Composable
fun OrderStatusBlock(
    orderStatusViewModel: HomeScreenModel,
    activity: FragmentActivity
) {
    val orderState by orderStatusViewModel.orderDetailsState.observeAsState()
    val historyState by orderStatusViewModel.historyOrderState.observeAsState()
    val booleanState by orderStatusViewModel.reviewBooleanState.observeAsState()

    // The effect restarts every time booleanState changes. Only a transition to true triggers
    // refresh, while null or false does nothing.
    LaunchedEffect(key1 = booleanState) {
        if (booleanState == true) {
            orderStatusViewModel.refresh()
        }
    }

    // A closed order without a review yet asks the user for one
    val orderStatuses = orderState?.status
    // Example: status CLOSED with no orderReview in the history gives true. Any other status, or
    // an existing review, gives false.
    val isReviewNeeded = orderStatuses ==
            OrderDto.OrderStatuses.CLOSED &&
            historyState?.orderReview == null

    // Top padding is 12dp only when a prompt may be needed or the status view is visible.
    // Otherwise it is 0, so a hidden block takes no extra space at the top.
    Box(
        modifier = Modifier
            .padding(
                start = 12.dp,
                top = if (isReviewNeeded || orderStatusViewModel.isReviewVisible()) 12.dp else 0.dp,
                end = 12.dp,
                bottom = 0.dp
            )
            .background(colorResource(id = R.color.background)),
        contentAlignment = Alignment.TopStart
    ) {
        // This is stricter than isReviewNeeded because booleanState must be exactly false.
        // Example: a CLOSED order with no review while booleanState is still null skips the
        // prompt, even though the 12dp padding above is already applied.
        if (orderState?.status ==
            OrderDto.OrderStatuses.CLOSED &&
            historyState?.orderReview == null &&
            booleanState == false
        ) {
            LeaveReviewView(orderStatusViewModel, activity)
        } else if (orderStatusViewModel.isReviewVisible()) {
            // Reached when the prompt conditions fail. Here the status view is shown only if
            // isReviewVisible() holds, and otherwise the Box stays empty.
            OrderStatusView(orderStatusViewModel, activity)
        }
    }
}
