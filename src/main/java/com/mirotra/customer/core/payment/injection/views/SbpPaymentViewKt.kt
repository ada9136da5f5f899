/*
 * Renders a payment screen that lets the user pick a bank from a searchable list, with separate
 * waiting and error views. SbpPaymentScreen chooses a view from the PaymentState it is given. The
 * views keep no state of their own except the search text in the bank list, and they report user
 * actions only through the callbacks passed in. A chosen bank is reported by its schema string,
 * cancel and close go to onCancel, and retry goes to onRetry. Each bank row loads its logo into a
 * classic ImageView through Picasso and embeds that view with AndroidView.
 */
package com.mirotra.customer.core.payment.injection.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.widget.ImageView
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.ImageLoader
import com.mirotra.customer.core.common.helpers.PaymentState
import com.mirotra.customer.core.payment.network.dtos.SbpBankMember

@Composable
internal fun SbpPaymentScreen(
    uiState: PaymentState,
    banks: List<SbpBankMember>,
    onBankSelected: (String) -> Unit,
    onRetry: () -> Unit,
    onCancel: () -> Unit
) {
    // Loading shows the PaymentContent overload that takes only onCancel, which draws a spinner
    // and a close button. Idle shows the searchable list built from banks. Error shows the state's
    // messageText with a retry button. Any other PaymentState subtype falls into the else branch
    // and draws nothing, so the screen stays blank for it.
    when (uiState) {
        is PaymentState.Loading -> PaymentContent(onCancel)
        is PaymentState.Idle -> PaymentContent(banks, onBankSelected, onCancel)
        is PaymentState.Error -> ErrorContent(uiState.messageText, onRetry)
        else -> { }
    }
}

/**
 * Full-screen spinner with a please-wait caption and a close button that calls onCancel. The
 * column fills the whole Box, so the bottom-center button is drawn over the column's lower area
 * rather than below it.
 */
@Composable
fun LoadingContent(onCancel: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_content_light))
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = colorResource(id = R.color.color_primary)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.please_wait),
                modifier = Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.body1,
            )
        }
        // Padding comes before clip, so the 8dp margin stays outside the 20dp rounded shape, and
        // height then fixes the visible button at 50dp.
        Button(
            onClick = onCancel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .clip(RoundedCornerShape(20.dp))
                .height(50.dp)
                .align(Alignment.BottomCenter),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.color_primary),
                contentColor = colorResource(id = R.color.white)
            )
        ) {
            Text(
                text = stringResource(id = R.string.close),
                color = colorResource(id = R.color.white)
            )
        }
    }
}

/**
 * Bank picker made of a search field, a scrolling list of banks whose names contain the query, and
 * a cancel button pinned under the list.
 */
@Composable
fun PaymentContent(
    banks: List<SbpBankMember>,
    onBankSelected: (String) -> Unit,
    onCancel: () -> Unit
) {
    // The query survives recomposition but is held by this composable, so it starts over whenever
    // PaymentContent leaves the composition, for example when the state goes to Loading and back
    // to Idle.
    var searchQuery by remember { mutableStateOf("") }
    // Recomputed on every recomposition as a case-insensitive substring match on name, keeping the
    // order of banks. A query "ab" keeps a bank named "XAbY" and drops one named "XaY".
    val filteredBanks = banks.filter { it.name.contains(searchQuery, ignoreCase = true) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_content_light))
            .padding(16.dp)
    ) {
        TextField(
            value = searchQuery,
            onValueChange = { searchQuery = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(color = colorResource(id = R.color.colorBlack80)),
            label = { Text(text = stringResource(id = R.string.search)) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.textFieldColors(
                cursorColor = colorResource(id = R.color.colorBlack80),
                focusedIndicatorColor = colorResource(id = R.color.color_accent),
                focusedLabelColor = colorResource(id = R.color.colorBlack80)
            )
        )
        Spacer(modifier = Modifier.height(8.dp))

        // weight(1f) gives the list only the height left after the field, spacer and button, so
        // the cancel button stays on screen however long the list is. Without it, the fillMaxSize
        // LazyColumn would take the remaining height and squeeze the button out.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Each row reports the bank's schema, not its display name, through
                // onBankSelected.
                items(filteredBanks) { bank ->
                    BankItem(bank = bank, onBankSelected = onBankSelected)
                }
            }
        }
        Button(
            onClick = onCancel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .clip(RoundedCornerShape(20.dp))
                .height(50.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.color_primary),
                contentColor = colorResource(id = R.color.white)
            )
        ) {
            Text(text = stringResource(id = R.string.cancel), color = Color.White)
        }
    }
}

/**
 * Shows the message in the theme's error color above a full-width retry button. This view has no
 * cancel button, and its only action is onRetry.
 */
@Composable
fun ErrorContent(errorMessage: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_content_light))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = errorMessage,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.error
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            onClick = onRetry,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .height(50.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.color_primary),
                contentColor = colorResource(id = R.color.white)
            )
        ) {
            Text(text = stringResource(id = R.string.retry), color = Color.White)
        }
    }
}

/**
 * Overload used for PaymentState.Loading. It has the same layout as LoadingContent, but the
 * caption is padded 24dp on each side, filled to full width and tinted colorBlack80.
 */
@Composable
fun PaymentContent(onCancel: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_content_light))
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = colorResource(id = R.color.color_primary)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.please_wait),
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.body1.copy(color = colorResource(id = R.color.colorBlack80)),
            )
            // The 160dp spacer counts toward the centered column's content height. It therefore
            // lifts the spinner and caption by half that amount, 80dp, above center, away from the
            // bottom-aligned button.
            Spacer(modifier = Modifier.height(160.dp))
        }
        Button(
            onClick = onCancel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .clip(RoundedCornerShape(20.dp))
                .height(50.dp)
                .align(Alignment.BottomCenter),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.color_primary),
                contentColor = colorResource(id = R.color.white)
            )
        ) {
            Text(
                text = stringResource(id = R.string.close),
                color = colorResource(id = R.color.white)
            )
        }
    }
}

/**
 * One tappable row with a circular 40dp logo followed by the bank name.
 */
@Composable
fun BankItem(bank: SbpBankMember, onBankSelected: (String) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onBankSelected(bank.schema) }
            .padding(16.dp)
    ) {
        val context = LocalContext.current
        // One ImageView per row, kept across recompositions, so Picasso always targets the same
        // view that AndroidView places.
        val imageView = remember {
            ImageView(context)
        }

        // Keyed on logo, so the load runs when the row enters composition and again whenever the
        // logo value changes. ico_placeholder shows while the image loads, and ico_no_photo shows
        // if loading fails.
        LaunchedEffect(key1 = bank.logo) {
            ImageLoader.getPicasso()
                .load(bank.logo)
                .placeholder(R.drawable.ico_placeholder)
                .error(R.drawable.ico_no_photo)
                .into(imageView)
        }

        // The factory returns the remembered instance, so the view the effect loads into is the
        // one placed in the layout. The size, circular clip and white background frame the logo.
        AndroidView(
            factory = { imageView },
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color.White)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = bank.name,
            style = MaterialTheme.typography.body1,
            color = colorResource(id = R.color.colorBlack80)
        )
    }
}
