package com.mirotra.customer.core.homescreen.models

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.common.storage.StorePreferences
import com.mirotra.customer.core.homescreen.network.dto.ContentCategoriesDto
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import containers.ContainerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContentCategoriesViewModel : ViewModel() {

    // Last calculated layout values
    private var columns: Int? = null
    private var rows: Int? = null
    private var itemWidth: Dp? = null
    private var itemHeight: Dp? = null

    private val categoriesData = MutableLiveData<ContentCategoriesDto?>()
    val allCategories: LiveData<ContentCategoriesDto?> = categoriesData

    private val imagesData = MutableLiveData<Map<String, ImageBitmap>>()
    val images: LiveData<Map<String, ImageBitmap>> get() = imagesData

    private fun loadImage(imageId: String, updatedImages: MutableMap<String, ImageBitmap>) {
        try {
            // blockingGet waits on the image request, which is why this runs on the IO dispatcher
            // and loads images one after another.
            val originalBitmap: Bitmap? = ImageLoader.loadBitmap(imageId, 68, true).blockingGet()
            // A null bitmap throws here and is caught below, so a failed image is logged and left
            // out of the map instead of stopping the loop.
            updatedImages[imageId] = originalBitmap!!.asImageBitmap()
        } catch (e: Exception) {
            Log.e("ContentCategoriesViewModel", "Error loading image for image ID: $imageId", e)
        }
    }

    private fun parseImagesForContentCategories(category: ContentCategoriesDto) {
        viewModelScope.launch(Dispatchers.IO) {
            // Starts from the images already loaded, so a repeated list only fetches ids missing
            // from the map and earlier bitmaps stay.
            val updatedImages = (imagesData.value ?: emptyMap()).toMutableMap()

            category.items.filter { item ->
                item.image != null && item.image.imageId.isNotEmpty() &&
                        !updatedImages.containsKey(item.image.imageId)
            }.forEach { item ->
                loadImage(item.image!!.imageId, updatedImages)
            }

            // postValue is used because this runs off the main thread; the map is published once,
            // after every image has been tried.
            imagesData.postValue(updatedImages)
        }
    }

    // Maps the content width to a (columns, rows) span
    fun calculateSpans(width: Double?): Pair<Int, Int> {
        // Widths other than 3, 6, 8 and 12, including null, get the 1 x 3 span.
        val spans = when (width) {
            3.0 -> 1 to 3
            6.0 -> 2 to 3
            8.0 -> 2 to 4
            12.0 -> 3 to 4
            else -> 1 to 3
        }
        columns = spans.first
        rows = spans.second
        return spans
    }

    // Computes the tile width and the width of a full row of tiles
    fun calculateItemSize(width: Double?, screenWidth: Dp): Pair<Dp, Dp> {
        if (width == null) {
            return 115.dp to 115.dp // Default size
        }

        val columns = when (width) {
            3.0 -> 3
            6.0 -> 3
            8.0 -> 4
            12.0 -> 4
            else -> 3
        }

        val horizontalPadding = 12.dp
        val spacing = 12.dp

        val totalHorizontalPadding = horizontalPadding * 2
        val totalSpacing = spacing * (columns - 1)
        // With screenWidth 360dp and 3 columns: 360 - 24 - 24 = 312dp, so each tile is 104dp wide.
        val availableWidth = screenWidth - totalHorizontalPadding - totalSpacing
        val tileWidth = availableWidth / columns
        // All tiles of a row plus the gaps between them
        val rowWidth = columns * tileWidth + totalSpacing

        itemWidth = tileWidth
        // itemHeight holds the row width, not a tile height; a full row spans screenWidth minus
        // both paddings, 336dp for a 360dp screen.
        itemHeight = rowWidth
        return tileWidth to rowWidth
    }

    //<editor-fold desc="Category Opening Logic">
    fun openCategory(context: Context, categoryId: String) {
        val mainStoreId: String = Application.getAppComponent().storeManager.currentMainStoreId
        val storeId = if (Application.getAppComponent().storeManager.hasMainStore()
        ) {
            // An empty or absent order store id falls back to the main store.
            if (Application.getAppComponent().orderModel?.order?.store?.id.isNullOrEmpty()) {
                mainStoreId
            } else {
                Application.getAppComponent().orderModel?.order?.store?.id
            }
        } else {
            // Without a main store, the selected store from preferences is used, which may be
            // null.
            StorePreferences(Application.getInstance()).selectedStore?.id
        }

        ActivityNavigator.openStoreCategory(context, storeId, categoryId)
    }
    //</editor-fold>

    //<editor-fold desc="Handling Received Data">
    fun onHomeScreenListLoaded(dto: HomeScreenListDto?) {
        // Only category containers are parsed, anything else clears the data
        if (dto != null && dto.containerType == ContainerType.TYPE_CATEGORIES.containerId) {
            // The content is serialized back to JSON and read again as ContentCategoriesDto,
            // giving it the category shape.
            val content = Gson().toJson(dto.content)
            val parsed = JsonUtils.fromJson(content, ContentCategoriesDto::class.java)
            categoriesData.postValue(parsed)
            // A null parse result throws here, after null has already been posted to
            // categoriesData.
            parseImagesForContentCategories(parsed!!)
        } else {
            categoriesData.postValue(null)
        }
    }
    //</editor-fold>

    /** The categories block, as the home screen's category grid observes it. */
    fun getContentCategories(): LiveData<ContentCategoriesDto?> = allCategories

    /** The loaded tile images by image id, as the home screen's category grid observes them. */
    fun getItemImages(): LiveData<Map<String, ImageBitmap>> = images

    /** calculateItemSize for the grid (the screen width as its raw dp value): the tile size and the page width. */
    fun calculateItemSizes(width: Double?, screenWidth: Float): Pair<Dp, Dp> = calculateItemSize(width, Dp(screenWidth))

    /** calculateSpans for the grid: its rows and columns. */
    fun calculateGridSize(width: Double?): Pair<Int, Int> = calculateSpans(width)

    /** A tile's tap: opens its category in the store (openCategory). */
    fun onItemClick(context: Context, categoryId: String) = openCategory(context, categoryId)
}
