/*
 * Fetches the home screen's containers over the network and reorders them for display.
 * fetchHomeScreenData works out the store and region ids, waits for the tenant through loadTenant,
 * then calls one of the getHomeScreen overloads depending on whether the tenant has brands and
 * whether both ids are non-empty. The results go through buildContainerList, which keeps the first
 * container of each type, merges new and popular items into one container, puts points next to a
 * small QR container and inserts a login container. As a side effect, buildContainerList saves the
 * card number from a QR container into shared preferences.
 */
package com.mirotra.customer.core.homescreen.dataSources

import android.content.SharedPreferences
import android.text.TextUtils

import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.PreferenceStore
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.common.storage.StorePreferences
import com.mirotra.customer.core.homescreen.network.HomeScreenApi
import com.mirotra.customer.core.homescreen.network.dto.ContentPointsQRDto
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import com.mirotra.customer.core.homescreen.network.response.HomeScreenResponse
import com.mirotra.customer.core.store.network.dtos.TenantFullDto

import containers.ContainerType

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import rx.functions.Action1

class HomeScreenRepository(private val homeScreenApi: HomeScreenApi) {

    /**
     * Matches the two container types that are merged, so the merged container can be inserted
     * before the first of them and the originals then removed.
     */
    private object NewOrPopularFilter : Function1<HomeScreenListDto, Boolean> {
        override fun invoke(item: HomeScreenListDto): Boolean {
            val type = item.containerType
            return type == ContainerType.TYPE_NEW_ITEM.containerId ||
                   type == ContainerType.TYPE_POPULAR_ITEMS.containerId
        }
    }

    /**
     * Matches a QR container only after buildContainerList has retyped it to small QR, so it must
     * run after the first loop.
     */
    private object PointsOrSmallQrFilter : Function1<HomeScreenListDto, Boolean> {
        override fun invoke(item: HomeScreenListDto): Boolean {
            val type = item.containerType
            return type == ContainerType.TYPE_POINTS.containerId ||
                   type == ContainerType.TYPE_SMALL_QR.containerId
        }
    }

    /**
     * Asks PreferenceStore for the preferences on each access; nothing is cached here.
     */
    private val preferences: SharedPreferences
        get() = PreferenceStore.getPrefs()

    /**
     * Turns the Rx tenant observable into a suspend call. An emitted value, which may be null,
     * resumes the coroutine with that value, and an error resumes it with the throwable, which
     * fetchHomeScreenData then wraps.
     */
    private suspend fun loadTenant(): TenantFullDto? = suspendCoroutine { continuation ->
        Application.getAppComponent().dependencies
            .getTenantObservable(true)
            .subscribe(
                FunctionConsumer(TenantResumeCallback(continuation)),
                FailureResumeCallback(continuation)
            )
    }

