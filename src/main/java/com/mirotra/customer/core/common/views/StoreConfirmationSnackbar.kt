/*
 * Shows a store-confirmation banner at the top of the screen that slides in from the left, and
 * reports which of three ways the user left it. One remembered visibility flag drives the
 * AnimatedVisibility. The confirm button, the choose-another button and a leftward drag each set
 * that flag to false first, which starts the slide-out, and then call their own callback. Nothing
 * here sets the flag back to true, so only a new instance entering composition starts visible
 * again.
 */
package com.mirotra.customer.core.common.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.R
import com.mirotra.customer.core.payment.buttons.ButtonForActionKt.ButtonForAction

/**
 * Custom snackbar to confirm store selection.
 *
 * @param message The message to display.
 * @param onConfirm Callback when the store is confirmed.
 * @param onDismiss Callback when the snackbar is dismissed.
 * @param onNavigateToStoreSelection Callback when another store should be chosen.
 *
 * Shows the message with buttons to confirm or navigate to store selection.
 */
@Composable
fun StoreConfirmationSnackbar(
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onNavigateToStoreSelection: () -> Unit
) {
    // Measured in dp from the current window insets, so the banner sits just below the status bar
    // on each device.
    val statusBarHeight =
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Starts true so the enter slide plays on first composition; remember keeps it across
    // recompositions while this composable stays in composition.
    var isVisible by remember { mutableStateOf(true) }

    // Order matters: the top padding comes before background, so the status-bar strip stays
    // uncoloured, while the later horizontal padding insets content inside the coloured card.
    // Rounding only the bottom corners makes the card look attached to the top edge.
    val baseModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(top = statusBarHeight)
        .background(
            color = colorResource(R.color.bg_primary_non_adaptive),
            shape = RoundedCornerShape(bottomStart = 18.dp, bottomEnd = 18.dp)
        )
        .padding(horizontal = 16.dp)


    // Both slide lambdas receive the content width and negate it, so the banner enters from and
    // leaves toward the left; for a width of 1080 px, it starts and ends at x = -1080, over 300 ms
    // each way.
    AnimatedVisibility(
        visible = isVisible,
        modifier = baseModifier
            .pointerInput(Unit) {
                // A horizontal swipe to the left dismisses the snackbar
                detectDragGestures { _, dragAmount ->
                    if (dragAmount.x < -50) {
                        // Hiding before the callback lets the exit slide start even if the caller
                        // removes or replaces the banner in response.
                        isVisible = false
                        onDismiss()
                    }
                }
            },
        enter = slideInHorizontally(
            animationSpec = tween(300)
        ) { initialOffsetX ->
            -initialOffsetX
        },
        exit = slideOutHorizontally(
            animationSpec = tween(300)
        ) { targetOffsetX ->
            -targetOffsetX
        }
    ) {
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.is_this_the_right_location),
                modifier = Modifier.padding(bottom = 8.dp),
                color = colorResource(id = R.color.text_primary_non_adaptive),
                style = MaterialTheme.typography.bodyMedium
            )

            // Caller-supplied text is centred and bold under the fixed prompt question.
            Text(
                text = message,
                modifier = Modifier.padding(bottom = 8.dp),
                color = colorResource(id = R.color.text_primary_non_adaptive),
                style = TextStyle(
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )

            Row(
                modifier = Modifier.padding(bottom = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Confirm hides the banner, then calls onConfirm.
                ButtonForAction(R.string.yes, {
                    isVisible = false
                    onConfirm()
                }, currentComposer, 0)

                // Hides the banner the same way, but hands control to store selection instead of
                // confirming.
                ButtonForAction(R.string.choose_another, {
                    isVisible = false
                    onNavigateToStoreSelection()
                }, currentComposer, 0)
            }
        }
    }
}
