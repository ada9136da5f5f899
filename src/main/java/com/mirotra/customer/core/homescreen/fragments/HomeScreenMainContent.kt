/*
 * Composes the home screen body as a function object that Compose calls with a composer and a
 * changed mask. Each pass that is not skipped takes the screen list from the shared screenState.
 * It then collects the fragment's view models, activity and QR helper and hands them, with the
 * current isSubmitted value, to HomeScreenMainContentView. The store-browse callback built here
 * picks which StoreListHolderFragment to open from the browse component's region setup.
 */
package com.mirotra.customer.core.homescreen.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.core.common.helpers.QrScanHandler
import com.mirotra.customer.core.homescreen.models.HomeHeaderModel
import com.mirotra.customer.core.homescreen.models.HomeInfoModel
import com.mirotra.customer.core.homescreen.models.HomeItemModel
import com.mirotra.customer.core.homescreen.models.HomeProductModel
import com.mirotra.customer.core.homescreen.models.HomeScreenModel
import com.mirotra.customer.core.homescreen.models.PersonalPromoViewModel
import com.mirotra.customer.core.homescreen.models.PointsHistoryViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.mirotra.customer.R
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.homescreen.models.ContentCategoriesViewModel
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import com.mirotra.customer.core.homescreen.view.HomeScreenMainContentView
import state.ScreenState

/**
 * View models that are not constructor parameters are read from the fragment's properties on every
 * invoke, so they reflect whatever the fragment holds at that moment.
 */
class HomeScreenMainContent (
    private val fragment: HomeScreenFragment,
    private val isSubmitted: MutableState<Boolean>,
    private val dto: HomeScreenListDto?,
    private val contentCategoriesViewModel: ContentCategoriesViewModel,
    private val homeScreenListViewModel: HomeScreenBlocksViewModel,
    private val reviewLinksViewModel: ReviewLinksViewModel,
    private val screenState: State<ScreenState<HomeScreenListDto>?>
): Function2<Composer, Int, Unit> {

    /**
     * Acts as the composable body: it either composes the full content inside an optional trace
     * span, or skips to the end of the current group.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Skips when nothing changed and the composer allows skipping
        if ((p2 and 11) != 2 || !p1.skipping) {
            if (isTraceInProgress()) {
                // The key and label only identify this span in traces; traceEventEnd below must
                // run on the same path to close it.
                traceEventStart(
                    1979041658, p2, -1, "com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment.HomeScreenFragmentView.<anonymous>.<anonymous> (HomeScreenFragment.kt:298)"
                )
            }
            // The list is fetched on every pass rather than kept in the class, so each composition
            // passes the list as screenState holds it then.
            val homeScreenList = HomeScreenFragment.getScreenList(screenState)
            // isSubmitted is unwrapped here, so the view gets a plain Boolean snapshot;
            // fragment.viewModelForRefresh fills the view's orderStatusViewModel parameter, and
            // requireActivity() throws if the fragment is not attached.
            HomeScreenMainContentView(p1,
                homeScreenList,
                dto,
                contentCategoriesViewModel,
                homeScreenListViewModel,
                fragment.promoViewModel,
                fragment.storesOnHomeViewModel,
                fragment.newsListViewModel,
                fragment.viewModelForRefresh,
                fragment.personalPromoViewModel,
                fragment.requireActivity(),
                isSubmitted.value,
                reviewLinksViewModel,
                fragment.qrScannerHelper,
                fragment.pointsViewModel,
                fragment.scannerViewModel,
                onBrowseStoreClick = {
                    if(Application.getAppComponent().browseComponent().isSingleRegion()) {
                        // Single-region setups open the home-screen variant of the store list in
                        // the home screen container with slide animations.
                        fragment.openFragment(
                            StoreListHolderFragment.newInstanceFromHomescreen(true),
                            R.id.home_screen_container,
                            R.anim.slide_down,
                            R.anim.slide_up
                        )
                    } else {
                        // Otherwise the tenant-main variant opens; both branches pass true and the
                        // same container and animations, so only the factory differs.
                        fragment.openFragment(
                            StoreListHolderFragment.newInstanceFromTenantMain(true),
                            R.id.home_screen_container,
                            R.anim.slide_down,
                            R.anim.slide_up
                        )
                    }
                }
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On a skipped pass the composer moves past this group and keeps the content composed
            // earlier.
            p1.skipToGroupEnd()
        }
    }

    /**
     * HomeScreenMainContentView composed with the caller's composer: this class is the fragment's composable lambda
     * as Compose calls it (invoke(composer, changed)), so the view is composed through a composable lambda invoked
     * with that composer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun HomeScreenMainContentView(
        composer: Composer,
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
        onBrowseStoreClick: () -> Unit,
    ) {
        // Built anew on each call, so it captures this pass's arguments; onBrowseStoreClick is
        // passed on as onStoreClick.
        val content: @Composable () -> Unit = {
            com.mirotra.customer.core.homescreen.view.HomeScreenMainContentView(
                items, dto, categoriesViewModel, homeScreenListViewModel, promoViewModel, storesOnHomeViewModel,
                newsListViewModel, orderStatusViewModel, personalPromoViewModel, activity, isVisible, reviewOnMapsViewModel,
                qrScannerHelper, pointsViewModel, scannerViewModel, onStoreClick = onBrowseStoreClick
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