    /**
     * Example: types in the order new, points, popular, QR of size 1 give combined, points, small
     * QR after the merges, and then login is inserted at index 2. An empty input gives a list
     * holding only the login container.
     */
    private fun buildContainerList(apiResult: List<HomeScreenListDto>): List<HomeScreenListDto> {
        val container = mutableListOf<HomeScreenListDto>()
        // Records each containerType value as it arrives, so later containers of a type already
        // seen are dropped.
        val methodsSet = mutableSetOf<Int?>()
        var indexOfNewItemContainer: Int? = null
        var indexOfPopularItemContainer: Int? = null
        var indexOfPointsContainer: Int? = null
        var indexOfSmallQrContainer: Int? = null

        // Only the first container of each type is kept
        apiResult.withIndex().forEach { (index, dto) ->
            if (!methodsSet.contains(dto.containerType)) {
                methodsSet.add(dto.containerType)

                when (dto.containerType) {
                    ContainerType.TYPE_NEW_ITEM.containerId -> indexOfNewItemContainer = index
                    ContainerType.TYPE_POPULAR_ITEMS.containerId -> indexOfPopularItemContainer = index
                    ContainerType.TYPE_POINTS.containerId -> indexOfPointsContainer = index
                    ContainerType.TYPE_QR.containerId -> {
                        // The content is serialized to JSON and read back to turn its untyped form
                        // into ContentPointsQRDto.
                        val pointQRContent = JsonUtils.fromJson(JsonUtils.toJson(dto.content), ContentPointsQRDto::class.java)
                        preferences.edit().putString("card_id", pointQRContent.cardNo).apply()
                        // A QR container of size 1 is retyped in place, and that object is also in
                        // apiResult, so the later search of apiResult for a small QR finds it.
                        if (pointQRContent.size == 1) {
                            dto.containerType = ContainerType.TYPE_SMALL_QR.containerId
                            indexOfSmallQrContainer = index
                        }
                    }
                }

                container.add(dto)
            }
        }

        var popularIndexInt: Int? = null

        // The merge happens only when both types are present, and min picks the position of
        // whichever comes first in the API order.
        if (indexOfNewItemContainer != null && indexOfPopularItemContainer != null) {
            popularIndexInt = min(indexOfNewItemContainer!!, indexOfPopularItemContainer!!)
        }

        val finalNewAndPopularIndex = popularIndexInt

        // New and popular items are merged into one container at the position of the first of them
        if (finalNewAndPopularIndex != null) {
            val newPopularItemContainer = HomeScreenListDto().apply {
                containerType = ContainerType.TYPE_NEW_AND_POP_ITEMS.containerId
            }

            // The map keeps the API order of the two parts, since mapOf preserves insertion order.
            newPopularItemContainer.content =
                if (indexOfNewItemContainer!! < indexOfPopularItemContainer!!) {
                    mapOf(
                        ContainerType.TYPE_NEW_ITEM.containerId to apiResult[indexOfNewItemContainer!!].content,
                        ContainerType.TYPE_POPULAR_ITEMS.containerId to apiResult[indexOfPopularItemContainer!!].content
                    )
                } else {
                    mapOf(
                        ContainerType.TYPE_POPULAR_ITEMS.containerId to apiResult[indexOfPopularItemContainer!!].content,
                        ContainerType.TYPE_NEW_ITEM.containerId to apiResult[indexOfNewItemContainer!!].content
                    )
                }

            // After the insert, removeAll removes only the original new and popular containers,
            // because the merged one has a different type. The merged container therefore takes
            // the place of the first of them.
            container.add(container.indexOfFirst(NewOrPopularFilter), newPopularItemContainer)
            container.removeAll(NewOrPopularFilter)
        }

        // Points and a small QR container are placed next to each other, points first
        if (indexOfPointsContainer != null && indexOfSmallQrContainer != null) {
            val smallQrContainer = HomeScreenListDto().apply {
                containerType = ContainerType.TYPE_SMALL_QR.containerId
            }

            smallQrContainer.content =
                apiResult.find { it.containerType == ContainerType.TYPE_SMALL_QR.containerId }?.content

            // Both searches work on the deduplicated list, which no longer holds new or popular
            // containers, so the indexes reflect the merge above.
            val pointsIndex = container.indexOfFirst { it.containerType == ContainerType.TYPE_POINTS.containerId }
            val smallQrIndex = container.indexOfFirst { it.containerType == ContainerType.TYPE_SMALL_QR.containerId }

            if (pointsIndex != -1 && smallQrIndex != -1) {
                // Both entries are removed at or after this index, so the entries before it do not
                // move. Inserting here puts points where the earlier of the pair stood, and the
                // small QR goes right after it.
                val finalIndexOfSmallQrAndPointContainer = min(pointsIndex, smallQrIndex)
                container.removeAll(PointsOrSmallQrFilter)

                // Puts the original points container back; only the small QR is rebuilt as a new
                // object with copied content.
                val pointsContainer = apiResult.find { it.containerType == ContainerType.TYPE_POINTS.containerId }
                pointsContainer?.let {
                    container.add(finalIndexOfSmallQrAndPointContainer, it)
                }

                container.add(finalIndexOfSmallQrAndPointContainer + 1, smallQrContainer)
            }
        }

        val loginContainer = HomeScreenListDto().apply {
            containerType = ContainerType.TYPE_LOGIN.containerId
        }

        // The login container goes third, or last when there are fewer containers
        val insertPosition = when {
            container.size >= 2 -> 2
            container.size == 1 -> 1
            else -> 0
        }
        container.add(insertPosition, loginContainer)
        return container
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun fetchHomeScreenData(): List<HomeScreenListDto> = withContext(Dispatchers.IO) {
        try {
            // With a region selected, the store id comes from the dependencies; otherwise it comes
            // from the saved store, and it may be null.
            val currentStoreId: String? = if (Application.getAppComponent().dependencies.isRegionSelected()) {
                Application.getAppComponent().dependencies.getSelectedStoreId()
            } else {
                StorePreferences(Application.getInstance()).getStore()?.id
            }

            val currentRegionId = Application.getAppComponent().dependencies.getCurrentRegionId()
            val tenantDto = loadTenant()
            var currentResponse: Response<HomeScreenResponse?>? = null

            // A tenant with at least one brand uses the overloads that take the API key, and the
            // region id is passed only when both ids are non-empty.
            if (tenantDto?.brands?.isNotEmpty() == true) {
                val key = Application.getAppComponent().dependencies.getApiKey()
                currentResponse = if (!TextUtils.isEmpty(currentStoreId) && !TextUtils.isEmpty(currentRegionId)) {
                    homeScreenApi.getHomeScreen(currentRegionId, currentStoreId, key, PosAccount.getToken()).execute()
                } else {
                    homeScreenApi.getHomeScreen(null, currentStoreId, key, PosAccount.getToken()).execute()
                }
            } else if (!TextUtils.isEmpty(currentStoreId) && !TextUtils.isEmpty(currentRegionId)) {
                currentResponse = homeScreenApi.getHomeScreen(currentRegionId, currentStoreId, PosAccount.getToken()).execute()
            } else {
                // A null store id is sent as an empty string in this last fallback.
                currentResponse = homeScreenApi.getHomeScreen(currentStoreId.orEmpty(), PosAccount.getToken()).execute()
            }

            // An unsuccessful response or an empty body is not an error here: the caller still
            // gets a list holding the login container.
            if (currentResponse.isSuccessful && currentResponse.body() != null) {
                val homeScreenResponse = currentResponse.body()
                val apiResult = homeScreenResponse?.result?.results
                buildContainerList(apiResult ?: emptyList())
            } else {
                buildContainerList(emptyList())
            }
        } catch (ex: Exception) {
            // Every failure is rethrown as an Exception with the cause attached, including a
            // tenant error from loadTenant and JSON conversion errors from buildContainerList.
            throw Exception("Network error: ${ex.message}", ex)
        }
    }

    /**
     * Resumes the waiting loadTenant coroutine with the emitted tenant.
     */
    private class TenantResumeCallback(val continuation: kotlin.coroutines.Continuation<TenantFullDto?>) : Function1<TenantFullDto?, Unit> {
        override fun invoke(p1: TenantFullDto?) {
            continuation.resume(p1)
        }
    }

    /**
     * Resumes the waiting loadTenant coroutine with the observable's error, so it is thrown where
     * loadTenant was called.
     */
    private class FailureResumeCallback(val continuation: kotlin.coroutines.Continuation<TenantFullDto?>) : Action1<Throwable> {
        override fun call(p0: Throwable) {
            continuation.resumeWithException(p0)
        }
    }

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_LOADING = 1
        private const val STATE_DONE = 2
    }

    /**
     * Adapts a Kotlin function to the Rx Action1 that subscribe expects for emitted values.
     */
    private class FunctionConsumer(val function: (TenantFullDto?) -> Unit) : Action1<TenantFullDto?> {
        override fun call(dto: TenantFullDto?) {
            function.invoke(dto)
        }
    }
}
