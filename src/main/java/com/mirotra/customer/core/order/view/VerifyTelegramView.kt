/*
 * A Compose screen for confirming the customer's phone number through Telegram: it shows the
 * number, opens the given link in whatever app handles it, and then works in one of two modes
 * picked by confirmationCheckType. In code mode it offers a four-digit entry field with inline
 * error text plus two bottom buttons; in NO_CODE mode it shows a spinner while the view model's
 * isVerified LiveData reports true and calls closeView once it turns false. On entering
 * composition it asks the view model to send a code, and on leaving it disposes the view model's
 * current disposable.
 */
package com.mirotra.customer.core.order.view

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper
import com.mirotra.customer.core.order.viewModel.OrderViewModel
import com.mirotra.customer.core.auth.network.dto.ConfirmationCheckType

@Composable
fun VerifyTelegramView(
    viewModel: OrderViewModel,
    link: String,
    confirmationCheckType: ConfirmationCheckType,
    onBackClick: () -> Unit,
    closeView: () -> Unit
) {
    // Every mode-dependent branch below reads this flag, so NO_CODE hides the code field and the
    // OK button and shows the waiting spinner instead.
    val isNoCodeConfirmation: Boolean = confirmationCheckType == ConfirmationCheckType.NO_CODE
    val context: Context = LocalContext.current
    // Held with remember, so the typed code and error flag survive recomposition but reset when
    // the screen leaves composition or the activity is recreated.
    var codeEntered: String by remember { mutableStateOf("") }
    var codeError: Boolean by remember { mutableStateOf(false) }
    // The initial value true means NO_CODE mode shows the spinner, rather than closing, until the
    // LiveData delivers its first real value.
    val isVerified by viewModel.isVerified().observeAsState(true)
    Box(
        modifier = Modifier.fillMaxSize().padding(horizontal = dimensionResource(id = R.dimen.margin_top))
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.base_margin)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.text_verify_telegram_title),
                modifier = Modifier.align(Alignment.Start),
                color = colorResource(id = R.color.white_dms),
                fontSize = dimensionResource(id = R.dimen.textSmall).value.sp,
                fontWeight = FontWeight.Bold
            )
            // The label and the formatted number are joined with a single space; viewModel.phone()
            // is read on each recomposition.
            Text(
                text = stringResource(id = R.string.field_phone) +
                    " " +
                    CustomerFormatHelper.formatPhoneInternational(viewModel.phone()),
                modifier = Modifier.align(Alignment.Start),
                color = colorResource(id = R.color.white_dms),
            )
            // Parses the link into an ACTION_VIEW intent and hands it to the system; if no
            // installed app can handle that URI, startActivity throws ActivityNotFoundException.
            Button(
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    context.startActivity(intent)
                },
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.button_width))
                    .height(dimensionResource(id = R.dimen.button_height))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_large))),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.tg_blue_700)),
            ) {
                // Color.Unspecified leaves the drawable's own colours untinted.
                Icon(
                    painter = painterResource(id = R.drawable.ic_vector_telegram),
                    tint = Color.Unspecified,
                    contentDescription = "",
                )

                Text(
                    text = stringResource(id = R.string.bt_open_telegram),
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_extra_extra_small))
                )
            }
            if (!isNoCodeConfirmation) {
                // The field only reflects codeEntered, so input rejected in onValueChange never
                // shows on screen.
                TextField(
                    value = codeEntered,
                    onValueChange = {
                        // accept at most four digits; anything shorter is flagged as an error
                        if (it.length <= 4 && it.all { char -> char.isDigit() }) {
                            codeError = false
                            codeEntered = it

                        }
                        if (it.length < 4) {
                            codeError = true
                        }
                    },
                    modifier = Modifier.width(dimensionResource(id = R.dimen.button_width)),
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.white_dms),
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text(text = "0000") },
                    isError = codeError,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(0.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = colorResource(id = R.color.tg_blue_700),
                        unfocusedIndicatorColor = Color.Gray,
                        disabledIndicatorColor = Color.Gray
                    ),
                )
                // Because codeError starts false, this message appears only after an edit leaves
                // fewer than four characters.
                if (codeError) {
                    Text(
                        text = stringResource(id = R.string.text_failed_enter_4digit),
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_start)),
                        color = Color.Red,
                    )
                }
            }

            if (isNoCodeConfirmation) {
                // The spinner and message stay visible only while isVerified is true; once it
                // becomes false the effect further down closes the view.
                if (isVerified) {
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = colorResource(id = R.color.tg_blue_700)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(id = R.string.msg_verify_telegram_user),
                            color = colorResource(id = R.color.white_dms)
                        )
                    }
                }
            }
        }
    }
    // A second top-level node emitted after the centred Box, so where this button row lands
    // depends on the container the caller places this composable in.
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // In both modes this button only invokes onBackClick; just its label changes.
            Button(
                onClick = onBackClick,
                modifier = Modifier
                    .padding()
                    .weight(1f)
                    .height(50.dp)
                    .clip(RoundedCornerShape(24.dp)),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.tg_blue_700)),
            ) {
                // NO_CODE mode labels it as completing the check, and code mode labels it as
                // requesting a new code.
                Text(
                    text = if (isNoCodeConfirmation) {
                        stringResource(id = R.string.validation_check_completed)
                    } else {
                        stringResource(id = R.string.receive_new_code)
                    },
                    color = colorResource(id = R.color.white_dms)
                )
            }
            if (!isNoCodeConfirmation) {
                Button(
                    onClick = {},
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f)
                        .height(50.dp)
                        .clip(RoundedCornerShape(24.dp)),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.tg_blue_700)),
                ) {
                    // Uses the platform's built-in OK string rather than an app resource.
                    Text(text = stringResource(id = android.R.string.ok))
                }
            }
        }
    }
    // The effect enters composition only when NO_CODE mode sees isVerified false. Keyed on Unit,
    // it calls closeView once and does not repeat while the condition holds, but would start again
    // if the condition went false and then true.
    if (isNoCodeConfirmation && !isVerified) {
        LaunchedEffect(Unit) {
            closeView()
        }
    }
    // Keyed on viewModel, so the code request runs once when the screen appears and again only if
    // a different view model instance is passed; onDispose runs on leaving composition or on that
    // key change.
    DisposableEffect(viewModel) {
        val context1 = context
        // The number comes from currentDetails(), not from viewModel.phone() shown above; the !!
        // throws NullPointerException if currentDetails() returns null at this point.
        viewModel.sendCode(viewModel.currentDetails()!!.phoneNumber().toString(), context1)
        onDispose {
            // The safe call skips disposal when the view model has no disposable to hand back.
            viewModel.disposable()?.dispose()
        }
    }
}
