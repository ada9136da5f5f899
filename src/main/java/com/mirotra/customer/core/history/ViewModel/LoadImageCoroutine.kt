/*
 * Fetches one image by url, converts it to an ImageBitmap, stores it in the given cache map under
 * that url, and republishes the map through viewModel.imageCache.
 */
package com.mirotra.customer.core.history.ViewModel

import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.mirotra.customer.core.common.helpers.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Load image and publish it on the main thread
class LoadImageCoroutine(
		private val url: String,
		private val imageCache: MutableMap<String, ImageBitmap>,
		private val viewModel: OrderDetailViewModel
	) {
		suspend operator fun invoke(coroutineScope: CoroutineScope) {
			try {
				// blockingGet holds the calling thread until the load finishes or throws.
				val bitmap = ImageLoader.loadCroppedImageStrict(url, 64, true).blockingGet()
				// The cache write and the publish happen together on the main dispatcher.
				withContext(Dispatchers.Main) {
					val updatedImage = bitmap.asImageBitmap()
					imageCache[url] = updatedImage
					// Publishes the same map instance that was passed in.
					viewModel.imageCache.value = imageCache
				}
			} catch (e: Exception) {
				// Log or handle errors
				Log.e("OrderDetailViewModel", "Error loading image for product ID: $url", e)
			}
		}
}
