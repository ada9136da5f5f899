/*
 * Turns the home screen's news container into a typed news list and loads a bitmap for each news
 * image. handleHomeScreenList parses the container and posts the list, then hands it to
 * loadPromoImages. That method decodes any missing images off the main thread through decodeImage
 * and posts the larger map, keyed by image id.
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
import com.mirotra.customer.core.homescreen.network.dto.ContentNewsDto
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import containers.ContainerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsListViewModel : ViewModel() {

    private val _newsList = MutableLiveData<List<ContentNewsDto>>()
    val newsListView: LiveData<List<ContentNewsDto>> = _newsList
    private val _promoBitmaps =
        MutableLiveData<Map<String, ImageBitmap>>()
    val promoBitmaps: LiveData<Map<String, ImageBitmap>> = _promoBitmaps
    /**
     * Any failure is logged and yields null, so the caller just skips that image. This includes a
     * null result forced by !!.
     */
    private fun decodeImage(imageId: String): ImageBitmap? {
        return try {
            val targetWidth = 300
            ImageLoader.loadLooseCroppedImage(
                imageId,
                targetWidth,
                true
            ).get()!!.asImageBitmap()
        } catch (e: Exception) {
            Log.e("PromoViewModel", "Ошибка загрузки изображения: ${e.message}", e)
            null
        }
    }

    private fun loadPromoImages(images: List<ContentNewsDto>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Starts from a copy of the posted map so earlier images are kept. For example, with
            // "a" already loaded and news images a and b, only b is decoded and {a, b} is posted.
            // Failed decodes stay out of the map, so they are tried again on the next call.
            val newBitmaps = _promoBitmaps.value.orEmpty().toMutableMap()
            images
                .forEach { promo ->
                    val imageId = promo.image?.imageId ?: return@forEach
                    if (newBitmaps.containsKey(imageId)) return@forEach
                    decodeImage(imageId)?.let { newBitmaps[imageId] = it }
                }
            _promoBitmaps.postValue(newBitmaps)
        }
    }

    fun handleHomeScreenList(dto: HomeScreenListDto?) {
        // A null container, or a container of any other type, clears the list.
        if (dto == null || dto.containerType != ContainerType.TYPE_NEWS.containerId) {
            _newsList.postValue(emptyList())
            return
        }
        try {
            // The content is untyped, so it goes through JSON once more to be read as a
            // List<ContentNewsDto>. Any parse error falls to the catch and clears the list.
            val json = Gson().toJson(dto.content)
            val parsedList = Gson()
                .fromJson(json, NewsListTypeToken().type) as List<ContentNewsDto>
            _newsList.postValue(parsedList)
            loadPromoImages(parsedList)
        } catch (e: Exception) {
            Log.e("PromoViewModel", "Ошибка парсинга JSON: ${e.message}", e)
            _newsList.postValue(emptyList())
        }
    }

    /** The news list, as the home screen's news row reads it. */
    val news: LiveData<List<ContentNewsDto>> get() = newsListView

    /** The loaded news images by image id, as the home screen's news row reads them. */
    val newsImages: LiveData<Map<String, ImageBitmap>> get() = promoBitmaps
}

/**
 * Subclassing keeps the generic element type that Gson needs at run time.
 */
private class NewsListTypeToken : TypeToken<List<ContentNewsDto>>()
