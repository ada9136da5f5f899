/*
 * Shows review links from the view model in a modal bottom sheet, with one button per review
 * service that opens that service's URL. The available LiveData drives when the sheet opens, and
 * links supplies its content. Dismissing the sheet calls clearLinks. Whenever links is null,
 * resetAvailable is called, which ties the sheet's content state back to the availability flag.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReviewOnMapsView(viewModel: ReviewLinksViewModel) {
    // Both values come from LiveData. isAvailable starts as false and links starts as null until
    // the first emission, so nothing is shown on the first frame.
    val isAvailable by viewModel.available.observeAsState(false)
    val links by viewModel.links.observeAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The effect is keyed on the flag, so it reruns only when the value changes. If the flag turns
    // false during the 300 ms delay, the coroutine is cancelled and show never runs. The isVisible
    // check skips showing a sheet that is already open.
    LaunchedEffect(isAvailable) {
        if (isAvailable) {
            if (!sheetState.isVisible) {
                delay(300)
                sheetState.show()
            }
        }
    }

    // This also runs on the first composition, when links is still null, so resetAvailable is
    // called before any links arrive.
    LaunchedEffect(links) {
        if (links == null) {
            viewModel.resetAvailable()
        }
    }

    // Dismissing by swipe, scrim tap or back press all lead to clearLinks. Only sheetState opens
    // the sheet.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.clearLinks()
        },
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.bz_fillPrimary),
        contentWindowInsets = { WindowInsets.navigationBars },
        properties = ModalBottomSheetDefaults.properties(
            isFocusable = true,
            shouldDismissOnBackPress = true
        )
    ) {
        // The labelled return leaves just the content lambda, so when links is null the sheet
        // holds only the placeholder text.
        val linksValue = links ?: run {
            Text("No links available.")
            return@ModalBottomSheet
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(id = R.dimen.bz_orper4), end = dimensionResource(id = R.dimen.bz_orper4))
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All content sits in one item, so the header and the buttons scroll together as a
            // single block when there are many services.
            item {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(100.dp))
                    // Both icons are centred in the same box, and the second is drawn on top of
                    // the first.
                    Box {
                        Icon(
                            painter = painterResource(id = 2131231226),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.Center),
                            tint = Color.White
                        )
                        Icon(
                            painter = painterResource(id = 2131231227),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.Center),
                            tint = colorResource(id = R.color.bz_blackGround)
                        )
                    }
                    // The font size turns a dimension resource into sp through the current
                    // density.
                    Text(
                        text = linksValue.text,
                        modifier = Modifier.padding(top = 32.dp),
                        color = colorResource(id = 2131100940),
                        fontSize = with(LocalDensity.current) { dimensionResource(id = 2131166166).toSp() }
                    )
                    Spacer(modifier = Modifier.height(100.dp))

                    // Buttons follow the list order. An empty list shows the header with no
                    // buttons.
                    linksValue.reviewServices.forEach {
                        ReviewButton(it.url, stringResource(it.service.displayNameResId))
                    }
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
        }
    }
}

/**
 * A full-width button that opens url through ActivityNavigator with the current composition
 * context. Its label is the AcceptReview string, a space, then the platform name.
 */
@Composable
fun ReviewButton(url: String, platform: String) {
    val context = LocalContext.current
    Button(
        onClick = {
            ActivityNavigator.openUrl(context, url)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 14.dp)
            .height(48.dp),
        shape = RoundedCornerShape(dimensionResource(id = 2131166088)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.bz_blackGround)
        )
    ) {
        // If platform is "Maps", for example, the label reads as the AcceptReview text followed by
        // " Maps".
        Text(
            stringResource(R.string.AcceptReview) + " " +
                    platform,
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(id = R.color.bz_whiteText)
        )
    }
}
