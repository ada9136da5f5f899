/*
 * Turns a home-screen container into personal promo objects and publishes them through promos,
 * then loads their images in the background and publishes the list again with the bitmaps
 * attached. parsePromos is the entry point: it checks the container type, turns the content into
 * ContentPersonalPromoDto items, maps each with PersonalPromoVo.fromDto, and hands the result to
 * loadPromoImages. A successful call therefore sets promos twice, first as parsed and then with
 * loaded images. Because LiveData.value must be set on the main thread, parsePromos must be called
 * there.
 */
package com.mirotra.customer.core.homescreen.models

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.homescreen.network.dto.ContentPersonalPromoDto
import com.mirotra.customer.core.homescreen.network.dto.HomeScreenListDto
import containers.ContainerType
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import homescreen.promo.PersonalPromoVo

/**
 * ViewModel для управления персональными промоакциями.
 */
class PersonalPromoViewModel : androidx.lifecycle.ViewModel() {

    /**
     * Written only inside this class; readers observe it through promos.
     */
    private val promosLiveData = MutableLiveData<List<PersonalPromoVo>>()
    val promos: LiveData<List<PersonalPromoVo>> = promosLiveData

    private val imagesLiveData = MutableLiveData<List<ImageBitmap>>()
    val images: LiveData<List<ImageBitmap>> get() = imagesLiveData

    private val widthLiveData = MutableLiveData<Dp>()
    val width: LiveData<Dp> get() = widthLiveData

    private val sizeLiveData = MutableLiveData<Dp>()
    val size: LiveData<Dp> get() = sizeLiveData

    /**
     * Загружает изображение из URL и преобразует в ImageBitmap.
     * @param imageUrl URL изображения
     * @return ImageBitmap или null при ошибке
     */
    private fun loadBitmap(imageUrl: String): ImageBitmap? {
        return try {
            val imageLoad = ImageLoader.load(imageUrl, 48, true)

            // If the loader yields no bitmap, the !! throws, and the catch below turns that into a
            // null result.
            val bitmap: Bitmap = imageLoad.bitmap!!
            bitmap.asImageBitmap() // Преобразуем в ImageBitmap для Compose
        } catch (e: Exception) {
            Log.e("PromoViewModel", "Ошибка загрузки изображения: ${e.message}", e)
            null
        }
    }

    /**
     * Загружает изображения промоакций в фоне и затем публикует обновлённый список в главном потоке.
     */
    private fun loadPromoImages(defPromos: List<PersonalPromoVo>) {
        // Dispatchers.Default keeps the image loading off the main thread, and viewModelScope
        // drops the job if the ViewModel is cleared before it ends.
        viewModelScope.launch(Dispatchers.Default) {
            // Images load one after another, up to five per promo. A null id passes null to copy,
            // so that bitmap ends up null rather than keeping its earlier value.
            defPromos.map { promo ->
                promo.copy(
                    imageBitmap = promo.imageId?.let { loadBitmap(it) },
                    mainImageBitmap = promo.mainImageId?.let { loadBitmap(it) },
                    purchasedItemsImageBitmap = promo.purchasedItemsImageId?.let { loadBitmap(it) },
                    notPurchasedItemsImageBitmap = promo.notPurchasedItemsImageId?.let { loadBitmap(it) },
                    giftItemImageBitmap = promo.giftItemImageId?.let { loadBitmap(it) }
                )
            }.let { promos ->
                withContext(Dispatchers.Main) {
                    // Going back to Dispatchers.Main is required because LiveData.value may only
                    // be set on the main thread.
                    promosLiveData.value = promos
                }
            }
        }
    }

    /**
     * Разбирает содержимое контейнера персональных промоакций и обновляет LiveData.
     */
    fun parsePromos(homeScreenDto: HomeScreenListDto?) {
        if (homeScreenDto != null) {
            // Only a container whose type equals TYPE_PERSONAL_PROMO.containerId is parsed. Any
            // other type falls through to the empty list at the end.
            if (homeScreenDto.containerType != null
                && (homeScreenDto.containerType
                    == ContainerType.TYPE_PERSONAL_PROMO.containerId)
            ) {
                try {
                    // The untyped content is serialised to JSON and read back, which turns it into
                    // a typed list of promo DTOs.
                    val json = JsonUtils.toJson(homeScreenDto.content)
                    // The TypeToken keeps the List element type that erasure would otherwise lose,
                    // so Gson builds ContentPersonalPromoDto objects.
                    val type: Type = object : TypeToken<List<ContentPersonalPromoDto>>() {}.type
                    val dtos = JsonUtils.fromJson<List<ContentPersonalPromoDto>>(json, type)
                    val promos = dtos.map(PersonalPromoVo::fromDto)

                    // Published before the images load, so observers see the promos at once and
                    // get a second update later.
                    promosLiveData.value = (promos)

                    loadPromoImages(promos)
                    return
                } catch (e: Exception) {
                    // Any parse or mapping failure leaves an empty list, so stale promos from an
                    // earlier call are not kept.
                    Log.e("PromoViewModel", "Ошибка парсинга JSON: ${e.message}", e)
                    promosLiveData.value = (emptyList())
                    return
                }
            }
        }
        // A null DTO or a different container type also clears the list.
        promosLiveData.value = (emptyList())
    }

    /**
     * Обновляет ширину промоакций.
     */
    fun updateItemWidth(promos: List<PersonalPromoVo>) {
        sizeLiveData.value = (104.dp)
    }
}

/**
 * A copy of the promo with its loaded images (PersonalPromoVo is a Java class, so its copy takes no named
 * arguments): every other field stays as it is.
 */
fun PersonalPromoVo.copy(
    imageBitmap: ImageBitmap? = this.imageBitmap,
    mainImageBitmap: ImageBitmap? = this.mainImageBitmap,
    purchasedItemsImageBitmap: ImageBitmap? = this.purchasedItemsImageBitmap,
    notPurchasedItemsImageBitmap: ImageBitmap? = this.notPurchasedItemsImageBitmap,
    giftItemImageBitmap: ImageBitmap? = this.giftItemImageBitmap
): PersonalPromoVo = copy(
    couponId, name, description, imageId, imageBitmap, qtyPromo, boughQtyPromo, qty, boughQty,
    relevantSetCategories, relevantSetItemsWithCommonQuantity, electronicCouponId, cumulativePromoType,
    triggerType, progressionScale, mainImageId, mainImageBitmap, purchasedItemsImageId, purchasedItemsImageBitmap,
    notPurchasedItemsImageId, notPurchasedItemsImageBitmap, giftItemImageId, giftItemImageBitmap
)
