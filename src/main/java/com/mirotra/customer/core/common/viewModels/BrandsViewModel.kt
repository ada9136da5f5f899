/*
 * Loads tenant data from the app component's tenant config and publishes brands, regions, brand
 * images, loading and error state to the screen through LiveData and Compose snapshot lists. On
 * construction the regions are fetched. loadBrands sends the tenant through processTenantData,
 * which narrows brands to the selected region, refills the internal lists and starts image loading
 * on a background dispatcher that shares one synchronized cache. The selection methods call
 * selectBrand or setBrand on the config and then launch coroutines. selectionInProgress blocks a
 * second selection until an error callback or setSelectionInProgress clears it.
 */
package com.mirotra.customer.core.common.viewModels

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.common.helpers.PreferenceStore
import com.mirotra.customer.core.store.network.dtos.BrandDto
import com.mirotra.customer.core.store.network.dtos.RegionDto
import com.mirotra.customer.core.store.network.dtos.TenantFullDto
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BrandsViewModel : ViewModel() {

    /**
     * Has a single case, Empty. It is the value type carried by brandChannel and
     * brandSelectionFlow.
     */
    sealed class ViewState {
        object Empty : ViewState()
    }

    /**
     * Each request sets this to true before it subscribes, and its callbacks set it back to false.
     */
    private val loadingMutable = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> get() = loadingMutable

    private val errorMutable = MutableLiveData<String?>(null)
    val errorMessageLiveData: LiveData<String?> get() = errorMutable

    private val selectedRegionMutable = MutableLiveData<String?>(null)
    val selectedRegionLiveData: LiveData<String?> get() = selectedRegionMutable

    private val brandsMutable = MutableLiveData<List<BrandDto>>(emptyList())
    val brandsLiveData: LiveData<List<BrandDto>> get() = brandsMutable

    private val imagesMutable = MutableLiveData<Map<String, ImageBitmap>>(emptyMap())
    val imagesLiveData: LiveData<Map<String, ImageBitmap>> get() = imagesMutable

    /**
     * Outlives each brand load for the ViewModel's lifetime and is never evicted here. It is
     * synchronized because loadBrandImage fills it from Dispatchers.Default.
     */
    private val imageCache = Collections.synchronizedMap(LinkedHashMap<String, ImageBitmap>())

    // Keep internal lists for filtering
    private val allBrands = mutableStateListOf<BrandDto>()
    /**
     * Holds allBrands narrowed by the last search query. Only filterBrands and the load methods
     * replace it.
     */
    private val filteredBrands = mutableStateListOf<BrandDto>()
    val brands: List<BrandDto> get() = filteredBrands

    /**
     * CONFLATED keeps only the newest ViewState, so a send overwrites one that has not been
     * received yet. receiveAsFlow hands each value to a single collector.
     */
    internal val brandChannel = Channel<ViewState>(Channel.CONFLATED)
    val brandSelectionFlow: Flow<ViewState> = brandChannel.receiveAsFlow()

    /**
     * loadRegions fills this with regions that have a mainStoreId. saveBrandSelection later
     * replaces it with the chosen brand's regions.
     */
    private val allRegions = mutableStateListOf<RegionDto>()
    val regions: List<RegionDto> get() = allRegions

    /**
     * A tenant fetch starts as soon as the ViewModel is constructed, so loading is true from the
     * start.
     */
    init {
        loadRegions()
    }

    /**
     * Only stores the value. processTenantData reads it on the next loadBrands call, so the
     * current list is not refiltered.
     */
    fun setSelectedRegion(regionId: String?) {
        selectedRegionMutable.value = regionId
    }

    /**
     * A brand matches if the query appears, ignoring case, in its displayName, id or
     * descriptionText, and a null field never matches. For example, "roma" matches a displayName
     * of "Pizza Roma". Only the snapshot list changes; brandsLiveData keeps the full loaded set.
     */
    fun filterBrands(query: String) {
        if (query.isEmpty()) {
            filteredBrands.clear()
            filteredBrands.addAll(allBrands)
        } else {
            filteredBrands.clear()
            filteredBrands.addAll(allBrands.filter { brand ->
                val matchesDisplayName = brand.displayName?.contains(query, ignoreCase = true) ?: false
                val matchesId = brand.id?.contains(query, ignoreCase = true) ?: false
                val matchesDescription = brand.descriptionText?.contains(query, ignoreCase = true) ?: false
                matchesDisplayName || matchesId || matchesDescription
            })
        }
    }

    /**
     * The previous error is cleared before fetching. On success, loading is reset by
     * processTenantData's finally block, not here.
     */
    fun loadBrands() {
        loadingMutable.value = true
        errorMutable.value = null

        Application.getAppComponent().tenantConfig.getTenantObservable(true).subscribe(
            { tenantFullDto ->
                processTenantData(tenantFullDto)
            },
            {
                errorMutable.value = "Error loading brands data"
                loadingMutable.value = false
            }
        )
    }

    /**
     * Passes all tenant regions to one of the two save paths, depending on isSingleStoreMode. On
     * success this method leaves loading set; the chosen save path's callbacks reset it.
     */
    fun loadBrandsForRegion(brandId: String) {
        loadingMutable.value = true
        val api = Application.getAppComponent().tenantConfig
        api.getTenantObservable(true).subscribe(
            { tenant ->
                val regions = tenant.regions.orEmpty().toList()
                if (Application.getAppComponent().tenantConfig.isSingleStoreMode) {
                    saveRegionSelection(brandId, regions)
                } else {
                    saveBrandSelection(brandId, regions)
                }
            },
            {
                errorMutable.value = "Error loading tenant data"
                loadingMutable.value = false
            }
        )
    }

    /**
     * A null tenant or null brands posts an error and returns early. The finally block still
     * clears loading.
     */
    private fun processTenantData(tenantData: TenantFullDto?) {
        try {
            if (tenantData?.brands == null) {
                errorMutable.postValue("No brands data available")
                return
            }

            val allBrands = tenantData.brands.toList()
            val regions = tenantData.regions?.toList() ?: emptyList()
            val selectedRegion = selectedRegionLiveData.value

            // Filter brands based on selected region
            val filteredBrands = if (!selectedRegion.isNullOrEmpty()) {
                // The selected value is matched against RegionDto.name. For example, with "North"
                // and regions (North, b1), (North, b2), (South, b3), the id set is {b1, b2}, so
                // only brands b1 and b2 are kept.
                val brandIdsForRegion = regions
                    .filter { it.name == selectedRegion }
                    .mapNotNull { it.brandId }
                    .toSet()

                allBrands.filter { brand -> brand.id in brandIdsForRegion }
            } else {
                allBrands
            }

            // Posting an empty list first clears what observers see before the filtered list is
            // posted.
            brandsMutable.postValue(emptyList())

            // A non-empty result replaces both internal lists, which drops any earlier search
            // query. An empty result leaves the old internal lists in place and posts a message
            // naming the region when one is set.
            if (!filteredBrands.isNullOrEmpty()) {
                // Update internal lists
                this.allBrands.clear()
                this.allBrands.addAll(filteredBrands)
                this.filteredBrands.clear()
                this.filteredBrands.addAll(filteredBrands)

                // Update LiveData with filtered brands
                brandsMutable.postValue(filteredBrands)

                // Load images for filtered brands
                parseImagesForBrands(filteredBrands)
            } else if (filteredBrands != null) {
                errorMutable.postValue(
                    if (!selectedRegion.isNullOrEmpty()) {
                        "No brands available for region: $selectedRegion"
                    } else {
                        "No brands available"
                    }
                )
            }
        } catch (e: Exception) {
            errorMutable.postValue("Error processing brands data")
            Log.e("BrandsViewModel", "Error processing tenant data: ${e.message}", e)
        } finally {
            // Runs on success, on the early return and on exceptions alike, so loading never stays
            // true after this method.
            loadingMutable.postValue(false)
        }
    }

    private fun loadRegions() {
        loadingMutable.value = true
        Application.getAppComponent().tenantConfig.getTenantObservable(true).subscribe(
            { tenant ->
                allRegions.clear()
                // Regions whose mainStoreId is null are dropped from the picker list.
                allRegions.addAll(tenant?.regions.orEmpty().filter { (it.mainStoreId ?: null) != null })
                loadingMutable.value = false
            },
            {
                errorMutable.value = "Error loading regions"
                loadingMutable.value = false
            }
        )
    }

    /**
     * Works on a copy of the current image map and collects the ids it lacks. It loads them one
     * after another and posts the whole map once at the end. If two brands share an image id, the
     * id is collected twice, and the second load is served from imageCache.
     */
    private fun parseImagesForBrands(brands: List<BrandDto>) {
        viewModelScope.launch(Dispatchers.Default) {
            val map = imagesMutable.value.orEmpty().toMutableMap()
            val imageIds = mutableListOf<String>()

            brands.forEach { brand ->
                brand.imageList.orEmpty()
                    .filter { it.imageId.isNotEmpty() && !map.containsKey(it.imageId) }
                    .forEach { image -> imageIds.add(image.imageId) }
            }

            imageIds.forEach { imageId ->
                loadBrandImage(imageId, map)
            }

            imagesMutable.postValue(map)
        }
    }

    /**
     * A cache hit copies the bitmap into the map without loading it. On any failure the id stays
     * absent from the map, so a later parseImagesForBrands call tries it again.
     */
    private fun loadBrandImage(imageId: String, map: MutableMap<String, ImageBitmap>) {
        try {
            val cached = imageCache[imageId]
            if (cached != null) {
                map[imageId] = cached
                return
            }

            // Images are requested at size 300, with the flag set to true. A failed load, or a null
            // result from get() at the !!, is caught below and logged; neither leaves this
            // method.
            val bitmapImage = ImageLoader.loadBitmap(imageId, 300, true).get()!!.asImageBitmap()

            imageCache[imageId] = bitmapImage
            map[imageId] = bitmapImage

        } catch (e: IOException) {
            Log.e("BrandsViewModel", "Error loading image $imageId: ${e.message}", e)
        } catch (e: Exception) {
            Log.e("BrandsViewModel", "Error loading image $imageId: ${e.message}", e)
        }
    }

    /**
     * Once setBrand succeeds, RegionUpdateCoroutine is launched with this ViewModel and the region
     * name. The error path clears loading and sets a message.
     */
    fun selectRegionByName(regionId: String, regionName: String) {
        val api = Application.getAppComponent().tenantConfig
        api.setBrand(regionId).subscribe(
            {
                viewModelScope.launch(block = RegionUpdateCoroutine(this, regionName))
            },
            {
                errorMutable.value = "Error selecting region"
                loadingMutable.value = false
            }
        )
    }

    // Reloads the tenant brands and keeps only those offered in the named region
    internal fun loadBrandsForRegionName(regionName: String) {
        // Unlike processTenantData, this sets the LiveData values directly, clears the error and
        // loads no images. A region with no brands yields an empty list rather than an error.
        loadingMutable.value = true
        Application.getAppComponent().tenantConfig.getTenantObservable(true).subscribe(
            { tenant ->
                val tenantBrands = tenant.brands?.toList() ?: emptyList()
                val brandIds = tenant.regions.orEmpty()
                    .filter { it.name == regionName }
                    .mapNotNull { it.brandId }
                    .toSet()

                val filteredBrandsNew = tenantBrands.filter { it.id in brandIds }

                allBrands.clear()
                allBrands.addAll(filteredBrandsNew)
                filteredBrands.clear()
                filteredBrands.addAll(filteredBrandsNew)

                brandsMutable.value = filteredBrandsNew
                loadingMutable.value = false
                errorMutable.value = null
            },
            {
                errorMutable.value = "Error loading brands for region"
                loadingMutable.value = false
            }
        )
    }

    /**
     * The id is passed to selectBrand. RegionMatchHandler receives the regions, this ViewModel and
     * the id, and handles success.
     */
    private fun saveRegionSelection(
        regionId: String,
        regions: List<RegionDto>
    ) {
        val api = Application.getAppComponent().tenantConfig

        api.selectBrand(regionId).subscribe(
            RegionMatchHandler(regions, this, regionId),
            {
                errorMutable.value = "Error saving brand selection"
                loadingMutable.value = false
            }
        )
    }

    /**
     * Set to true at the start of saveBrandSelection and selectRegion. It is reset to false in
     * their error callbacks or through setSelectionInProgress. While it is true, both methods
     * return without doing anything.
     */
    internal var selectionInProgress = false

    private fun saveBrandSelection(brandId: String, regions: List<RegionDto>) {
        if (selectionInProgress) return
        selectionInProgress = true

        // For example, regions with brandIds b1, b1 and b2 and brandId b1 leave the first two.
        // After selectBrand succeeds, they replace allRegions.
        val regionsForBrand = regions.filter { it.brandId == brandId }
        val api = Application.getAppComponent().tenantConfig

        api.selectBrand(brandId).subscribe(
            {
                // The brand-selected flag is saved before NonMainStoreModeCoroutine is launched.
                PreferenceStore.setBrandSelected(true)
                allRegions.clear()
                allRegions.addAll(regionsForBrand)
                loadingMutable.value = false

                viewModelScope.launch(block = NonMainStoreModeCoroutine(this))
            },
            {
                errorMutable.value = "Error saving brand selection"
                loadingMutable.value = false
                selectionInProgress = false
            }
        )
    }

    /**
     * The same guard as in saveBrandSelection applies. On success the flag stays set while
     * SelectRegionCoroutine is launched with this ViewModel.
     */
    internal fun selectRegion(regionId: String) {
        if (selectionInProgress) return
        selectionInProgress = true

        val api = Application.getAppComponent().tenantConfig
        api.setBrand(regionId).subscribe(
            {
                viewModelScope.launch(block = SelectRegionCoroutine(this))
            },
            {
                errorMutable.value = "Error selecting region"
                loadingMutable.value = false
                selectionInProgress = false
            }
        )
    }

    // Names the region and selection coroutines use
    fun getBrandChannel(): Channel<ViewState> = brandChannel

    /**
     * Lets the launched coroutines clear the selection guard.
     */
    fun setSelectionInProgress(inProgress: Boolean) {
        selectionInProgress = inProgress
    }

    /**
     * Hands out the mutable LiveData, so code outside this class can set the error and loading
     * state directly.
     */
    fun getErrorMutable(): MutableLiveData<String?> = errorMutable

    fun getLoadingMutable(): MutableLiveData<Boolean> = loadingMutable

    /**
     * Delegates straight to loadBrandsForRegionName.
     */
    fun fetchBrandsForRegion(regionName: String) = loadBrandsForRegionName(regionName)

    /** The region chosen on this screen, by name (the argument the picker was opened with). */
    internal val regionSelection: RegionSelection get() = RegionSelection(selectedRegionLiveData.value)

    /**
     * The name is null when no region has been selected. Each read of regionSelection builds a new
     * instance from the current value.
     */
    internal class RegionSelection(val regionName: String?)

    /** The brands as the screen observes them (what loading and filtering publish). */
    @JvmName("getBrandsStream")
    fun getBrands(): LiveData<List<BrandDto>> = brandsLiveData

    /** The filtered brands the list is built from. */
    fun getBrandItems(): List<BrandDto> = brands

    /**
     * These accessors return the same LiveData objects as the public properties.
     */
    fun getLoading(): LiveData<Boolean> = loadingLiveData

    fun getError(): LiveData<String?> = errorMessageLiveData

    fun getSelectedRegionName(): LiveData<String?> = selectedRegionLiveData

    /**
     * The regions property already compiles to getRegions() on the JVM, so this function needs a
     * different JVM name to avoid a clash.
     */
    @JvmName("getRegionList")
    fun getRegions(): List<RegionDto> = regions
}
