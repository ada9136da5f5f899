package com.mirotra.customer.core.homescreen.fragments

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelProvider
import com.mirotra.customer.core.homescreen.models.HomeHeaderModel
import com.mirotra.customer.core.homescreen.models.HomeInfoModel
import com.mirotra.customer.core.homescreen.models.HomeItemModel
import com.mirotra.customer.core.homescreen.models.HomeProductModel
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import com.mirotra.customer.core.homescreen.models.HomeScreenModel
import com.mirotra.customer.core.homescreen.models.PersonalPromoViewModel
import com.mirotra.customer.core.homescreen.models.PointsHistoryViewModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModelFactory
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import state.ScreenState

/*
 * The fragment's section models as the screen's content classes (HomeScreenMainContent, HomeScreenScaffoldContent)
 * read them: ViewModelProvider(fragment) gives the instances the fragment made in onCreate.
 */

internal val HomeScreenFragment.promoViewModel: HomeInfoModel
    get() = ViewModelProvider(this)[HomeInfoModel::class.java]

internal val HomeScreenFragment.storesOnHomeViewModel: HomeItemModel
    get() = ViewModelProvider(this)[HomeItemModel::class.java]

internal val HomeScreenFragment.newsListViewModel: HomeHeaderModel
    get() = ViewModelProvider(this)[HomeHeaderModel::class.java]

internal val HomeScreenFragment.personalPromoViewModel: PersonalPromoViewModel
    get() = ViewModelProvider(this)[PersonalPromoViewModel::class.java]

internal val HomeScreenFragment.pointsViewModel: PointsHistoryViewModel
    get() = ViewModelProvider(this)[PointsHistoryViewModel::class.java]

internal val HomeScreenFragment.scannerViewModel: HomeProductModel
    get() = ViewModelProvider(this)[HomeProductModel::class.java]

/** The home screen's order model (the latest order's status card and its review), as the profile screen makes it. */
internal val HomeScreenFragment.viewModelForRefresh: HomeScreenModel
    get() = ViewModelProvider(this, ReviewLinksViewModelFactory())[HomeScreenModel::class.java]

/** The fragment's list model (built in onCreate, outside ViewModelProvider). */
internal val HomeScreenFragment.homeScreenListViewModel: HomeScreenBlocksViewModel
    get() = listViewModel

/** The loaded blocks of the screen's state; empty until the first load is done. */
internal fun HomeScreenFragment.Companion.getScreenList(state: State<ScreenState<HomeScreenListDto>?>): List<HomeScreenListDto> =
    state.value?.data ?: emptyList()
