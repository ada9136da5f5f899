/*
 * Shows a home screen row with a points card and, when the screen's block list has a small QR
 * block, a QR card beside it. Both cards appear only when the block list, observed from
 * HomeScreenBlocksViewModel, holds a points block. Tapping the QR card sets sheetVisibleState,
 * which shows a sheet whose content, QrBottomSheet, draws a QR image of the card number. Tapping
 * the points card launches a coroutine given PointsHistoryViewModel, showPointsHistorySheet and
 * sheetState. While showPointsHistorySheet is true, a second sheet shows the points history.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.customShadow
import com.mirotra.customer.core.common.utils.QrCodeGenerator
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import com.mirotra.customer.core.homescreen.models.PointsHistoryViewModel
import com.mirotra.customer.core.profile.View.PointsExpiryView
import containers.ContainerType
import kotlinx.coroutines.launch
import app.profile2.PointsInfo
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.profile.View.PointsHistoryBottomSheetViewKt.PointsHistoryBottomSheetView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreenPointsAndSmallQrView(
    viewModel: HomeScreenBlocksViewModel,
    pointsViewModel: PointsHistoryViewModel,
) {
    // The empty-list initial value gives the first composition a list before the LiveData emits,
    // so both firstOrNull lookups simply return null.
    val list by viewModel.getHomeScreenList().observeAsState(emptyList())
    // A null result here hides the whole row, including the QR card.
    val pointsInfoDto = list.firstOrNull { it.containerType == ContainerType.TYPE_POINTS.getContainerId() }
    // This result decides whether the QR card is drawn, and so which weight and arrangement the
    // row uses.
    val smallQrDto = list.firstOrNull { it.containerType == ContainerType.TYPE_SMALL_QR.getContainerId() }
    // The state object is kept alongside the delegated var so it can be handed to ResetFlagAction
    // as the QR sheet's close handler.
    val sheetVisibleState = remember { mutableStateOf(false) }
    var sheetVisible by sheetVisibleState
    // Until the flow emits, the card number is the empty string.
    val cardNumber by viewModel.getCardNumber().collectAsState("")
    // With partial expansion skipped, the QR sheet opens straight to its expanded height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val pointsHistoryState by pointsViewModel.getPointsHistory().observeAsState()

    val coroutineScope = rememberCoroutineScope()

    val pointsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val showPointsHistorySheet = remember { mutableStateOf(false) }
    // The current value is read once per composition rather than through an observer.
    val pointsContent = pointsViewModel.getPointsContent().value
    val pointsList = pointsContent?.pointsList

    // Expiry date and amount of the points that expire first
    val earliestDate = remember(pointsList) {
        pointsList
            ?.filter { it.getExpirationDate() != null }
            ?.minByOrNull { it.getExpirationDate()!! }
            ?.getExpirationDate()
    }
    // This repeats the earliestDate selection but keeps the amount, and it runs on every
    // composition. For entries (10 points, d2) and (5 points, d1) with d1 < d2, the amount is 5.
    // On equal dates, minByOrNull keeps the first entry in list order.
    val earliestAmount = pointsList
        ?.filter { it.getExpirationDate() != null }
        ?.minByOrNull { it.getExpirationDate()!! }
        ?.getAmount()

    // The sheet exists only while the flag is true, and dismissing it clears the flag.
    if (sheetVisible) {
        ModalBottomSheet(onDismissRequest = { sheetVisible = false },
            modifier = Modifier
                .fillMaxHeight(0.85f),
            containerColor = colorResource(id = R.color.content_additional_bg),
            sheetState = sheetState,
            content = {
                cardNumber?.let {
                    // The QR sheet gets content only when cardNumber is non-null.
                    QrBottomSheet(cardNumber = it, onClose = ResetFlagAction(sheetVisibleState))
                }
            })
    }

    if (pointsInfoDto != null) {
        Box(
            Modifier
                .padding(start = 12.dp, end = 12.dp)
                .height(height = 94.dp)
                .fillMaxWidth()
        ) {
            // With a QR card the row spaces its children 10dp apart; otherwise the points card is
            // the only child.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(94.dp),
                horizontalArrangement = if (smallQrDto != null) Arrangement.spacedBy(10.dp) else Arrangement.Center
            ) {
                // Qr code item
                if (smallQrDto != null) {
                    // Weights 1 and 2 split the width left after the gap. For example, a 310dp row
                    // minus the 10dp gap leaves 300dp, so the QR card gets 100dp and the points
                    // card 200dp.
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .height(94.dp)
                            .customShadow()
                            .clickable {
                                // This only sets the flag; the sheet itself is composed by the
                                // block near the top of this function.
                                sheetVisible = true
                            },
                        backgroundColor = colorResource(id = R.color.content_additional_bg),
                        elevation = 0.dp
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_qr_code),
                                contentDescription = null
                            )
                        }
                    }
                }
                // Points item, opens the points history
                Card(
                    modifier = Modifier
                        .weight(if (smallQrDto != null) 2f else 1.5f)
                        .height(94.dp)
                        .customShadow()
                        .clickable {
                            // The coroutine runs in the composition's scope, so it is cancelled if
                            // this view leaves the composition.
                            coroutineScope.launch(
                                block = SetLoadingTrueCoroutine(pointsViewModel, showPointsHistorySheet, sheetState)
                            )
                        },
                    elevation = 0.dp,
                    shape = RoundedCornerShape(17.dp),
                    backgroundColor = colorResource(id = R.color.content_additional_bg)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    painter = painterResource(id = 2131231212),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(31.dp)
                                        .padding(end = 8.dp),
                                    tint = colorResource(id = 2131100940)
                                )
                                // The points value is fetched again here and converted to Int
                                // before it is turned into text.
                                Text(
                                    text = pointsViewModel.getPointsContent().value?.points?.toInt().toString(),
                                    color = colorResource(id = 2131100940),
                                    fontSize = 25.sp,
                                    fontWeight = FontWeight(400),
                                    textAlign = TextAlign.Center
                                )
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                            // The expiry line needs a non-empty list with at least one dated
                            // entry; otherwise the fixed string below is shown.
                            if (!pointsList.isNullOrEmpty() && earliestDate != null) {
                                // If the earliest entry's amount is null, nothing is drawn under
                                // the points, not even the fallback text.
                                earliestAmount?.let {
                                    PointsExpiryView(it, earliestDate, showTitle = false)
                                }
                            } else {
                                Text(
                                    text = stringResource(id = 2131953260),
                                    color = colorResource(id = 2131100940),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The history sheet is driven by its own flag and uses pointsSheetState, which allows partial
    // expansion.
    if (showPointsHistorySheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                coroutineScope.launch(block = HideLoadingCoroutine(sheetState, showPointsHistorySheet))
            },
            sheetState = pointsSheetState,
            containerColor = colorResource(id = R.color.content_additional_bg),
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = { WindowInsets(top = 20.dp) },
        ) {
            // pointsInfo is null when no points content is loaded; otherwise it pairs the points
            // as Int with the same content's list.
            val pointsInfo = pointsViewModel.getPointsContent().value?.let {
                PointsInfo(it.points.toInt(), pointsViewModel.getPointsContent().value!!.pointsList)
            }
            // The loading flag is read at composition, and RefreshModelAction wraps the history
            // model.
            PointsHistoryBottomSheetView(
                pointsInfo,
                pointsHistoryState,
                pointsViewModel.isLoading(),
                RefreshModelAction(pointsViewModel),
                currentComposer, 0
            )
        }
    }
}


@Composable
fun QrBottomSheet(cardNumber: String, onClose: () -> Unit) {
    val bitmap = remember(cardNumber) {
        QrCodeGenerator.generateQrCode("ypos://c/$cardNumber", false)
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.85f),
        shape = RoundedCornerShape(17.dp),
        color = colorResource(id = R.color.content_additional_bg)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // aspectRatio(1f) makes the white surface a square as wide as the padded column.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                shape = RoundedCornerShape(17.dp),
                color = Color.White,
                content = QrCodeImageContent(bitmap)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The card number label and the number are joined with a single space.
            Text(
                text = "${stringResource(id = R.string.card_number)} ${cardNumber}",
                color = colorResource(id = 2131100940),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}
