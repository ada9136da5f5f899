/*
 * Draws a column of up to four order action buttons as a lazy list item. Each button appears only
 * when its own visibility state equals VISIBLE and the view model's action-buttons flag is true.
 * Clicks are small function classes holding the optional context and view model. One sets a shared
 * boolean state to true, one opens the order screen, one shows a dialog whose listener cancels the
 * order, and one repeats the order from a fragment activity. Each action returns quietly when it
 * lacks the context it needs.
 */
package com.mirotra.customer.core.order.compose

import androidx.compose.foundation.layout.imePadding
import android.content.Context
import android.content.DialogInterface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.core.common.helpers.DialogHelper
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel.ButtonVisibility as Visibility

internal class OrderActionButtons(
    private val viewModel: OrderDetailViewModel,
    private val deliveryState: State<Visibility?>,
    private val visibleState: MutableState<Boolean>,
    private val pickupState: State<Visibility?>,
    private val context: Context?,
    private val paymentState: State<Visibility?>,
    private val cancelState: State<Visibility?>
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        renderActionButtons(p1)
    }

    @Composable
    private fun renderActionButtons(scope: LazyItemScope) {
        // The column fills the width, with 6 dp of horizontal padding and 6 dp between buttons.
        // Colors and sizes come from resource ids.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(colorResource(2131099689))
                .padding(horizontal = 6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Buttons are only shown once the view model allows the actions
            if (viewModel.actionButtonsVisible.value == true) {
                // Only this first button uses a fixed 21 dp corner radius and skips the bar and
                // keyboard padding. The other three take their radius from a dimension resource
                // and pass their modifier through clearOfImeAndNavigationBars.
                if (getDeliveryVisibility(deliveryState) == Visibility.VISIBLE) {
                    // remember without keys keeps the first SetVisibleAction across
                    // recompositions, bound to the visibleState it first received. The other three
                    // buttons build a new action object on every recomposition.
                    Button(
                        shape = RoundedCornerShape(21.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(2131165387)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131099673)),
                        onClick = remember { SetVisibleAction(visibleState) },
                        content = { ButtonLabel(OrderHistoryComposables.lambda2) }
                    )
                }
                // Tapping this button opens the order screen through ContextAction, which does
                // nothing when context is null.
                if (getPickupVisibility(pickupState) == Visibility.VISIBLE) {
                    Button(
                        shape = RoundedCornerShape(dimensionResource(2131166088)),
                        modifier = clearOfImeAndNavigationBars(
                            (
                                Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(2131165387))
                            )
                        ),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131099673)),
                        onClick = ContextAction(context, viewModel),
                        content = { ButtonLabel(OrderHistoryComposables.lambda3) }
                    )
                }
                // This is a text button with a resource content color and no background. Tapping
                // it shows the dialog from ConfirmDialogAction.
                if (getPaymentVisibility(paymentState) == Visibility.VISIBLE) {
                    TextButton(
                        colors = androidx.compose.material3.ButtonDefaults.textButtonColors(
                            contentColor = colorResource(2131100944)
                        ),
                        modifier = clearOfImeAndNavigationBars(
                            (
                                Modifier
                                    .height(dimensionResource(2131165387))
                                    .fillMaxWidth()
                            )
                        ),
                        onClick = ConfirmDialogAction(context, viewModel),
                        content = { ButtonLabel(OrderHistoryComposables.lambda4) }
                    )
                }
                // This button's click runs FragmentSheetAction, so it takes effect only when
                // context is a FragmentActivity.
                if (getCancelVisibility(cancelState) == Visibility.VISIBLE) {
                    Button(
                        shape = RoundedCornerShape(dimensionResource(2131166088)),
                        modifier = clearOfImeAndNavigationBars(
                            (
                                Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(2131165387))
                            )
                        ),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131099673)),
                        onClick = FragmentSheetAction(context, viewModel),
                        content = { ButtonLabel(OrderHistoryComposables.lambda5) }
                    )
                }
            }
        }
    }

    /**
     * Passes a string resource, an empty string and a listener to DialogHelper.showDialog. The
     * listener calls cancelOrder on the view model.
     */
    internal class ConfirmDialogAction(
        private val context: Context?,
        private val viewModel: OrderDetailViewModel
    ) : () -> Unit {

        override fun invoke() {
            // Without a context there is nothing to read the string from or show the dialog with,
            // so the click is ignored.
            val safeContext = context ?: return
            DialogHelper.showDialog(
                safeContext,
                safeContext.getString(2131951847),
                "",
                DialogInterface.OnClickListener { dialog, which ->
                    onDialogConfirmed(viewModel, dialog, which)
                }
            )
        }

        /**
         * Ignores both the dialog and the button index, so any click delivered to this listener
         * cancels the order.
         */
        private fun onDialogConfirmed(
            viewModel: OrderDetailViewModel,
            dialog: DialogInterface,
            which: Int
        ) {
            viewModel.cancelOrder()
        }
    }

    /**
     * Opens the order screen with the stored context. A null context turns the click into a no-op.
     */
    internal class ContextAction(
        private val context: Context?,
        private val viewModel: OrderDetailViewModel
    ) : () -> Unit {

        override fun invoke() {
            context?.let(viewModel::openOrderScreen)
        }
    }

    internal class FragmentSheetAction(
        private val context: Context?,
        private val viewModel: OrderDetailViewModel
    ) : () -> Unit {

        override fun invoke() {
            // The safe cast yields null for any context that is not a FragmentActivity, including
            // null, and the click then does nothing.
            val activity = context as? FragmentActivity ?: return
            viewModel.repeatOrder(activity)
        }
    }

    /**
     * Only ever sets the shared state to true; nothing in this class resets it to false.
     */
    internal class SetVisibleAction(
        private val visibleState: MutableState<Boolean>
    ) : () -> Unit {

        override fun invoke() {
            visibleState.value = true
        }
    }
}

/** Keeps the button clear of the navigation bars and the keyboard. */
private fun clearOfImeAndNavigationBars(modifier: Modifier): Modifier =
    modifier.navigationBarsPadding().imePadding()
