/*
 * Turns a home-screen entry of the promo container type into a list of promo campaigns and a cache
 * of their decoded images, both exposed as LiveData. handlePromoContent is the entry point. It
 * re-serializes the entry's content through Gson into typed campaigns, posts them, then starts
 * loadPromoImages, which fills the shared image map keyed by image id. Entries are only ever added
 * to that map, so campaigns seen on earlier calls keep their bitmaps.
 */
package com.mirotra.customer.core.homescreen.models

import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.homescreen.network.dto.ContentPromoCampDto
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import containers.ContainerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeInfoModel : ViewModel() {
    /**
     * Blocks until the loader's future completes, which is why it is called on the IO dispatcher.
     * Any failure, including a null result at the non-null assertion, is logged and becomes null.
     */
    private fun decodeImage(path: String): ImageBitmap? {
        return try {
            ImageLoader.loadLooseCroppedImage(
                path,
                300,
                true
            ).get()!!.asImageBitmap()
        } catch (e: Exception) {
            Log.e("PromoViewModel", "Ошибка загрузки изображения: ${e.message}", e)
            null
        }
    }

    private val _promoCampaigns = MutableLiveData<List<ContentPromoCampDto>>()
    val promoCampaigns: LiveData<List<ContentPromoCampDto>> = _promoCampaigns

    private val _promoImages = MutableLiveData<Map<String, ImageBitmap>>()
    val promoImagesLive: LiveData<Map<String, ImageBitmap>>
        get() = _promoImages

    fun handlePromoContent(item: HomeScreenListDto?) {
        if (item?.containerType == ContainerType.TYPE_PROMO.containerId) {
            try {
                val gson = Gson()
                // The anonymous TypeToken keeps the List element type at runtime, which a plain
                // List class would lose to erasure.
                val listType = object : TypeToken<List<ContentPromoCampDto>>() {}.type
                // The content is serialized back to JSON and parsed again, which turns whatever
                // untyped structure it holds into ContentPromoCampDto objects.
                val jsonContent = gson.toJson(item.content)
                val list: List<ContentPromoCampDto> = gson.fromJson(jsonContent, listType)
                _promoCampaigns.postValue(list)
                loadPromoImages(list)
            } catch (e: Exception) {
                Log.e("PromoViewModel", "Ошибка парсинга JSON: ${e.message}", e)
                // On a parse failure, observers get an empty list and no image loading starts.
                _promoCampaigns.postValue(emptyList())
            }
        } else {
            // Entries of any other container type clear the campaigns but leave the image cache as
            // it is.
            _promoCampaigns.postValue(emptyList())
        }
    }

    private fun loadPromoImages(campaigns: List<ContentPromoCampDto>) {
        viewModelScope.launch(Dispatchers.Main) {
            // Only images that are not cached yet get loaded
            val currentMap = _promoImages.value.orEmpty().toMutableMap()
            campaigns.forEach { promo ->
                val imageId = promo.imageDto?.imageId
                if (imageId != null && !currentMap.containsKey(imageId)) {
                    // Images decode one after another on the IO pool. The map is published once,
                    // after the whole list has been processed.
                    val bitmap = withContext(Dispatchers.IO) { decodeImage(imageId) }
                    if (bitmap != null) {
                        // A failed decode stores nothing, so the same id is tried again on the
                        // next call.
                        currentMap[imageId] = bitmap
                    }
                }
            }
            _promoImages.postValue(currentMap)
        }
    }

    /** The promo row's names for the campaigns and their images (HomeScreenPromoListView). */
    val promoItems: LiveData<List<ContentPromoCampDto>>
        get() = promoCampaigns

    /**
     * This is the same LiveData as promoImagesLive under another name.
     */
    val promoImages: LiveData<Map<String, ImageBitmap>>
        get() = promoImagesLive
}
