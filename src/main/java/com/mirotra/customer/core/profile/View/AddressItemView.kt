/*
 * Renders one saved address as a row that can be swiped left to reveal a red delete area, with a
 * location pin and an edit icon on the visible card. The swipe uses an AnchoredDraggableState with
 * a closed and an open anchor. The shared currentSwipedItem holds the id of the open row. When one
 * row opens, the effects in other rows sharing that state animate those rows closed. Deleting goes
 * through the view model, then closes the row and clears the shared id, while editing opens the
 * edit screen through ActivityNavigator.
 */
package com.mirotra.customer.core.profile.View

import android.content.Context
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.base.activities.BaseActivity
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.models.AddressModel
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Callers must pass the same currentSwipedItem to every row in a list, since it is the only link
 * between rows, and address.customerAddressId is the key each row writes into it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AddressItem(
    address: ProfileAddressDto,
    iconToUse: Painter,
    context: Context?,
    viewModel: ProfileViewModel,
    currentSwipedItem: MutableState<String?>,
    modifier: Modifier = Modifier
) {
    // This scope lives as long as the composition, so click handlers and effects can start swipe
    // animations outside composition.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Define swipe width
    val swipeThreshold = with(density) { 80.dp.toPx() } // Width to reveal icons

    // Anchored draggable state for swipe functionality
    val anchors = remember(swipeThreshold) {
        // Start at 0 is the closed position and End at minus the threshold is fully open, so at
        // density 3 the card slides 240px left to uncover the 80dp delete area.
        DraggableAnchors {
            EdgePosition.Start at 0f
            EdgePosition.End at -swipeThreshold
        }
    }

    // A release past half the anchor distance (40dp) settles on the nearer target side, and a
    // fling faster than 100dp per second settles in the fling direction.
    val state = remember {
        AnchoredDraggableState(
            initialValue = EdgePosition.Start,
            anchors = anchors,
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            snapAnimationSpec = tween(300),
            decayAnimationSpec = exponentialDecay()
        )
    }

    // Observe if any other item is being swiped
    LaunchedEffect(currentSwipedItem.value) {
        // Closes this row only when the shared id names another row or nothing, and this card is
        // still displaced from 0.
        if (currentSwipedItem.value != address.customerAddressId && state.offset != 0f) {
            coroutineScope.launch {
                state.animateTo(EdgePosition.Start)
            }
        }
    }

    // Observe swipe position changes to update currentSwipedItem
    LaunchedEffect(state.offset) {
        // Once the card passes 50dp left (-150px at density 3), the row claims the shared id. It
        // releases the id only when the offset returns exactly to 0 and the row still owns it, so
        // a row closing after another took over leaves that other row's id alone.
        snapshotFlow { state.offset }.collect { offset ->
            if (offset < -with(density) { 50.dp.toPx() }) {
                currentSwipedItem.value = address.customerAddressId
            } else if (offset == 0f && currentSwipedItem.value == address.customerAddressId) {
                currentSwipedItem.value = null
            }
        }
    }

    // Height of the main content, applied to the swipe-revealed area
    var swipeOffset by remember { mutableStateOf(0.dp) }

    // Delete icon painter
    val deleteIcon = painterResource(R.drawable.ic_delete)

    // Clipping keeps the red area within the row. It sits beneath the card at the end edge and
    // shows only where the card is offset left. Its height follows the card's measured height
    // through swipeOffset.
    Box(modifier = modifier.fillMaxWidth().clip(RectangleShape)) {
        // Background content (swipe actions)
        Box(
            modifier = Modifier
                .width(80.dp) // Fixed width for swipe-revealed area
                .height(swipeOffset)
                .background(Color.Red)
                .align(Alignment.CenterEnd),
            contentAlignment = Alignment.Center
        ) {
            // Delete icon only
            Icon(
                painter = deleteIcon,
                contentDescription = "Delete",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // The delete happens only when a context was passed, so with a null
                        // context the tap does nothing.
                        context?.let {
                            // Delete the address
                            viewModel.deleteAddress(address)
                            // Reset swipe state
                            coroutineScope.launch {
                                state.animateTo(EdgePosition.Start)
                            }
                            // Cleared at once rather than waiting for the close animation to reach
                            // 0, so other rows immediately see no open item.
                            currentSwipedItem.value = null
                        }
                    },
                tint = Color.White
            )
        }

        // Main card content (swipeable)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .onGloballyPositioned { coordinates ->
                    // Update swipe offset based on main content height
                    swipeOffset = with(density) { coordinates.size.height.toDp() }
                }
                .offset { IntOffset(state.requireOffset().roundToInt(), 0) }
                .background(colorResource(id = R.color.colorBackground))
                .anchoredDraggable(state, Orientation.Horizontal)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val LocationPin = painterResource(R.drawable.ic_location)

                // The pin uses the primary color for the default address, and the ordinary text
                // color otherwise.
                val iconColor = if (address.isDefault) {
                    colorResource(id = R.color.colorPrimary)
                } else {
                    colorResource(id = R.color.colorTextPrimary)
                }
                Icon(
                    painter = LocationPin,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconColor
                )

                Spacer(modifier = Modifier.width(8.dp))
                // The weight makes the address text fill the space between the pin and the edit
                // icon, which keeps the edit icon at the end edge.
                Text(
                    text = address.fullAddress,
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = R.color.colorTextPrimary),
                    style = MaterialTheme.typography.body1
                )

                Icon(
                    painter = iconToUse,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            // Requires context to be a BaseActivity, since the cast fails for null
                            // or any other type. The edit screen receives the address wrapped in
                            // an AddressModel.
                            ActivityNavigator.openEditAddress(
                                context as BaseActivity,
                                AddressModel(address)
                            )
                        },
                    tint = colorResource(id = R.color.colorTextPrimary)
                )
            }
        }
    }
}
