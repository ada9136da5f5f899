/*
 * Turns a new-item container into one Compose ImageBitmap and posts it to the view model's
 * new-item LiveData. It re-reads the content as a typed DTO, fetches the image by its id and
 * converts the Android bitmap. Only dto itself is null-checked before its content is serialized.
 */
package com.mirotra.customer.core.homescreen.models

import android.util.Log
import androidx.compose.ui.graphics.asImageBitmap
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.homescreen.network.dto.ContentNewItemDto
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import containers.ContainerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the new item image and publishes it on the main dispatcher.
internal class NewItemImageLoader(
    private val dto: HomeScreenListDto?,
    private val viewModel: HomeScreenBlocksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (dto == null) return
        if (dto.containerType == ContainerType.TYPE_NEW_ITEM.containerId) {
            // The content goes through a JSON round trip so the loosely typed content can be read
            // as ContentNewItemDto.
            val contentDto = JsonUtils.fromJson(JsonUtils.toJson(dto.content), ContentNewItemDto::class.java)
            if (contentDto?.imageId != null) {
                try {
                    val imageId = contentDto.imageId
                    val bitmap = ImageLoader.requestImage(imageId, 68, true).get()

                    withContext(Dispatchers.Main) {
                        viewModel.newItemImageLiveData().postValue(bitmap.asImageBitmap())
                    }
                } catch (e: Exception) {
                    // A failure is only logged, and the LiveData keeps whatever image it held
                    // before.
                    Log.e("MainStore", "Error loading image: ${e.message}", e)
                }
            } else {
                // With no image id, null is posted, which clears any earlier image for observers.
                viewModel.newItemImageLiveData().postValue(null)
            }
        }
    }
}
