/*
 * Composables for a logout entry on a profile screen. LogoutButtonView draws a full-width row with
 * an icon and a label, and tapping it asks DialogHelper to build a logout dialog on the hosting
 * BaseActivity. BottomSheetSettings is a modal bottom sheet with two full-width buttons that open
 * the same dialog; it animates itself open on entry and reports dismissal through onClose.
 * LogoutButtonView keeps a remembered boolean flag and composes the sheet only while that flag is
 * true and a context is present, and the sheet's onClose clears the flag to remove it again.
 */
package com.mirotra.customer.core.profile.View

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.DialogHelper
import com.mirotra.customer.core.base.activities.BaseActivity
import kotlinx.coroutines.launch

/**
 * Sheet that shows itself as soon as it enters composition and hands dismissal back to the caller
 * through onClose, so the caller decides when it leaves the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetSettings(context: Context?, onClose:(() -> Unit)){
    // The state starts hidden, so the sheet needs the explicit show() below to slide into view.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    // Keyed on Unit, this effect runs once each time the sheet enters composition, so
    // recompositions do not replay the opening animation.
    LaunchedEffect(Unit) {
        scope.launch {
            sheetState.show()
        }
    }
    // On dismissal, hide() is only launched and onClose runs at once without waiting for the hide
    // animation; the caller is expected to drop the sheet from composition in onClose.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }
            onClose()
        },
        modifier = Modifier,
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.color_default_bg_screen),
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = {
            Column(
                Modifier
                    .background(colorResource(id = R.color.color_default_bg_screen))
                    .padding(
                        start = dimensionResource(id = R.dimen.default_margin),
                        top = dimensionResource(id = R.dimen.default_spacing),
                        end = dimensionResource(id = R.dimen.default_margin),
                        bottom = dimensionResource(id = R.dimen.default_spacing)
                    )
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This local shadows the parameter with the same value, and both click lambdas
                // below capture it.
                val context = context
                // Filled primary button. Its click casts context to BaseActivity, so the sheet
                // must be hosted by such an activity for the logout dialog to be created.
                Button(
                    onClick = {
                        Application.getInstance().baseContext
                        DialogHelper.createLogoutDialog(context as BaseActivity)
                    },
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .imePadding()
                        .padding(),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.btn_blue_color)),
                    content = {
                        Text(
                            text = "",
                            color = colorResource(id = R.color.white),
                        )
                    }
                )
                // Secondary text-style button with the same action. The 30dp bottom padding and
                // systemBarsPadding keep it clear of the system bars, and imePadding keeps it
                // clear of the keyboard.
                TextButton(
                    onClick = {
                        DialogHelper.createLogoutDialog(context as BaseActivity)
                    },
                    modifier = Modifier
                        .padding(
                            top = 8.dp,
                            bottom = 30.dp
                        )
                        .height(50.dp)
                        .fillMaxWidth()
                        .systemBarsPadding()
                        .imePadding(),
                    colors = ButtonDefaults.textButtonColors(contentColor = colorResource(
                        id = R.color.white
                    )),
                    content = {
                        Text(
                            text = "",
                            color = colorResource(id = R.color.white)
                        )
                    }
                )

            }
        },

        )
}
/**
 * Logout row for a settings-style list. Its rounded bottom corners suggest it sits as the last
 * item of a card. Taps open the logout dialog directly rather than going through the sheet.
 */
@Composable
fun LogoutButtonView(icon: ImageVector, text: String, context: Context?) {
    // Remembered across recompositions, this flag controls whether BottomSheetSettings is
    // composed.
    val keyDialog = remember { mutableStateOf(false) }
    // The click needs context to be a BaseActivity, because it is cast before being handed to
    // DialogHelper.
    TextButton(
        onClick = {
            Application.getInstance().baseContext
            DialogHelper.createLogoutDialog(context as BaseActivity)
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.color_default_bg_screen),
                shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
            ),
        colors = ButtonDefaults.textButtonColors(contentColor = colorResource(
            id = R.color.logOutColor
        ), containerColor = colorResource(id = R.color.color_default_bg_screen)),
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a null contentDescription, so accessibility services skip it and
                // the Text label carries the meaning.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    tint = colorResource(id = R.color.logOutColor)
                )
                // This small gap, together with the Text's start padding, separates the icon from
                // the label.
                Spacer(modifier = Modifier.width(2.dp))
                // weight(1f) lets the label take all remaining row width after the 24dp icon and
                // 2dp spacer, keeping it left-aligned next to the icon.
                Text(
                    text,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = dimensionResource(id = R.dimen.default_spacing)),
                    color = colorResource(id = R.color.logOutColor)
                )
            }
        }
    )
    // Reading state.value during composition subscribes this function to the flag. When
    // setFlag(false) runs from onClose, recomposition removes the sheet, and a null context keeps
    // it out entirely.
    if (getFlag(keyDialog) && context != null) {
        BottomSheetSettings(context, onClose = { setFlag(keyDialog, false) })
    }
}
/**
 * Thin accessor so composition reads the flag through the MutableState and is subscribed to its
 * changes.
 */
private fun getFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writing value notifies Compose, which recomposes every reader of this state, such as the check
 * in LogoutButtonView.
 */
private fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
