/*
 * Renders the home screen's horizontally scrolling strip of personal promo cards from the list
 * that a PersonalPromoViewModel publishes as LiveData. HomeScreenPersonalPromoView observes that
 * list, passes each new list to the view model's updateItemWidth, and lays out one card per promo
 * at the full screen width. PersonalPromoItemView reads the view model's width value as the card
 * height and picks one of three layouts by promo type. Each layout opens the promo through
 * ActivityNavigator when tapped. The two stamp layouts turn the bought and required quantities
 * into filled and empty cells, which IconItem-style cells draw in a grid.
 */
package com.mirotra.customer.core.homescreen.view

import android.app.Activity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.helpers.customShadow
import com.mirotra.customer.core.homescreen.models.PersonalPromoViewModel
import com.mirotra.customer.core.homescreen.network.dto.CumulativePromoType
import homescreen.promo.PersonalPromoVo
import kotlin.math.min

@Composable
fun HomeScreenPersonalPromoView(viewModel: PersonalPromoViewModel) {
    // Starts as an empty list until the LiveData emits, so the first composition draws nothing and
    // the effect below still runs once with that empty list.
    val promos: State<List<PersonalPromoVo>> = viewModel.promos.observeAsState(listOf())
    // the maximum item width
    val screenWidth: Float = with(LocalConfiguration.current) { screenWidthDp.toFloat() }
    // Used only as the gap between cards, while each card adds its own 12.dp of horizontal padding
    // inside its Box.
    val itemSpacing = 12.dp
    // Keyed on the list value, so updateItemWidth runs again only when a different list is
    // observed. It runs even when the list is empty, because it sits outside the isNotEmpty check.
    // The height that PersonalPromoItemView reads comes back through viewModel.width.
    LaunchedEffect(promos.value) {
        viewModel.updateItemWidth(promos.value)
    }
    // With no promos the row is not composed at all, so the section takes no space instead of
    // showing an empty strip.
    if (promos.value.isNotEmpty()) {
        val listState = rememberLazyListState()
        // Snapping on the same list state makes a fling settle on an item boundary, so one
        // full-width card comes to rest in view.
        val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            flingBehavior = flingBehavior
        ) {
            // Every item gets the whole screen width in dp, taken from the Float computed above,
            // so on a 360dp screen each card box is 360.dp wide.
            items(promos.value) { promo ->
                PersonalPromoItemView(
                    viewModel,
                    promo,
                    null,
                    screenWidth.dp
                )
            }
        }
    }
}

/**
 * Draws one 24dp stamp cell: the given bitmap when there is one, otherwise the drawable iconId
 * tinted by fill state.
 */
@Composable
fun IconItem(image: ImageBitmap?, iconId: Int, filled: Boolean) {
    // The tint only affects the fallback icon below, since an Image bitmap is drawn with its own
    // colors.
    val color = if (filled) {
        colorResource(id = R.color.promo_item_stamps_color)
    } else {
        colorResource(id = R.color.white)
    }
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(colorResource(id = R.color.promo_view_bg))
    ) {
        // Crossfade animates between the old and new cell content when the bitmap changes, for
        // example from null to a loaded image.
        Crossfade(targetState = image, label = "") { bitmap ->
            if (bitmap != null) {
                // Crop fills the 24dp square fully and trims whatever overflows the image's aspect
                // ratio.
                Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Reached when no bitmap is available, so the cell always shows something.
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = color
                )
            }
        }
    }
}

@Composable
fun PersonalPromoItemView(viewModel: PersonalPromoViewModel, promo: PersonalPromoVo, image: ImageBitmap?, size: Dp) {

    // The height defaults to 90.dp until viewModel.width emits. The same observed value is shared
    // by every card in the row.
    val itemHeight: State<Dp> = viewModel.width.observeAsState(90.dp)
    // Chooses the layout from the promo's type. Any type other than the three listed falls into
    // the empty else branch and draws nothing, not even a blank box.
    when (promo.getType()) {
        CumulativePromoType.WITH_ITEMS_ICONS -> PersonalPromoWithItemsIconsView(promo, size, itemHeight.value)
        // The stamp layout without an item grid, which may show a progress bar instead; see
        // PersonalPromoWithoutItemsIconsView.
        CumulativePromoType.WITHOUT_ITEMS_ICONS -> PersonalPromoWithoutItemsIconsView(
            promo,
            size,
            itemHeight.value,
        )

        // Text and optional image layout, with no stamp cells.
        CumulativePromoType.TEXT_WITH_IMAGE -> PersonalPromoTextWithImageView(promo, size, itemHeight.value)
        else -> {}
    }
}

/**
 * Card showing the promo image beside its name and an "X of Y" progress line.
 */
