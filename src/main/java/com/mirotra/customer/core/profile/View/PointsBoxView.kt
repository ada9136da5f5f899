/*
 * Draws the profile's points card: a tappable title area with an icon, a label and either the
 * nearest-expiring points amount or an empty-points text, plus, when the customer has a card, a QR
 * image of the card number. Data comes from ProfileViewModel LiveData read through observeAsState.
 * Two remembered flags drive the overlays: openQR feeds the QR dialog, and showPointsHistory
 * decides whether the points history bottom sheet is composed. The title's click action and the
 * sheet's dismiss coroutine both receive the sheet state and the history flag. The three internal
 * functions at the end forward their arguments to other composables.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.customShadow
import com.mirotra.customer.core.common.utils.StringResources
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import kotlinx.coroutines.launch
import app.profile2.PointsInfo
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.profile.network.dtos.CustomerPointsHistoryDto
import java.math.BigDecimal
import java.util.Date

/**
 * The opt-in is needed because rememberModalBottomSheetState and ModalBottomSheet are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointsBox(
    icon: Painter,
    text: String, cardNumber: String, viewModel: ProfileViewModel
) {

    // Plain remember, not rememberSaveable, so this flag resets to false after a configuration
    // change.
    val openQR = remember { mutableStateOf(false) }
    // Starts as false until the LiveData emits, so the QR image stays hidden until the view model
    // reports a card.
    val hasCard by viewModel.hasCardLiveData.observeAsState(false)
    // Null until the first emission; it is passed unchanged to the history list.
    val pointsHistory by viewModel.pointsHistoryLiveData.observeAsState()
    // Bound to this composition, so coroutines launched from it, such as the dismiss handler, are
    // cancelled when PointsBox leaves composition.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to false, the sheet may rest half-expanded before it is fully
    // opened.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Given to the title's click action and to the dismiss coroutine, and read below to decide
    // whether the sheet is composed at all.
    val showPointsHistory = remember { mutableStateOf(false) }

    // Returns before drawing anything while the profile LiveData has no value. It is read
    // through observeAsState, so this composable recomposes by itself when the profile
    // later arrives.
    val profile = viewModel.profileLiveData.observeAsState().value ?: return
    // Null when the profile has no pointsDto or no list; isNullOrEmpty below treats that like an
    // empty list.
    val pointsList = profile.pointsDto?.pointsList
    // earliest expiration date among the points that expire
    val expirationDate2 = remember(pointsList) {
        // Entries without a date are removed first, so the !! cannot fail, and minByOrNull gives
        // null for an empty result. For entries expiring on day 10 and day 3, day 3 is picked. The
        // value is recomputed only when the pointsList instance changes.
        pointsList?.filter { it.expirationDate != null }?.minByOrNull { it.expirationDate!! }?.expirationDate
    }
    // Same filter and minimum, but not remembered, so it runs on each recomposition. When several
    // entries share the earliest date, both expressions take the first in list order, so the
    // amount matches the date.
    val expirationAmount2 = pointsList?.filter { it.expirationDate != null }?.minByOrNull { it.expirationDate!! }?.amount

    // The 12dp inset applies to both sides, and the Surface below gets zero elevation.
    val maxIntSizeDP = 12.dp
    val circularRadius = 0.dp
    val containerModifier = Modifier
        .padding(start = maxIntSizeDP, top = 0.dp, end = maxIntSizeDP)
        .fillMaxWidth()

    Box(containerModifier) {
        Surface(
            modifier = Modifier.customShadow().fillMaxWidth(),
            color = colorResource(id = 2131099689),
            elevation = circularRadius
        ) {
            // SpaceBetween with the weighted title column means the title takes all width the QR
            // box leaves, which keeps the QR box at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // title
                Column(modifier = Modifier
                    .weight(1f)
                    .padding(top = 4.dp)
                    .clickable(onClick = PointsBoxLaunchAction(scope, showPointsHistory, bottomSheetState, viewModel))
                ) {
                    // size(36.dp) followed by padding(end = 8.dp) leaves the icon a 28dp by 36dp
                    // drawing area.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = icon,
                            contentDescription = "",
                            modifier = Modifier.size(36.dp).padding(end = 8.dp),
                            tint = colorResource(id = 2131100940)
                        )
                        Spacer(Modifier.width(2.dp))
                        Text(text, color = colorResource(id = 2131100940), style = MaterialTheme.typography.headlineMedium)
                        Spacer(Modifier.width(8.dp))
                    }
                    // A list whose entries all lack a date falls to the empty text. If the amount
                    // is null, this branch draws nothing.
                    if (!pointsList.isNullOrEmpty() && expirationDate2 != null) {
                        expirationAmount2?.let { amount ->
                            ExpiringPointsInfo(amount, expirationDate2, Modifier.padding(bottom = 8.dp), Modifier.padding(horizontal = 1.dp, vertical = 5.dp), false)
                        }
                    } else
                        Text(
                            text = stringResource(R.string.sh_no_points_available_status_text_empty),
                            modifier = Modifier.align(Alignment.Start),
                            color = colorResource(id = 2131100932),
                            style = MaterialTheme.typography.titleMedium
                        )
                }

                // card # & qr
                if (cardNumber.length > 0 && hasCard) {
                    val bitmap = StringResources.generateQrCode("ypos://c/$cardNumber", true)
                    // clip and background use the same 10dp shape, so the padded background keeps
                    // rounded corners.
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .background(colorResource(id = 2131099673), RoundedCornerShape(10.dp))
                            .padding(dimensionResource(id = 2131166103))
                    ) {
                        // The click handler is remembered once, so recompositions reuse the same
                        // instance bound to openQR.
                        Image(
                            bitmap = bitmap!!.asImageBitmap(),
                            contentDescription = "qr",
                            modifier = Modifier
                                .size(72.dp)
                                .clickable(onClick = remember { PointsBoxSetVisibleAction(openQR) })
                        )
                    }
                }
            }
        }

    }

    // Composed unconditionally; visibility travels as the show argument, and onClose resets the
    // flag.
    QrDialog(openQR.value, cardNumber, { openQR.value = false })

    // The sheet exists in composition only while this flag is true.
    if (showPointsHistory.value)
        // The empty dragHandle lambda draws no handle, and the content gets a fixed 20dp top
        // inset.
        ModalBottomSheet(
            onDismissRequest = { scope.launch(block = PointsBoxHideCoroutine(bottomSheetState, showPointsHistory)) },
            sheetState = bottomSheetState,
            containerColor = colorResource(id = 2131099689),
            dragHandle = {},
            contentWindowInsets = { WindowInsets(top = 20.dp) }
        ) {
            // Reads the LiveData's current value directly instead of observed state, and shadows
            // the outer profile.
            val profile = viewModel.profileLiveData.value
            // When availablePoints is null, PointsInfo is not built and the list receives null.
            val availablePoints = profile?.pointsDto?.availablePoints?.let {
                PointsInfo(it.toInt(), viewModel.profileLiveData.value!!.pointsDto!!.pointsList)
            }
            // canLoadMore() is evaluated when this content composes, not when the list scrolls.
            PointsHistoryList(availablePoints, pointsHistory, viewModel.canLoadMore(), onRefreshClick = PointsBoxRefreshAction(viewModel))
        }
}

/** The expiring-points line with its amount (PointsHistoryBottomSheetViewKt.ExpiringPointsInfoAmount; showDivider keeps its default). */
@Composable
internal fun ExpiringPointsInfo(amount: BigDecimal, nearestExpirationDate: Date, modifier: Modifier, modifier2: Modifier, textAtStart: Boolean) =
    PointsHistoryBottomSheetViewKt.ExpiringPointsInfoAmount(amount, nearestExpirationDate, modifier, modifier2, textAtStart, false, currentComposer, 0, 32)

/** The card's QR dialog (QrDialog.qrDialogView). */
@Composable
internal fun QrDialog(show: Boolean, cardNumber: String, onClose: () -> Unit) =
    QrDialog.qrDialogView(show, cardNumber, onClose, currentComposer, 0)

/** The points history sheet body (PointsHistoryBottomSheetViewKt.PointsHistoryBottomSheetView). */
@Composable
internal fun PointsHistoryList(pointsInfo: PointsInfo?, historyItems: List<CustomerPointsHistoryDto>?, canLoadMore: Boolean, onRefreshClick: () -> Unit) =
    PointsHistoryBottomSheetViewKt.PointsHistoryBottomSheetView(pointsInfo, historyItems, canLoadMore, onRefreshClick, currentComposer, 0)
