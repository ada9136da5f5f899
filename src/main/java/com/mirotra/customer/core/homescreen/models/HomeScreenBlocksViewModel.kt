package com.mirotra.customer.core.homescreen.models

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.AppSettingsHelper
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.common.storage.StorePreferences
import com.mirotra.customer.core.common.utils.ApiClientManager
import com.mirotra.customer.core.common.utils.QrCodeGenerator
import com.mirotra.customer.core.homescreen.dataSources.HomeScreenRepository
import com.mirotra.customer.core.homescreen.network.dto.ContentPointsQRDto
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import com.mirotra.customer.core.messages.network.dto.GetMessagesRequestDto
import com.mirotra.customer.core.messages.network.responses.GetMessagesResponse
import com.mirotra.customer.core.store.entity.StoreField
import com.mirotra.customer.core.store.network.dtos.PosFilter
import com.mirotra.customer.core.store.network.dtos.PosSortDto
import com.mirotra.customer.core.store.network.dtos.StringValueFilter
import containers.ContainerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Single
import state.LoadStatus
import state.ScreenState
import util.SuccessErrorCallback

/**
 * The home screen's list: the blocks from HomeScreenRepository, their load state, the card's QR
 * code and the block images. Each load hands every section model its own block (or null when the
 * server sent none, which clears the section).
 */