@Composable
fun PersonalPromoTextWithImageView(
    promo: PersonalPromoVo,
    size: Dp,
    height: Dp,
) {
    // The navigator call below needs an Activity, so the composition's context is cast to one.
    val activity = LocalContext.current as Activity
    Box(
        Modifier
            .width(size)
            .height(height)
    ) {
        // The click handler opens the promo by coupon id and name. Padding is applied before the
        // size, so the 12dp on each side sits outside the card surface within the Box.
        Card(
            Modifier
                .padding(start = 12.dp, end = 12.dp)
                .customShadow()
                .clickable(
                    onClick = {
                        ActivityNavigator.openPromo(
                            activity,
                            promo.getCouponId(),
                            promo.getName()
                        )
                    }
                )
                .width(size)
                .height(height),
            backgroundColor = colorResource(id = R.color.promo_view_bg),
            elevation = 0.dp
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(start = 18.dp, top = 18.dp, bottom = 18.dp)
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When the bitmap is null nothing is drawn, and the name column starts right
                    // after the 18dp spacer.
                    Crossfade(targetState = promo.getImageBitmap(), label = "ImageTransition") { image ->
                        if (image != null) {
                            Image(bitmap = image, contentDescription = null)
                        }
                    }
                    Spacer(Modifier.width(18.dp))
                    Column(
                        Modifier
                            .weight(1f)
                            .padding(end = 18.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = promo.getName(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = colorResource(id = R.color.promo_text_color),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500)
                            )
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        // Both quantities are Doubles truncated with toInt before formatting, so
                        // 2.7 bought of 5.0 shows as 2 of 5.
                        Text(
                            text = String.format(
                                stringResource(R.string.strXofY),
                                promo.getBoughQty().toInt(),
                                promo.getQtyPromo().toInt()
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = colorResource(id = R.color.promo_text_color),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 20.sp
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Card with the promo name over a 12-column grid of bought, remaining and gift cells.
 */
@Composable
fun PersonalPromoWithItemsIconsView(
    promo: PersonalPromoVo,
    size: Dp,
    height: Dp
) {
    val activity = LocalContext.current as Activity
    val iconSize = 24.dp
    val spacing = 8.dp

    // Truncated bought count; notBought is the required count minus it and goes negative when more
    // was bought than required.
    val stamps = promo.getBoughQty().toInt()
    val notBought = promo.getQtyPromo().toInt() - stamps
    if (promo.getQtyPromo() > 0.0 && promo.getBoughQty() > 0.0) {
        promo.getQtyPromo().compareTo(promo.getBoughQty())
    }
    // bought items first, then the remaining ones, at most 12 in total
    val items = mutableListOf<Pair<Boolean, ImageBitmap?>>()
    // Caps the filled cells at 12. With 14 bought, 12 filled cells are added.
    for (i in 0 until min(stamps, 12)) {
        items.add(Pair(true, promo.getPurchasedItemsImageBitmap()))
    }
    // The bound is the smaller of the remaining count and the space left under 12. When stamps is
    // 12 or more, or notBought is not positive, the range is empty and no empty cells are added.
    // Example: 10 required, 3 bought gives 3 filled plus 7 empty.
    for (i in 0 until min(notBought, 12 - stamps)) {
        items.add(Pair(false, promo.getNotPurchasedItemsImageBitmap()))
    }
    val giftItem = promo.getGiftItemImageBitmap()
    // The gift cell is appended after the cap, so the list can reach 13 cells. Example: 15
    // required, 14 bought gives 12 filled, 0 empty and 1 gift.
    if (giftItem != null) {
        items.add(Pair(true, giftItem))
    }
    // Splits the cells into rows of at most 12 to match the grid's column count. The 13-cell case
    // above becomes pages of 12 and 1.
    val pages: List<List<Pair<Boolean, ImageBitmap?>>> = items.chunked(12)
    val pagePromo = (pages.size + 11) / 12

    Box(
        Modifier
            .width(size)
            .height(height)
    ) {
        Card(
            Modifier
                .padding(start = 12.dp, end = 12.dp)
                .customShadow()
                .clickable(
                    onClick = {
                        ActivityNavigator.openPromo(
                            activity,
                            promo.getCouponId(),
                            promo.getName()
                        )
                    }
                )
                .width(size)
                .height(height),
            backgroundColor = colorResource(id = R.color.promo_view_bg),
            elevation = 0.dp
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp, top = 18.dp, end = 12.dp, bottom = 18.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Kept equal to the 12-cell page size, so each page fills exactly one grid row.
                val columns = 12
                Text(
                    text = promo.getName(),
                    color = colorResource(id = R.color.promo_text_color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The grid's cells come from the content lambda that PromoWithItemsGrid builds
                // from pagePromo, the column count, the pages and the icon size.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(spacing),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    content = PromoWithItemsGrid(pagePromo, columns, pages, iconSize)
                )
            }
        }
    }
}

/**
 * Card with optional image and name, followed by either a progress bar or a 13-column grid of
 * bought and remaining cells, with no gift cell.
 */
@Composable
fun PersonalPromoWithoutItemsIconsView(
    promo: PersonalPromoVo,
    size: Dp,
    height: Dp
) {
    val activity = LocalContext.current as Activity
    val iconSize = 24.dp
    val spacing = 8.dp
    // Same truncated counts as the items layout. A negative notBought again yields no empty cells.
    val stamps = promo.getBoughQty().toInt()
    val notBought = promo.getQtyPromo().toInt() - stamps
    if (promo.getQtyPromo() > 0.0 && promo.getBoughQty() > 0.0) {
        promo.getQtyPromo().compareTo(promo.getBoughQty())
    }
    // bought items first, then the remaining ones, at most 12 in total
    val items = mutableListOf<Pair<Boolean, ImageBitmap?>>()
    for (i in 0 until min(stamps, 12)) {
        items.add(Pair(true, promo.getPurchasedItemsImageBitmap()))
    }
    for (i in 0 until min(notBought, 12 - stamps)) {
        items.add(Pair(false, promo.getNotPurchasedItemsImageBitmap()))
    }
    // Integer ceiling of the cell count over 13. For example, 12 cells give (12 + 12) / 13 = 1,
    // and 0 cells give 0.
    val pagePromo = (items.size + 12) / 13

    Box(
        Modifier
            .width(size)
            .height(height)
    ) {
        // A Surface is used here with the same padding, shadow, click handling and size as the
        // other layouts.
        Surface(
            Modifier
                .padding(start = 12.dp, end = 12.dp)
                .customShadow()
                .clickable(
                    onClick = {
                        ActivityNavigator.openPromo(
                            activity,
                            promo.getCouponId(),
                            promo.getName()
                        )
                    }
                )
                .width(size)
                .height(height),
            color = colorResource(id = R.color.promo_view_bg),
            elevation = 0.dp
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(start = 18.dp, top = 18.dp, end = 18.dp, bottom = 18.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One more column than the 12-cell cap, so every cell fits on a single row.
                val columns = 13
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image and its 12dp spacer appear only when a bitmap exists. The name row
                    // and the grid then switch from centered to start-aligned.
                    if (promo.getImageBitmap() != null) {
                        Image(
                            bitmap = promo.getImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(68.dp)
                                .clip(RoundedCornerShape(10.dp)),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(Modifier.width(12.dp))
                    }
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // With no image the name is centered across the full width, matching the
                        // centered grid below.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = if (promo.getImageBitmap() == null) Arrangement.Center else Arrangement.Start
                        ) {
                            Text(
                                text = promo.getName(),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = colorResource(id = R.color.promo_text_color),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500)
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        // The promo decides between a progress bar and the cell grid. Only one of
                        // them is shown.
                        if (promo.isProgressBarVisible()) {
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The fraction of bought over required quantity, as Doubles. For
                                // example, 3 of 10 gives 0.3.
                                LinearProgressIndicator(
                                    progress = (promo.getBoughQty() / promo.getQtyPromo()).toFloat(),
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(16.dp)
                                        .clip(RoundedCornerShape(6.dp)),
                                    color = colorResource(id = R.color.promo_item_stamps_color),
                                    backgroundColor = colorResource(id = R.color.white)
                                )
                                Spacer(Modifier.width(6.dp))
                                // The counts are truncated here the same way as in the other
                                // layouts.
                                Text(
                                    text = "${promo.getBoughQty().toInt()}/${promo.getQtyPromo().toInt()}",
                                    style = TextStyle(
                                        color = colorResource(id = R.color.promo_text_color),
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Thin,
                                        lineHeight = 16.sp
                                    )
                                )
                            }
                        } else {
                            // the icons sit left of an image, centered without one
                            val gridAlignment = if (promo.getImageBitmap() != null) {
                                Alignment.Start
                            } else {
                                Alignment.CenterHorizontally
                            }
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentWidth(gridAlignment)
                            ) {
                                // Caps the grid at (24 + 8) × 13 = 416dp, so wrapContentWidth can
                                // place a narrower grid by gridAlignment. Its cells come from
                                // PromoWithoutItemsGrid given the page count, alignment, columns,
                                // cell list and icon size.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(columns),
                                    modifier = Modifier.widthIn(max = (iconSize + spacing) * columns),
                                    verticalArrangement = Arrangement.spacedBy(spacing),
                                    horizontalArrangement = Arrangement.spacedBy(spacing, gridAlignment),
                                    content = PromoWithoutItemsGrid(pagePromo, gridAlignment, columns, items, iconSize)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** IconItem as the decompiled grid cells call it: with their composer and changed flags. */
@JvmName("IconItemFromCell")
fun IconItem(image: ImageBitmap?, iconId: Int, filled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Wraps the composable IconItem in a lambda so it can be called with an explicitly supplied
    // composer.
    val content: @Composable () -> Unit = { IconItem(image, iconId, filled) }
    // The composable lambda is cast to a two-argument function taking the composer and the changed
    // flags, and it is invoked with the values passed to this overload.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed)
}
