/*
 * Maps each home-screen container type to a composable. Most blocks are LazyItemScope extensions
 * that build a content object from their view models and invoke it with the current item scope, so
 * the content draws inside the list item the caller opened. A few plain composables forward to
 * Java-side renderers and pass the composer they run in, plus 0, by hand, because those methods
 * take the composer as an ordinary argument. HomeHoursAndMapButtonView is the one block with its
 * own layout: it reads three LiveData streams from its model and draws nothing until the store
 * data has arrived.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.R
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

/*
 * The home screen's blocks as HomeScreenMainContentView lists them, one per container the server sends: each is
 * the list item's content (the *Content classes beside this file) drawing that container's section view.
 */

/** The customer's points with the small QR card (TYPE_POINTS). */
@Composable
fun LazyItemScope.PointsBlock(homeScreenListViewModel: HomeScreenBlocksViewModel, pointsViewModel: PointsHistoryViewModel) {
    // Both view models go into one content object, and passing this hands that object the item
    // scope it needs as its receiver.
    PairedSectionContent(homeScreenListViewModel, pointsViewModel).invoke(this)
}

/** The main store's menu button (TYPE_MAIN_STORE). */
@Composable
fun LazyItemScope.MainStoreBlock(homeScreenListViewModel: HomeScreenBlocksViewModel) {
    HeaderContent(homeScreenListViewModel).invoke(this)
}

/** The open promos row (TYPE_PROMO). */
@Composable
fun LazyItemScope.PromoBlock(promoViewModel: HomeInfoModel) {
    InfoContent(promoViewModel).invoke(this)
}

/** The customer's personal promos (TYPE_PERSONAL_PROMO). */
@Composable
fun LazyItemScope.PersonalPromoBlock(personalPromoViewModel: PersonalPromoViewModel) {
    BannerContent(personalPromoViewModel).invoke(this)
}

/** The sign-in card for a guest (TYPE_LOGIN). */
@Composable
fun LazyItemScope.LoginBlock() {
    // The login card takes no scope or view model, so this block only places it.
    HomeScreenLoginView()
}

/** The small QR card, when no points block carries it (TYPE_SMALL_QR). */
@Composable
fun LazyItemScope.HomeInfoCard(homeScreenListViewModel: HomeScreenBlocksViewModel) {
    HistoryListContent(homeScreenListViewModel).invoke(this)
}

/** The card's QR code (TYPE_QR). */
@Composable
fun LazyItemScope.QrBlock(homeScreenListViewModel: HomeScreenBlocksViewModel) {
    FeaturedListContent(homeScreenListViewModel).invoke(this)
}

/** The menu categories (TYPE_CATEGORIES). */
@Composable
fun LazyItemScope.CategoriesBlock(categoriesViewModel: ContentCategoriesViewModel) {
    ProductsRowContent(categoriesViewModel).invoke(this)
}

/** The popular items (TYPE_POPULAR_ITEMS). */
@Composable
fun LazyItemScope.PopularItemsBlock(homeScreenListViewModel: HomeScreenBlocksViewModel) {
    OffersContent(homeScreenListViewModel).invoke(this)
}

/** The new items (TYPE_NEW_ITEM). */
@Composable
fun LazyItemScope.NewItemBlock(homeScreenListViewModel: HomeScreenBlocksViewModel) {
    FooterContent(homeScreenListViewModel).invoke(this)
}

/** The stores: how many are open, the nearest one's distance, and the store list (TYPE_STORES). */
@Composable
fun LazyItemScope.StoresBlock(storesOnHomeViewModel: HomeItemModel, onStoreClick: () -> Unit) {
    ItemWithActionContent(storesOnHomeViewModel, onStoreClick).invoke(this)
}

/** The news strip (TYPE_NEWS). */
@Composable
fun LazyItemScope.NewsBlock(newsListViewModel: HomeHeaderModel) {
    ItemCardContent(newsListViewModel).invoke(this)
}

