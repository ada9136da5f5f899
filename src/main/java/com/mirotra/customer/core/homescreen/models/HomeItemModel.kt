/*
 * Turns a home-screen entry of the stores container type into one store record, its decoded image
 * and its distance from the device's last known location, each exposed as LiveData.
 * handleStoresContent is the entry point. After posting the parsed store, it starts
 * calculateDistance and loadStoreImages. These run as separate coroutines in viewModelScope and
 * post their results independently, so observers may see the store before its distance or image.
 */
package com.mirotra.customer.core.homescreen.models

import android.location.Location
import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.homescreen.network.dto.ContentStoresDto
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import containers.ContainerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.ImageLoader as LocationUtils

class HomeItemModel : ViewModel() {
    private val _stores = MutableLiveData<ContentStoresDto?>()
    val stores: LiveData<ContentStoresDto?> = _stores

    private val _images = MutableLiveData<Map<String, ImageBitmap?>>()
    val images: LiveData<Map<String, ImageBitmap?>> = _images

    /**
     * Read anew from the app's location manager on every access, and null until a location is
     * known.
     */
    private val lastLocation: Location? get() = Application.getAppComponent().locationManager.lastLocation?.toLocation()

    private val _distance = MutableLiveData<Float?>(null)
    val distance: LiveData<Float?> = _distance
    /**
     * Returns the straight-line distance in meters, or 0 when either end is missing.
     */
    private fun distanceMeters(from: Location?, to: Location?): Float =
        if (from != null && to != null) from.distanceTo(to) else 0f

    private fun decodeImage(path: String): ImageBitmap? = try {
        ImageLoader.loadLooseCroppedImage(path, 300, true)
            .get()!!.asImageBitmap()
    } catch (e: Exception) {
        Log.e("StoresOnHomeViewModel", "Error loading Image ${e.message}", e)
        null
    }

    private fun calculateDistance(item: ContentStoresDto?) {
        viewModelScope.launch(Dispatchers.Main) {
            // Without a store or a location, nothing is posted and the previous distance stays.
            if (item != null && lastLocation != null) {
                val to = LocationUtils.createLocation(item.latitude, item.longitude)
                val meters = distanceMeters(to, lastLocation)
                _distance.postValue(meters)
            }
        }
    }

    private fun loadStoreImages(content: ContentStoresDto) {
        viewModelScope.launch(Dispatchers.IO) {
            // Starts from a copy of the current map, so earlier images are kept. A store whose
            // image is already cached, or whose id is empty, posts the map unchanged.
            val current = _images.value.orEmpty().toMutableMap()
            val img = content.image
            if (img != null) {
                val id = img.imageId
                if (!id.isNullOrEmpty() && !current.containsKey(img.imageId)) {
                    // A failed decode adds nothing, so the id is tried again next time.
                    decodeImage(id)?.let { bmp: ImageBitmap ->
                        current[id] = bmp
                    }
                }
            }
            _images.postValue(current)
        }
    }

    fun handleStoresContent(item: HomeScreenListDto?) {
        if (item?.containerType == ContainerType.TYPE_STORES.containerId) {
            try {
                val gson = Gson()
                val jsonContent = gson.toJson(item.content)
                // The content is expected to hold a single store object, not a list.
                val list = gson.fromJson(jsonContent, ContentStoresDto::class.java)
                _stores.postValue(list)
                calculateDistance(list)
                // A null parse result throws at the non-null assertion and goes to the catch
                // below. By then, null has already been posted as the store and no distance has
                // been computed.
                loadStoreImages(list!!)
            } catch (e: Exception) {
                // A parse failure only logs, so stores keeps whatever it last held.
                Log.e("StoresOnHomeViewModel", "Ошибка парсинга JSON: ${e.message}", e)
            }
        } else {
            // Other container types post null, while distance and images keep their last values.
            _stores.postValue(null)
        }
    }
}
