/*
 * Turns a popular-items container into one Compose ImageBitmap and posts it to the view model's
 * popular-item LiveData. It re-reads the content as a typed DTO, fetches the image by its id and
 * converts the Android bitmap. Containers of other types are skipped.
 */
package com.mirotra.customer.core.homescreen.models

import android.util.Log
import androidx.compose.ui.graphics.asImageBitmap
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.homescreen.network.dto.ContentPopularItemsDto
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import containers.ContainerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the popular items image and publishes it on the main dispatcher.
internal class PopularItemImageLoader(
    private val dto: HomeScreenListDto?,
    private val viewModel: HomeScreenBlocksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (dto == null) return
        if (dto.containerType == ContainerType.TYPE_POPULAR_ITEMS.containerId) {
            // The content is serialized and parsed again as ContentPopularItemsDto so its imageId
            // can be read as a typed field.
            val contentDto = JsonUtils.fromJson(JsonUtils.toJson(dto.content), ContentPopularItemsDto::class.java)
            if (contentDto?.imageId != null) {
                try {
                    val imageId = contentDto.imageId
                    val bitmap = ImageLoader.requestImage(imageId, 68, true).get()

                    withContext(Dispatchers.Main) {
                        viewModel.popularItemImageLiveData().postValue(bitmap.asImageBitmap())
                    }
                } catch (e: Exception) {
                    // A failure is only logged, and the LiveData keeps whatever image it held
                    // before.
                    Log.e("MainStore", "Error loading image: ${e.message}", e)
                }
            } else {
                // With no image id, null is posted, which clears any earlier image for observers.
                viewModel.popularItemImageLiveData().postValue(null)
            }
        }
    }
}
