/*
 * Turns a main-store container of the home screen into one image and posts it to the view model's
 * main-store LiveData. The class is itself a suspend function of a CoroutineScope, so a caller can
 * run it as a coroutine block, and all work happens in invoke. Containers of any other type are
 * ignored.
 */
package com.mirotra.customer.core.homescreen.models

import android.util.Log
import androidx.compose.ui.graphics.asImageBitmap
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.homescreen.network.dto.ContentMainStoreDto
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import containers.ContainerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the main store image and publishes it on the main dispatcher.
internal class MainStoreImageLoader(
    private val dto: HomeScreenListDto?,
    private val viewModel: HomeScreenBlocksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null content is rejected here before any JSON work is done.
        if (dto?.content == null) return
        if (dto.containerType == ContainerType.TYPE_MAIN_STORE.containerId) {
            // The untyped content is serialized back to JSON and parsed as the typed DTO, so
            // content holding imageId x yields a DTO whose imageId is x.
            val contentDto = JsonUtils.fromJson(JsonUtils.toJson(dto.content), ContentMainStoreDto::class.java)
            if (contentDto?.imageId != null) {
                try {
                    val imageId = contentDto.imageId

                    val bitmap = ImageLoader.requestImage(imageId, 68, true).get()

                    withContext(Dispatchers.Main) {
                        viewModel.mainStoreImageLiveData().postValue(bitmap.asImageBitmap())
                    }
                } catch (e: Exception) {
                    // A failure in fetching or posting is only logged, and the LiveData keeps its
                    // previous value.
                    Log.e("MainStore", "Error loading image: ${e.message}", e)
                }
            } else {
                // A missing image id posts null, so observers clear any earlier image.
                viewModel.mainStoreImageLiveData().postValue(null)
            }
        }
    }
}
