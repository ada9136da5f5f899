/*
 * Builds the list of titled images for a new-and-popular container and posts it to the view
 * model's list LiveData. The content is read as a JSON object whose keys are titles and whose
 * values are objects holding an imageId. Each image is loaded in turn through the view model
 * before the finished list is posted once.
 */
package com.mirotra.customer.core.homescreen.models

import android.util.Log
import com.google.gson.JsonParser
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import containers.ContainerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the title/imageId entries of the container, loads each image in turn
// and publishes the loaded (title, image) pairs on the main dispatcher.
internal class NewAndPopularImageLoader(
    private val dto: HomeScreenListDto?,
    private val viewModel: HomeScreenBlocksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (dto == null) return
        if (dto.containerType == ContainerType.TYPE_NEW_AND_POP_ITEMS.containerId) {
            try {
                val json = JsonUtils.toJson(dto.content)
                val jsonObject = JsonParser.parseString(json).asJsonObject

                // Entries keep the object's order. For example, {Shoes:{imageId:a}, Hats:{}} gives
                // only the pair (Shoes, a), because Hats has no imageId.
                val entries = jsonObject.entrySet()
                val newAndPopularList = entries
                    .mapNotNull { (title, value) ->
                        val imageId = value.asJsonObject["imageId"]?.asString ?: return@mapNotNull null
                        title to imageId
                    }
                    .mapNotNull { (title, imageId) ->
                        val image = viewModel.loadImage(imageId) ?: return@mapNotNull null
                        title to image
                    }

                withContext(Dispatchers.Main) {
                    viewModel.newAndPopularListLiveData().postValue(newAndPopularList)
                }
            } catch (e: Exception) {
                // Any exception, such as a value that is not a JSON object, drops the whole list,
                // and nothing is posted.
                Log.e("JsonParse", "Error parsing JSON: ${e.message}", e)
            }
        }
    }
}
