/*
 * Draws a bottom bar in which a sliding panel of navigation items sits on top of a cart price
 * strip, with all of its state read from `MainViewModel` LiveData. It observes the nav items, the
 * selected id, the total price and the drawer-open flag. Horizontal drags and the arrow button are
 * passed the coroutine scope, the view model and the visibility `State` objects. When `drawerOpen`
 * changes, the panel's offset animates, which uncovers or hides the price strip behind it.
 */
package com.mirotra.customer.core.common.views

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.mirotra.customer.R
import com.mirotra.customer.core.common.models.NavDrawerItem as NavigationItem
import com.mirotra.customer.core.common.viewModels.MainViewModel as BottomNavigationViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Stacks two layers in one `BoxWithConstraints`: the sliding item panel at zIndex 1 and the price
 * strip at zIndex 0, both sized from the same available width.
 */
@SuppressLint("UnusedBoxWithConstraintsScope", "InvalidColorHexValue")
@Composable
fun BottomNavigationBar(
    viewModel: BottomNavigationViewModel,
    items: List<NavigationItem>,
    onItemSelected: (Int) -> Unit
) {
    // Until `navItems` emits, the `items` argument is shown as the initial list.
    val navigationItems by viewModel.navItems.observeAsState(items)
    // The `State` object is kept alongside its value so it can be passed whole to
    // `NavItemContent`. It has no initial value, so it reads null until `selectedNavId` emits.
    val selectedIndexState = viewModel.selectedNavId.observeAsState()
    val selectedIndex by selectedIndexState
    val selectedItemPriceState = viewModel.totalPrice.observeAsState(0.0)
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Defaults to false, so the panel starts unshifted before `drawerOpen` emits.
    val isCartVisibleState = viewModel.drawerOpen.observeAsState(false)
    val isCartVisible by isCartVisibleState
    val locale = Locale.getDefault().language
    // Only the language code is tested, so any Arabic regional locale counts. The flag mirrors the
    // arrow icons and is also given to the drag handlers.
    val isArabic = locale.startsWith("ar")
    // Share of the available width the bar slides aside while the cart is shown
    val offsetOfTargetValue = 0.35f

    // Keyed on `Unit`, so `refreshState` runs once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshState()
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.cardview_dark_background))
            .pointerInput(Unit) {
                // Because the key is `Unit`, the listener built at first composition is never
                // rebuilt. It is handed `isCartVisibleState` rather than its value so that it can
                // still read the current visibility later.
                detectHorizontalDragGestures(
                    onHorizontalDrag = BottomBarDragListener(coroutineScope, isArabic, viewModel, isCartVisibleState)
                )
            }
    ) {
        // The panel slides toward the start edge by 35% of the width. For example, with a maxWidth
        // of 400dp the target is -140dp, reached over 400 ms, and it animates back to 0dp when the
        // cart is hidden.
        val width by animateDpAsState(
            targetValue = if (isCartVisible) -maxWidth * offsetOfTargetValue else 0.dp,
            animationSpec = tween(400)
        )
        // zIndex 1 keeps this panel drawn over the price strip. `clip = false` lets the shadow
        // spill past the rounded shape.
        Box(
            modifier = Modifier
                .offset(x = width)
                .shadow(elevation = 21.dp, shape = RoundedCornerShape(21.dp), clip = false)
                .zIndex(1f)
                .background(
                    color = colorResource(R.color.cardview_dark_background),
                    shape = RoundedCornerShape(topEnd = 21.dp, bottomEnd = 21.dp)
                )
                .pointerInput(Unit, DragGestureCollector(coroutineScope, isArabic, viewModel, isCartVisibleState))
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {

                // `CART` is skipped here because it is rendered in the price strip instead.
                // `index` still counts its position in the full list, `CART` included.
                navigationItems.forEachIndexed { index, item ->
                    if (item != NavigationItem.CART) {
                        // Remembering keyed on `onItemSelected` and `item` reuses the same click
                        // handler across recompositions unless either of them changes.
                        BottomNavigationItem(
                            selected = selectedIndex == item.navDrawerId,
                            onClick = remember(onItemSelected, item) { ItemSelectAction(onItemSelected, item) },
                            icon = NavItemContent(item, index, selectedIndexState),
                            modifier = Modifier
                                .height(68.dp)
                                .weight(1f)
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding()
                        .clip(RoundedCornerShape(21.dp))
                        .background(
                            color = colorResource(R.color.cardview_dark_background),
                            shape = RoundedCornerShape(21.dp)
                        )
                        .clickable(onClick = CloseCartAction(coroutineScope, viewModel))
                ) {
                    // For left-to-right layouts the arrow points forward while the cart is hidden
                    // and back while it is shown. The Arabic branch swaps both cases.
                    Icon(
                        painter = painterResource(
                            if (isArabic) {
                                if (isCartVisible) R.drawable.ic_arrow_forward_white else R.drawable
                                    .ic_arrow_back_white
                            } else {
                                if (isCartVisible) R.drawable.ic_arrow_back_white else R.drawable
                                    .ic_arrow_forward_white
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        tint = Color.White
                    )
                }
            }
        }

        // Price strip behind the bar, uncovered when the bar slides aside
        Row(modifier = Modifier
            .offset()
            .background(
                color = colorResource(R.color.cardview_dark_background),
                shape = RoundedCornerShape(topEnd = 21.dp, bottomEnd = 21.dp)
            )
            .align(Alignment.CenterEnd)
            .zIndex(0f),
            verticalAlignment = Alignment.CenterVertically) {

            // This empty weighted box fills the first half of the strip, so the cart item sits in
            // the half that the sliding panel uncovers.
            Box(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(color = colorResource(id = R.color.cardview_dark_background))
                    .padding(start = 80.dp)
            ) {
                // The `this@Row` qualifier supplies the `RowScope` receiver that
                // `BottomNavigationItem` needs, since the enclosing `Box` has none.
                this@Row.BottomNavigationItem(
                    selected = selectedIndex == NavigationItem.CART.navDrawerId,
                    onClick = remember(onItemSelected) { CartSelectAction(onItemSelected) },
                    icon = SelectedPriceContent(selectedItemPriceState),
                    modifier = Modifier.padding(bottom = 12.dp)
                )
            }
        }
    }
}
