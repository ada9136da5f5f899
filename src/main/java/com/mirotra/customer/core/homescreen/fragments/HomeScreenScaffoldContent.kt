/*
 * Chooses the home screen body from the load status in homeScreenState. The constructor captures
 * everything the branches need. The refresh gesture and the list content write back into the
 * shared mutable states refreshState and contentState. A failed load shows the offline QR code
 * view when a subtitle is present, otherwise a retryable error view. A null ScreenState, or any
 * status without its own branch, draws nothing.
 */
package com.mirotra.customer.core.homescreen.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.mirotra.customer.core.homescreen.models.ContentCategoriesViewModel
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import com.mirotra.customer.core.homescreen.view.HomeScreenErrorView
import com.mirotra.customer.core.homescreen.view.HomeScreenOfflineQRCodeView
import state.ScreenState
import state.LoadStatus

// Scaffold content of the home screen: loading indicator, offline/error view or the refreshable list.
internal class HomeScreenScaffoldContent(
    private val subtitle: String?,
    private val swipeRefreshState: SwipeRefreshState,
    private val homeScreenState: State<ScreenState<HomeScreenListDto>?>,
    private val fragment: HomeScreenFragment,
    private val refreshState: MutableState<Boolean>,
    private val contentState: MutableState<*>,
    private val dto: HomeScreenListDto?,
    private val contentCategoriesViewModel: ContentCategoriesViewModel,
    private val homeScreenListViewModel: HomeScreenBlocksViewModel,
    private val reviewLinksViewModel: ReviewLinksViewModel,
    private val pointsState: State<*>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading value here ties this composable to homeScreenState, so the when is evaluated
        // again whenever the stored ScreenState changes.
        when (homeScreenState.value?.state) {
            // The loading view is a full-size box with a 48 dp spinner centred in it. Its
            // background resource is the same one used by the offline box and the SwipeRefresh.
            LoadStatus.RUNNING -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(2131099689)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = colorResource(2131099673)
                    )
                }
            }
            LoadStatus.FAILED -> {
                // isNullOrEmpty lets smart casting pass subtitle on as non-null; a null and an
                // empty subtitle both go to the generic error view.
                if (!subtitle.isNullOrEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(2131099689)),
                        contentAlignment = Alignment.Center
                    ) {
                        HomeScreenOfflineQRCodeView(subtitle)
                    }
                } else {
                    // When the state carries no error message the literal text is shown. The retry
                    // calls reload on fragment.homeScreenListViewModel, not on the
                    // homeScreenListViewModel passed to this class.
                    HomeScreenErrorView(
                        homeScreenState.value?.errorMessage ?: "Unknown error"
                    ) { fragment.homeScreenListViewModel.reload() }
                }
            }
            LoadStatus.SUCCESS -> {
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = remember { { refreshState.value = true } },
                    modifier = Modifier.background(colorResource(2131099689))
                ) {
                    // dto is the value captured when this object was built; it is not read again
                    // from homeScreenState during recomposition.
                    HomeScreenContent(
                        dto = dto,
                        categoriesViewModel = contentCategoriesViewModel,
                        listViewModel = homeScreenListViewModel,
                        reviewLinksViewModel = reviewLinksViewModel,
                        pointsState = pointsState,
                        contentState = contentState
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * The refreshable list: the fragment's list content (HomeScreenMainContent: HomeScreenMainContentView over the
     * loaded blocks of homeScreenState, which also holds the block list pointsState carries), faded in once
     * contentState is set on the first complete load.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun HomeScreenContent(
        dto: HomeScreenListDto?,
        categoriesViewModel: ContentCategoriesViewModel,
        listViewModel: HomeScreenBlocksViewModel,
        reviewLinksViewModel: ReviewLinksViewModel,
        pointsState: State<*>,
        contentState: MutableState<*>
    ) {
        // The cast of contentState is unchecked: type arguments are erased, so a state holding a
        // non-Boolean value fails only where HomeScreenMainContent reads or writes that value.
        // homeScreenState is passed along as well, so the main content can read the current state
        // itself.
        HomeScreenMainContent(
            fragment, contentState as MutableState<Boolean>, dto, categoriesViewModel, listViewModel,
            reviewLinksViewModel, homeScreenState
        ).invoke(currentComposer, 0)
    }
}
