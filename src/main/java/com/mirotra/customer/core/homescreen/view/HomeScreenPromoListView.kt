/*
 * Shows the home screen's promotions as a horizontal carousel that looks endless and advances on
 * its own. HomeScreenPromoListView observes the view model's promo list and image map. It lays out
 * Int.MAX_VALUE row slots that map back onto the list by index modulo its size, and it starts near
 * the middle of that range. A timer effect hands a step to PromoAutoScrollStep every three
 * seconds, and a second effect turns that timer off during any scroll and back on afterwards
 * through shared MutableState flags. Each slot renders HomeScreenPromoItemView, which opens the
 * promo when tapped.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.helpers.decorated
import com.mirotra.customer.core.homescreen.models.HomeInfoModel
import com.mirotra.customer.core.homescreen.network.dto.ContentPromoCampDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reading the value during composition makes the caller recompose whenever the observed list
 * changes.
 */
private fun getPromoItems(promoItemsState: State<List<ContentPromoCampDto>>): List<ContentPromoCampDto> {
    return promoItemsState.value
}

/**
 * The map is keyed by promo itemId, and its values may be null, so a lookup can give null for a
 * missing key or a missing bitmap.
 */
private fun getPromoImages(promoImagesState: State<Map<String, ImageBitmap?>>): Map<String, ImageBitmap?> {
    return promoImagesState.value
}

/**
 * These accessors let the scroll-watching effect and the auto-scroll loop share two flags held in
 * remembered MutableState, so the flags survive recomposition.
 */
private fun readUserDragging(userDragging: MutableState<Boolean>): Boolean {
    return userDragging.value
}

private fun setUserDragging(userDragging: MutableState<Boolean>, value: Boolean) {
    userDragging.value = value
}

private fun getAutoScrollEnabled(autoScrollEnabled: MutableState<Boolean>): Boolean {
    return autoScrollEnabled.value
}

private fun setAutoScrollEnabled(autoScrollEnabled: MutableState<Boolean>, value: Boolean) {
    autoScrollEnabled.value = value
}


/**
 * Renders one promo card of the given width and a fixed 192dp height, and tapping the card opens
 * the promo screen with the promo's itemId and name.
 */
@Composable
fun HomeScreenPromoItemView(
    promo: ContentPromoCampDto,
    imageBitmap: ImageBitmap?,
    width: Dp,
) {
    val replacementImage = painterResource(R.drawable.cashback)

    val context = LocalContext.current

    // The 12dp side padding comes before width, so each card takes width + 24dp across, and
    // PromoAutoScrollStep's scroll distance is built on that footprint.
    val cardModifier = Modifier
        .padding(start = 12.dp, end = 12.dp)
        .decorated()
        .width(width)
        .height(192.dp)

    Box(
        modifier = cardModifier
    ) {
        Surface(
            modifier = Modifier
                .decorated()
                .clickable(
                    onClick = {
                        ActivityNavigator.openPromo(context, promo.itemId, promo.name)
                    },
                )
                .width(width)
                .height(192.dp),
            elevation = 0.dp
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // A promo with no bitmap in the map shows the bundled cashback drawable instead,
                // cropped the same way.
                if (imageBitmap != null) {
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = promo.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = replacementImage,
                        contentDescription = "Placeholder",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                // Translucent title bar at the bottom of the card
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .alpha(0.82f)
                        .background(
                            colorResource(id = R.color.black),
                            RoundedCornerShape(bottomEnd = 17.dp, bottomStart = 17.dp)
                        )
                        .align(Alignment.BottomCenter)
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = promo.name,
                        style = TextStyle(
                            color = colorResource(id = R.color.white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                    )
                }
            }
        }
    }
}


@Composable
fun HomeScreenPromoListView(viewModel: HomeInfoModel) {
    // Until the LiveData has a value, these initial values keep the row hidden and the timer idle.
    val promoItemsState = viewModel.promoItems.observeAsState(emptyList())
    val promoImagesState = viewModel.promoImages.observeAsState(emptyMap())

    // The list starts at index 0 and is moved once to initialIndex by the effect at the end. With
    // 4 promos, Int.MAX_VALUE / 2 = 1073741823 and 1073741823 % 4 = 3, so the start is 1073741820.
    // That is a multiple of 4, so it maps to the first promo and leaves about a billion slots on
    // each side.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val spacing = 12.dp
    // horizontalInset equals the card's left plus right padding, so itemWidth + horizontalInset is
    // exactly the screen width: each card fills one screen, with 12dp between cards.
    val horizontalInset = 12.dp + spacing
    val itemWidth = screenWidth - horizontalInset

    val density = LocalDensity.current

    // userDragging records that a scroll switched auto-scrolling off, so the end of a scroll
    // re-enables it only in that case.
    val userDragging = remember { mutableStateOf(false) }
    val autoScrollEnabled = remember { mutableStateOf(true) }

    // Start in the middle of the virtually endless row, aligned to the first promo
    val initialIndex = if (getPromoItems(promoItemsState).isNotEmpty())
        (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % getPromoItems(promoItemsState).size)
    else 0

    // The effect is keyed on the enabled flag and the list size, so flipping the flag or getting a
    // different number of promos cancels the running loop and starts a new one that checks both
    // conditions again.
    LaunchedEffect(autoScrollEnabled.value, getPromoItems(promoItemsState).size) {
        if (!getAutoScrollEnabled(autoScrollEnabled) || getPromoItems(promoItemsState).isEmpty()) {
            return@LaunchedEffect
        }
        while (true) {
            delay(3000)
            // Each step runs in the composable's scope rather than in this effect, so a step
            // already under way keeps animating even after a key change cancels the loop.
            coroutineScope.launch {
                PromoAutoScrollStep(
                    listState,
                    density,
                    promoItemsState,
                    itemWidth,
                    horizontalInset,
                    spacing
                )
            }
        }
    }

    // Pause auto-scrolling while the user scrolls and resume it afterwards
    LaunchedEffect(listState.isScrollInProgress) {
        // isScrollInProgress is also true while animateScrollBy runs, so each auto-scroll step
        // passes through here too. That switches the flag off and back on, which restarts the
        // three-second loop above.
        if (listState.isScrollInProgress) {
            setUserDragging(userDragging, true)
            setAutoScrollEnabled(autoScrollEnabled, false)
        } else if (readUserDragging(userDragging)) {
            setUserDragging(userDragging, false)
            setAutoScrollEnabled(autoScrollEnabled, true)
        }
    }

    // Nothing is composed while the list is empty, which also keeps the modulo below from dividing
    // by zero.
    if (getPromoItems(promoItemsState).isNotEmpty()) {
        // Snap fling lets a released drag settle on an item boundary instead of stopping between
        // cards.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(192.dp),
            contentPadding = PaddingValues(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(
                listState
            )
        ) {
            // Int.MAX_VALUE slots make the row effectively endless, and index % size maps each
            // slot back onto the list. For example, slot 1073741822 with 4 promos shows promo 2.
            items(Int.MAX_VALUE) { index ->
                val promo = getPromoItems(promoItemsState)[index % getPromoItems(promoItemsState).size]
                val imageBitmap = getPromoImages(promoImagesState)[promo.itemId]

                HomeScreenPromoItemView(
                    promo = promo,
                    imageBitmap = imageBitmap,
                    width = itemWidth
                )
            }
        }
        // Keyed on Unit, this jump runs once each time the row enters composition, not on every
        // recomposition, so later changes to the list size do not re-centre the row.
        LaunchedEffect(Unit) {
            listState.scrollToItem(initialIndex)
        }
    }
}