/** The QR scan entry (TYPE_SCAN_QR). */
@Composable
fun LazyItemScope.ScanQrBlock(qrScannerHelper: QrScanHandler, scannerViewModel: HomeProductModel) {
    SelectableItemContent(qrScannerHelper, scannerViewModel).invoke(this)
}

/** The closed order's review prompt. */
@Composable
fun LeaveReviewView(orderStatusViewModel: HomeScreenModel, activity: FragmentActivity) {
    OrderClosedStatusView(orderStatusViewModel, activity)
}

/** The active order's status card. */
@Composable
fun OrderStatusView(orderStatusViewModel: HomeScreenModel, activity: FragmentActivity) {
    // The call crosses into a Java method, which the Compose compiler plugin does not rewrite, so
    // the current composer and a changed value of 0 are passed explicitly. The error, offline QR
    // and categories views below follow the same pattern.
    OrderStatusView.RenderOrderStatus(orderStatusViewModel, activity, currentComposer, 0)
}

/** The failed load's message with its retry. */
@Composable
fun HomeScreenErrorView(errorMessage: String, onRetryClick: () -> Unit) {
    // The retry callback is passed through unchanged, so the caller decides what a retry reloads.
    HomeScreenErrorView.ErrorContent(errorMessage, onRetryClick, currentComposer, 0)
}

/** The card's QR code shown offline, when the load failed (cardNo is the stored card). */
@Composable
fun HomeScreenOfflineQRCodeView(cardNo: String) {
    HomeScreenOfflineQRCodeView.drawOfflineQrCode(cardNo, currentComposer, 0)
}

/**
 * The stores block: the number of open stores, the distance to the block's store when the location is known
 * (0 means unknown), and the button that opens the store list.
 */
@Composable
fun HomeHoursAndMapButtonView(model: HomeItemModel, onClick: () -> Unit) {
    // Each observeAsState subscribes while this composable stays in the composition and recomposes
    // it on every new value. Stores and distance stay null until their LiveData emits.
    val stores by model.stores.observeAsState()
    val distance by model.distance.observeAsState()
    // The images map starts empty, so before the first emission the lookup below finds nothing
    // instead of failing.
    val images by model.images.observeAsState(emptyMap())
    // With no store data yet, the function returns before emitting anything, so the block takes no
    // space in the list.
    val content = stores ?: return
    Surface(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp).fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = colorResource(id = R.color.white)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon shows only when the store data has an image, that image has an id, and the
            // images map already holds a bitmap for that id. Any miss leaves the row without an
            // icon.
            content.image?.imageId?.let { images[it] }?.let {
                Image(bitmap = it, contentDescription = null, modifier = Modifier.size(48.dp))
            }
            // Weight 1 gives the text column all the width the icon and button leave, which keeps
            // the button at its natural size at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                // The label joins the string with a colon and a space instead of passing the count
                // as a format argument.
                Text(stringResource(R.string.open_now) + ": " + content.openedStores.toInt())
                // A null, zero or negative distance hides this line, which matches 0 as the
                // unknown value. Otherwise the value is divided by 1000 and printed with one
                // decimal in the device's default locale, so 2400 shows as 2.4, or as 2,4 where
                // the comma is the decimal mark.
                distance?.takeIf { it > 0f }?.let {
                    Text(stringResource(R.string.filter_distance_km, String.format("%.1f", it / 1000f)))
                }
            }
            // The click goes straight to the caller's lambda, and nothing here records which store
            // was tapped.
            TextButton(onClick = onClick) {
                Text(stringResource(R.string.browse_stores))
            }
        }
    }
}

/** Sets the sheet's visibility flag (the QR sheet's close action). */
fun MutableState<Boolean>.setSheetVisible(visible: Boolean) {
    // Writing the value schedules recomposition of every reader of this state, so the sheet hides
    // or shows on the next frame.
    value = visible
}

/** The menu categories' grid (HomeScreenCategoriesViewKt.renderCategories) as the categories block calls it. */
@Composable
fun renderCategories(model: ContentCategoriesViewModel) {
    HomeScreenCategoriesViewKt.renderCategories(model, currentComposer, 0)
}
