/*
 * For each order item whose image has a non-empty id, requests that image into a fresh cache map,
 * then builds the order detail rows.
 */
package com.mirotra.customer.core.history.ViewModel

import androidx.compose.ui.graphics.ImageBitmap
import com.mirotra.customer.core.order.vo.HistoryOrderVo
import kotlinx.coroutines.CoroutineScope

// store the images vector in memory
class OrderItemImagesCoroutine(
		private val orderVo: HistoryOrderVo,
		private val viewModel: OrderDetailViewModel,
		) {
	suspend operator fun invoke(coroutineScope: CoroutineScope) {
		// A new map for each run, shared by every loadImage call in it.
		val updatedCache = LinkedHashMap<String, ImageBitmap>()
		for (item in orderVo.orderItems) {
			item.image?.let { image ->
				if (image.imageId.isNotEmpty()) {
					viewModel.loadImage(image.imageId, updatedCache)
				}
			}
		}
		// Runs after the loop and publishes the built rows in orderInfo.
		viewModel.orderInfo.value = viewModel.buildOrderDetailItems(orderVo)
	}
}