class HomeScreenBlocksViewModel(
    private val repo: HomeScreenRepository,
    private val pointsHistoryViewModel: PointsHistoryViewModel,
    private val contentCategoriesViewModel: ContentCategoriesViewModel,
    private val promoViewModel: HomeInfoModel,
    private val storesOnHomeViewModel: HomeItemModel,
    private val newsListViewModel: HomeHeaderModel,
    private val personalPromoViewModel: PersonalPromoViewModel,
) : ViewModel() {

    private val screenList = MutableStateFlow<List<HomeScreenListDto>>(emptyList())
    private val screenState = MutableStateFlow<ScreenState<HomeScreenListDto>?>(null)
    private val storeId = MutableStateFlow<String?>(null)
    private val title = mutableStateOf("")
    private val qrCode = MutableStateFlow("")
    private val qrPainter = MutableStateFlow<ImageBitmap?>(null)
    private val mainStoreImage = MutableLiveData<ImageBitmap?>()
    private val newItemImage = MutableLiveData<ImageBitmap?>()
    private val popularItemImage = MutableLiveData<ImageBitmap?>()
    private val newAndPopularList = MutableLiveData<List<Pair<String, ImageBitmap>>>()
    private val screenListLiveData = screenList.asLiveData()

    fun screenListFlow(): Flow<List<HomeScreenListDto>> = screenList

    fun screenStateFlow(): StateFlow<ScreenState<HomeScreenListDto>?> = screenState

    fun storeIdFlow(): StateFlow<String?> = storeId

    fun toolbarTitle(): MutableState<String> = title

    fun getScreenList(): LiveData<List<HomeScreenListDto>> = screenListLiveData

    fun getHomeScreenList(): LiveData<List<HomeScreenListDto>> = screenListLiveData

    /** The new and popular blocks' (container id, image) pairs. */
    fun getCategories(): LiveData<List<Pair<String, ImageBitmap>>> = newAndPopularList

    fun getQrCode(): Flow<String> = qrCode

    fun getCardNumber(): Flow<String> = qrCode

    fun getQrPainter(): StateFlow<ImageBitmap?> = qrPainter

    fun getMainStoreImage(): LiveData<ImageBitmap?> = mainStoreImage

    fun getMainStoreImageFlow(): LiveData<ImageBitmap?> = mainStoreImage

    fun mainStoreImageLiveData(): MutableLiveData<ImageBitmap?> = mainStoreImage

    fun newItemImageLiveData(): MutableLiveData<ImageBitmap?> = newItemImage

    fun popularItemImageLiveData(): MutableLiveData<ImageBitmap?> = popularItemImage

    fun newAndPopularListLiveData(): MutableLiveData<List<Pair<String, ImageBitmap>>> = newAndPopularList

    /**
     * Loads the screen each time it starts: for the selected store, whose change the fragment follows (it reloads on
     * a new store id), so the load is here only when the store stays the same.
     */
    fun start() {
        title.value = Application.getAppComponent().getTenantConfig().getDisplayName() ?: ""
        val selected = StorePreferences(Application.getInstance()).getStore()?.id
        if (selected == storeId.value) {
            reload()
        }
        storeId.value = selected
    }

    fun refresh() = reload()

    fun reload() {
        screenState.value = ScreenState(LoadStatus.RUNNING)
        viewModelScope.launch {
            try {
                val blocks = repo.fetchHomeScreenData()
                screenList.value = blocks
                screenState.value = ScreenState(LoadStatus.SUCCESS, blocks)
                handOut(blocks)
            } catch (e: Exception) {
                screenState.value = ScreenState(LoadStatus.FAILED, errorMessage = e.message)
            }
        }
    }

    private fun blockOf(blocks: List<HomeScreenListDto>, type: ContainerType): HomeScreenListDto? =
        blocks.firstOrNull { it.containerType == type.containerId }

    private fun handOut(blocks: List<HomeScreenListDto>) {
        pointsHistoryViewModel.setPointsContent(blockOf(blocks, ContainerType.TYPE_POINTS))
        contentCategoriesViewModel.onHomeScreenListLoaded(blockOf(blocks, ContainerType.TYPE_CATEGORIES))
        promoViewModel.handlePromoContent(blockOf(blocks, ContainerType.TYPE_PROMO))
        storesOnHomeViewModel.handleStoresContent(blockOf(blocks, ContainerType.TYPE_STORES))
        newsListViewModel.handleHomeScreenList(blockOf(blocks, ContainerType.TYPE_NEWS))
        personalPromoViewModel.parsePromos(blockOf(blocks, ContainerType.TYPE_PERSONAL_PROMO))
        val qr = blockOf(blocks, ContainerType.TYPE_QR) ?: blockOf(blocks, ContainerType.TYPE_SMALL_QR)
        val cardNo = qr?.content?.let { JsonUtils.fromJson(JsonUtils.toJson(it), ContentPointsQRDto::class.java)?.cardNo }
        qrCode.value = cardNo ?: ""
        viewModelScope.launch {
            qrPainter.value = cardNo?.let {
                withContext(Dispatchers.Default) { QrCodeGenerator.generateQrCode("ypos://c/$it", false) }
            }?.asImageBitmap()
            // The loaders fetch with a blocking get, which the image loader refuses on the main thread.
            withContext(Dispatchers.IO) {
                MainStoreImageLoader(blockOf(blocks, ContainerType.TYPE_MAIN_STORE), this@HomeScreenBlocksViewModel).invoke(this)
                NewItemImageLoader(blockOf(blocks, ContainerType.TYPE_NEW_ITEM), this@HomeScreenBlocksViewModel).invoke(this)
                PopularItemImageLoader(blockOf(blocks, ContainerType.TYPE_POPULAR_ITEMS), this@HomeScreenBlocksViewModel).invoke(this)
            }
            withContext(Dispatchers.IO) {
                NewAndPopularImageLoader(blockOf(blocks, ContainerType.TYPE_NEW_AND_POP_ITEMS), this@HomeScreenBlocksViewModel).invoke(this)
            }
        }
    }

    /** One block image, or null when it can't be had; call off the main thread. */
    fun loadImage(imageId: String): ImageBitmap? = try {
        val bitmap: Bitmap? = ImageLoader.loadCroppedImageStrict(imageId, 300, true).get()
        bitmap?.asImageBitmap()
    } catch (e: Exception) {
        null
    }

    /** The count of unread messages (one message asked for, with the total), for the top bar's badge. */
    fun dataObservable(): Single<GetMessagesResponse> {
        val filters = mutableListOf(StringValueFilter(PosFilter.ReadStatus.UNREAD.value,
            StoreField.IS_READ.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND))
        val tenantId = AppSettingsHelper.getTenantId()
        if (Application.getAppComponent().getSettings().isTenantFilterEnabled()) {
            filters.add(StringValueFilter(tenantId, StoreField.TENANT_ID.selectorValue,
                PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND))
        }
        val request = GetMessagesRequestDto(0, 1, true, PosSortDto(StoreField.CREATED.selectorValue, true), filters)
        return SuccessErrorCallback.fromCall { ApiClientManager.getMessagesApi().getFilteredMessages(request, PosAccount.getToken()) }
    }
}
