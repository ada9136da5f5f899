/*
 * Draws a tall rounded tile with an icon and a label. Tapping the tile sets a remembered flag that
 * opens a modal bottom sheet listing the addresses. The flag belongs to InfoButtonAddress, and
 * ShowAddresses clears it through onClose, which removes the sheet from composition. The sheet
 * opens itself through an effect on first composition, holds the content built by
 * AddressesBoxContent, and ends with a help button whose click is handled by HelperActivityAction.
 * For Arabic locales the sheet uses a mirrored close icon.
 */
package com.mirotra.customer.core.profile.View

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.R
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The tile itself. The addresses, context and viewModel are only passed on to the sheet.
 */
@Composable
fun InfoButtonAddress(
    icon: Painter,
    text: String,
    addresses: List<ProfileAddressDto>,
    context: Context?,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel
) {
    // remember keeps the flag across recompositions, but it is not saved state, so a configuration
    // change resets it to false and closes the sheet.
    val openBtmSheetDialog = remember { mutableStateOf(false) }
    val buttonColors = ButtonDefaults.textButtonColors(
        contentColor = colorResource(id = 2131100940),
        containerColor = colorResource(id = R.color.transparent_background)
    )

    // background and clip use the same xl_padding radius, so the painted area and the clipped
    // content share the same rounded corners.
    TextButton(
        onClick = { openBtmSheetDialog.value = true },
        modifier = modifier
            .fillMaxWidth()
            .height(110.dp)
            .background(
                color = colorResource(id = R.color.transparent_background),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.xl_padding))
            )
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.xl_padding))),
        colors = buttonColors,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.height(8.dp))

            Text(
                text = text,
                fontSize = 13.sp
            )
        }

    }
    // The sheet needs both the flag and a non-null context, because ShowAddresses takes a non-null
    // Context. With a null context a tap sets the flag but nothing appears.
    if (openBtmSheetDialog.value && context != null) {
        ShowAddresses(addresses, onClose = { openBtmSheetDialog.value = false }, context, viewModel)
    }
}

/**
 * Modal sheet for the address list. onClose runs on every dismissal, and the caller is expected to
 * use it to take this composable out of composition.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowAddresses(addresses: List<ProfileAddressDto>, onClose: () -> Unit, context: Context, viewModel: ProfileViewModel) {
    // With at least one address the sheet skips the partially expanded state and opens fully. With
    // an empty list that intermediate state is allowed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = addresses.isNotEmpty())
    val scope = rememberCoroutineScope()
    // A nullable String shared with every address row through AddressesBoxContent. It starts as
    // null each time the sheet enters composition.
    val profileAddressItem = remember { mutableStateOf<String?>(null) }
    // Only the language code is checked, once per composition: "ar" gives ic_close_rtl and "en"
    // gives ic_close_ltr.
    val currentLocale = Locale.getDefault().language
    val closeIcon: Painter = if (currentLocale.startsWith("ar"))
    {
        painterResource(id = R.drawable.ic_close_rtl)
    } else {
        painterResource(id = R.drawable.ic_close_ltr)
    }

    // The Unit key makes this run once per entry into composition, animating the sheet open.
    LaunchedEffect(Unit) {
        scope.launch {
            sheetState.show()
        }
    }

    // The content insets are given as raw pixel values (left 0, top 20, right 0, bottom 35), not
    // dp, so how large they look depends on screen density.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // hide() is only launched. onClose runs at once, without waiting for the hide
                // animation to finish.
                sheetState.hide()
            }
            onClose()
        },
        modifier = Modifier,
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.transparent_background),
        contentWindowInsets = { WindowInsets(0, 20, 0, 35) },
        properties = ModalBottomSheetDefaults.properties(isFocusable = true, shouldDismissOnBackPress = true),
        content = {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.transparent_background))
                    .wrapContentHeight()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 35.dp
                    )
                    .wrapContentWidth()
            ) {
                // The box content is a new AddressesBoxContent built on each recomposition from
                // the addresses, the close icon, the context, the viewModel and the shared state.
                BoxWithConstraints(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .background(colorResource(id = R.color.transparent_background)),
                    content = AddressesBoxContent(addresses, closeIcon, context, viewModel, profileAddressItem)
                )
                Spacer(modifier = Modifier.height(6.dp))
                // The click handler is a HelperActivityAction built from the sheet's context. The
                // button shows only a spacer and a black help icon, with no text.
                Button(
                    onClick = HelperActivityAction(context),
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .padding(),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = 2131099673)
                    )
                ) {
                    Spacer(modifier = Modifier.width(6.dp))
                    Row(modifier=Modifier.background(color = Transparent),verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id =  R.drawable.baseline_help_outline_24), // Icon resource
                            contentDescription = "Add Icon", // Content description for accessibility
                            modifier = Modifier.size(24.dp),
                            tint = Black
                        )
                    }

                }
            }
        }
    )
}
