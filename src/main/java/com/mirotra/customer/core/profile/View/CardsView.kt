/*
 * A profile button opens a bottom sheet that lists the saved payment instruments and lets the user
 * delete one after confirming. EditCardButton requests a reload of payment bindings and sets a
 * remembered flag that composes BottomSheetCard; the sheet's dismiss callback clears the flag.
 * BottomSheetCard observes the view model's instrument LiveData and shows either an empty-state
 * text or one CardRow per instrument. It holds two dialog states, visibility and target id. A
 * row's delete button sets both, and confirming passes the id to deletePaymentInstrument before
 * resetting them.
 */
package com.mirotra.customer.core.profile.View

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import com.mirotra.customer.core.common.helpers.AlertDialogHelper
import com.mirotra.customer.core.payment.models.PaymentInstrument
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EditCardButton(viewModel: ProfileViewModel, icon: Painter, text: String, paymentCardNumber: String, context: Context?) {
    // Stays true for as long as the sheet should be composed. It survives recomposition but not
    // removal of this button from composition.
    var enabledSheet = remember { mutableStateOf(false) };

    // Every click requests a reload first and then raises the flag, so each opening of the sheet
    // comes with a fresh reload request.
    TextButton(
        onClick = {
            viewModel.reloadPaymentBindings()
            enabledSheet.value = true
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.background),
                RoundedCornerShape(
                    topStart = dimensionResource(id = R.dimen.corner_radius),
                    topEnd = dimensionResource(id = R.dimen.corner_radius)
                )
            ),
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(id = R.color.text_primary),
            containerColor = colorResource(id = R.color.background)
        )
    ) {
        // Icon, a 2 dp gap, then the label, which takes all remaining width through weight(1f).
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.text_primary)
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(id = R.dimen.padding_medium)),
                color = colorResource(id = R.color.text_primary)
            )
        }
    }

    // With a null context the flag stays true but no sheet is composed, so the click shows
    // nothing.
    if (enabledSheet.value) {
        context?.let {
            BottomSheetCard(it, viewModel, {
                // Clearing the flag removes BottomSheetCard from composition and drops its
                // remembered dialog and sheet state, so the next opening starts fresh.
                enabledSheet.value = false
            })
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetCard(context: Context, viewModel: ProfileViewModel, onClose: () -> Unit) {
    // The state starts hidden and is only shown by the effect below.
    val modalSheetState = androidx.compose.material3.rememberModalBottomSheetState()
    val scope: CoroutineScope = rememberCoroutineScope()

    // The dialog appears only when this flag is true and the id below is non-null. Both callbacks
    // reset the two values together.
    var visibleDialogRemoveCard = remember { mutableStateOf(false) }
    var cardNumberDialogRemoveCard = remember { mutableStateOf<String?>(null) }
    // The initial empty list means the empty-state text shows until the LiveData holds a value.
    val user = viewModel.paymentInstrumentsLiveData.observeAsState(listOf())

    // Show the sheet as soon as it enters the composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once each time the sheet enters composition, which
        // happens on every open.
        scope.launch { modalSheetState.show() }
    }

    if(visibleDialogRemoveCard.value && cardNumberDialogRemoveCard.value != null){
        AlertDialogHelper.INSTANCE.ShowDeleteDialog(stringResource(id = R.string.remove_card_message),
            {
                // The non-null assertion relies on the guard above. Only these two callbacks set
                // the id to null, and they also hide the dialog.
                viewModel.deletePaymentInstrument(cardNumberDialogRemoveCard.value!!)
                visibleDialogRemoveCard.value = false
                cardNumberDialogRemoveCard.value = null
            },
            {
                visibleDialogRemoveCard.value = false
                cardNumberDialogRemoveCard.value = null
            }, currentComposer, 0)
    }

    // On dismiss the hide animation is launched, but onClose runs right away and removes this
    // sheet from composition. The fixed 200 dp height makes longer lists scroll inside the
    // LazyColumn.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { modalSheetState.hide() }
            onClose()
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        sheetState = modalSheetState,
        containerColor = colorResource(id = R.color.background)
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.background))
                .padding(
                    start = dimensionResource(id = R.dimen.padding_large),
                    top = dimensionResource(id = R.dimen.padding_medium),
                    bottom = dimensionResource(id = R.dimen.padding_medium),
                    end = dimensionResource(id = R.dimen.padding_large)
                )
                .fillMaxWidth()
        ) {
            // An empty list, including the initial value before any emission, shows the
            // no-saved-cards text instead of the list.
            if (user.value.isEmpty()) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(id = R.string.no_saved_cards),
                        color = colorResource(id = R.color.text_secondary),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Each row's delete callback stores the id it receives and opens the confirm
                    // dialog. Nothing is deleted until the user confirms.
                    items(user.value) { paymentInstrument ->
                        CardRow(paymentInstrument) { cardNumber ->
                            cardNumberDialogRemoveCard.value = cardNumber
                            visibleDialogRemoveCard.value = true
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun CardRow(paymentInstrument: PaymentInstrument, onDeleteClick: (cardNumber: String) -> Unit){

    val context = LocalContext.current
    // The display name is resolved with the current context and passed through wrapInBidi before
    // it is shown.
    val name = CustomerFormatHelper.wrapInBidi(paymentInstrument.getDisplayName(context))
    val spacing = 8.dp

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = R.drawable.ic_card),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.text_primary)
        )
        Spacer(modifier = Modifier.width(spacing))
        // The Text and the Spacer below both have weight 1f, so they share the width left after
        // the icon, the 8 dp spacer and the delete button equally. For example, 200 dp left over
        // gives the name 100 dp, 8 dp of which is start padding.
        Text(
            text = name,
            modifier = Modifier
                .weight(1f)
                .padding(start = spacing),
            color = colorResource(id = R.color.text_primary)
        )
        Spacer(modifier = Modifier.weight(1f))
        // The instrument's id is what reaches the callback's cardNumber parameter and, after
        // confirmation, deletePaymentInstrument.
        IconButton(onClick = { onDeleteClick(paymentInstrument.id) }) {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    }
    // Drawn after the Row within the same item, so every row, the last one included, is followed
    // by a divider in the sheet's background color.
    HorizontalDivider(
        modifier = Modifier.padding(start = 5.dp, end = 10.dp),
        thickness = 1.dp,
        color = colorResource(id = R.color.background)
    )
}
