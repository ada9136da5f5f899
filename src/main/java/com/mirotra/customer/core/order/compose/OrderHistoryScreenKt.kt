/*
 * Shows one order's history in Compose: a spinner while the order loads, then a scaffold whose
 * body slides between a tracking layout and a plain list, plus a review sheet and a phone-number
 * sheet. OrderHistoryScreen hands off to OrderHistoryScreenContent, which calls loadOrder and
 * reads OrderDetailViewModel's LiveData through observeAsState. OrderHistoryContent builds the
 * scrolling list, and OrderStatusView turns the numeric status into a row of steps drawn with
 * BlinkingEllipse. Sheet visibility and the chosen rating are remembered MutableState values
 * passed down, so children can open or close sheets without going back to the view model. Tracking
 * UI appears only for statuses 1..8 while order tracking is enabled.
 */
@file:JvmName("OrderHistoryScreenKt")

package com.mirotra.customer.core.order.compose

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mirotra.customer.core.base.activities.BaseActivity
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.helpers.AppSettingsHelper
import com.mirotra.customer.core.common.helpers.dropShadow
import com.mirotra.customer.core.history.View.ReviewBottomSheet as OrderReviewBottomSheet
import com.mirotra.customer.core.history.View.TopBarViewKt
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.history.ViewModel.historyOrder
import com.mirotra.customer.core.history.ViewModel.phoneNumbers
import com.mirotra.customer.core.history.ViewModel.orderStatus
import com.mirotra.customer.core.history.ViewModel.isLoading

/**
 * Picks the tint for one progress step: completed wins and gives the solid second color; otherwise
 * an active step cycles between the two colors, and an idle step keeps the first. Example:
 * isActive = true and isCompleted = true still gives the solid second color, with no blink.
 */
@Composable
fun BlinkingEllipse(
    iconRes: Int,
    isActive: Boolean,
    size: Dp,
    isCompleted: Boolean
) {
    // The transition runs even when the step is not active; its value is simply ignored then.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Goes from the first color to the second in 1000 ms with linear easing, then reverses, so one
    // full blink takes 2000 ms.
    val blinkColor by infiniteTransition.animateColor(
        initialValue = colorResource(2131099690),
        targetValue = colorResource(2131100940),
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )
    // The active step blinks, a completed step keeps the solid color
    val color = if (isActive) blinkColor else colorResource(2131099690)
    // iconRes must be a drawable resource id, because painterResource loads it directly.
    val painter = painterResource(iconRes)
    Icon(
        painter = painter,
        contentDescription = "",
        modifier = Modifier.size(size),
        tint = if (isCompleted) colorResource(2131100940) else color
    )
}

/**
 * Lays out the list in a fixed order: an optional tracking item, one row per entry of listItems,
 * the action buttons, then a 16 dp bottom spacer. The phone-number sheet is composed after the
 * list, so it overlays it.
 */
@Composable
fun OrderHistoryContent(
    listItems: List<OrderDetailViewModel.OrderDetailItem>,
    viewModel: OrderDetailViewModel,
    context: Context?,
    paddingValues: PaddingValues,
    selectedRating: MutableState<Float>,
    showBottomSheet: MutableState<Boolean>,
    isBottomSheetExpanded: MutableState<Boolean> = remember { mutableStateOf(false) },
    onStatusClick: (() -> Unit)? = null
) {
    // Each button state starts as HIDDEN until its LiveData emits, so no button shows before the
    // view model decides.
    val actionButtonVisibility =
        viewModel.actionButtonVisibility.observeAsState(OrderDetailViewModel.ButtonVisibility.HIDDEN)
    val callButtonVisibility =
        viewModel.callButtonVisibility.observeAsState(OrderDetailViewModel.ButtonVisibility.HIDDEN)
    val reviewButtonVisibility =
        viewModel.reviewButtonVisibility.observeAsState(OrderDetailViewModel.ButtonVisibility.HIDDEN)
    val repeatButtonVisibility =
        viewModel.repeatButtonVisibility.observeAsState(OrderDetailViewModel.ButtonVisibility.HIDDEN)
    val orderStatus by viewModel.orderStatus.observeAsState()
    // Local to this list. It is handed to the action buttons and drives the phone-number sheet
    // below.
    val showPhoneNumbers = remember { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier
            .padding()
            .fillMaxSize()
            .background(colorResource(2131099689)),
        contentPadding = PaddingValues(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // historyOrder is read through .value, not observed, so this check is re-evaluated only
        // when some state observed here recomposes the list.
        if (viewModel.historyOrder.value?.orderType?.name == "DELIVERY") {
            // The range is inclusive: status 8 still shows the tracking item, and 9 or a null
            // status hides it.
            if (orderStatus?.value in 1..8 && AppSettingsHelper.isOrderTrackingEnabled()) {
                item(content = { OrderItemRenderer(viewModel, isBottomSheetExpanded, onStatusClick)(this) })
            }
        }
        // One row per list entry, keyed by position because key is null. An empty list adds no
        // rows, and the buttons and spacer still appear.
        items(
            count = listItems.size,
            key = null,
            contentType = IndexedKeyMapper({ _: Any? -> null }, listItems),
            itemContent = { index -> OrderHistoryListItem(listItems, viewModel, context, selectedRating, showBottomSheet)(this, index) }
        )
        // Gets all four button states and the phone-sheet flag, so a single item decides which
        // buttons to draw.
        item(
            content = { OrderActionButtons(
                viewModel,
                actionButtonVisibility,
                showPhoneNumbers,
                callButtonVisibility,
                context,
                reviewButtonVisibility,
                repeatButtonVisibility
            )(this) }
        )
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // Choosing a number closes the sheet before dialing. The dial call expects context to be a
    // BaseActivity.
    if (showPhoneNumbers.value) {
        PhoneNumbersBottomSheet(
            numbers = viewModel.phoneNumbers,
            onDismiss = { showPhoneNumbers.value = false },
            onNumberSelected = { number ->
                showPhoneNumbers.value = false
                ActivityNavigator.callPhone(context as BaseActivity, number)
            }
        )
    }
}

/**
 * Owns the screen's state: it starts the load, swaps the spinner for the scaffold, picks between
 * the tracking and plain layouts, and hosts the review sheet with its rating.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OrderHistoryScreenContent(
    context: Context?,
    orderId: String,
    viewModel: OrderDetailViewModel,
    onBackClick: () -> Unit,
    isRefreshing: Boolean = false
) {
    // Starts as true, so the spinner shows before the view model's first emission.
    val isLoading by viewModel.isLoading.observeAsState(initial = true)
    val historyItems = viewModel.historyItems.observeAsState(emptyList())
    val historyOrder by viewModel.historyOrder.observeAsState()
    val reviewSubmitState by viewModel.reviewSubmitState.observeAsState()
    val reviewQuestions by viewModel.reviewQuestions.observeAsState(emptyList())
    val questionAnswers by viewModel.questionAnswers.observeAsState(emptyMap())
    // Shared with the list rows, which can open the review sheet by setting it to true.
    val showBottomSheet = remember { mutableStateOf(false) }
    val selectedRating = remember { mutableStateOf(0f) }
    val reviewSubmitted by viewModel.reviewSubmitted.observeAsState(false)
    val orderStatus by viewModel.orderStatus.observeAsState()

    // Keyed on Unit, so it runs once when the screen enters composition; a later change of orderId
    // does not reload. With isRefreshing, the review sheet opens right after the load is
    // requested.
    LaunchedEffect(Unit) {
        viewModel.loadOrder(orderId)
        if (isRefreshing) {
            showBottomSheet.value = true
        }
    }

    // Reload the order and close the review sheet once the review went through
    LaunchedEffect(reviewSubmitState) {
        if (reviewSubmitState is OrderDetailViewModel.ReviewState.Success) {
            viewModel.loadOrder(orderId)
            showBottomSheet.value = false
        }
    }

    // Fires only when reviewSubmitted changes, and closes the sheet only on true.
    LaunchedEffect(reviewSubmitted) {
        if (reviewSubmitted) {
            showBottomSheet.value = false
        }
    }

    // While loading, the whole scaffold is left out, top bar included.
    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(2131166137)),
                color = colorResource(2131099673)
            )
        }
    } else {
        // The top bar gets the observed order and the back handler. The bottom bar is empty.
        Scaffold(
            topBar = {
                TopBarViewKt.TopBar(historyOrder, onBackClick, {}, currentComposer, 0, 0)
            },
            bottomBar = {}
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(colorResource(2131099689))
            ) {
                // This condition and the next one are exact opposites, so only one layout is
                // visible at a time. Both slide by their full height over 300 ms. Example: order
                // type id 4 with status 3 and tracking enabled shows this layout; status 9 shows
                // the other one.
                AnimatedVisibility(
                    visible = historyOrder?.orderType?.id == 4 &&
                        orderStatus?.value in 1..8 &&
                        AppSettingsHelper.isOrderTrackingEnabled(),
                    enter = slideInVertically(tween(300)) { it },
                    exit = slideOutVertically(tween(300)) { it },
                    content = { AnimatedHistoryVisibility(
                        viewModel,
                        context,
                        selectedRating,
                        showBottomSheet,
                        historyItems
                    )(this) }
                )
                // The plain layout also receives the scaffold padding; the tracking layout does
                // not.
                AnimatedVisibility(
                    visible = !(historyOrder?.orderType?.id == 4 &&
                        orderStatus?.value in 1..8 &&
                        AppSettingsHelper.isOrderTrackingEnabled()),
                    enter = slideInVertically(tween(300)) { it },
                    exit = slideOutVertically(tween(300)) { it },
                    content = { OrderHistoryVisibilityContent(
                        viewModel,
                        context,
                        paddingValues,
                        selectedRating,
                        showBottomSheet,
                        historyItems
                    )(this) }
                )
            }
        }
    }

    // Only the first rating item is used. With no rating item, the sheet shows the local
    // selectedRating instead.
    if (showBottomSheet.value) {
        val ratingItem = viewModel.ratingItems.firstOrNull()
        // The local selection starts from that shown rating, so unchanged stars send what the
        // sheet shows.
        LaunchedEffect(ratingItem?.rating) {
            // Only a non-null rating overwrites the selection, and this runs again whenever that
            // rating changes.
            ratingItem?.rating?.let { selectedRating.value = it.toFloat() }
        }
        // The lambdas are, in order: store a question answer, submit the review, dismiss the
        // sheet, and update the local rating.
        OrderReviewBottomSheet(
            viewModel,
            reviewQuestions,
            questionAnswers,
            ratingItem?.rating?.toFloat() ?: selectedRating.value,
            { questionId: String, answer: Int ->
                viewModel.setAnswer(questionId, answer)
            },
            { comment: String ->
                viewModel.sendReview(comment, selectedRating.value.toInt())
                // The sheet closes right away, without waiting for reviewSubmitState to report
                // Success. The rating is truncated to an Int before sending, so 4.0 is sent as 4.
                showBottomSheet.value = false
            },
            { showBottomSheet.value = false },
            { rating: Float -> selectedRating.value = rating }
        )
    }
}

/**
 * Draws a fixed-height card with the status text and three steps joined by dots. The whole card
 * and the arrow icon both call onClick.
 */
@Composable
fun OrderStatusView(
    viewModel: OrderDetailViewModel,
    isBottomSheetExpanded: MutableState<Boolean>,
    onClick: (() -> Unit)? = null
) {
    val orderStatus by viewModel.orderStatus.observeAsState()

    // Asks the view model once, on entry, to refresh the status. The view then follows orderStatus
    // as it changes.
    LaunchedEffect(Unit) {
        viewModel.refreshOrderStatus()
    }

    Box(
        modifier = Modifier
            .background(
                colorResource(2131099689),
                RoundedCornerShape(dimensionResource(2131166088))
            )
            .height(244.dp)
            .padding(start = dimensionResource(2131166099))
            .clickable { onClick?.invoke() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(58.dp, 35.dp, 58.dp, 35.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Inclusive ranges: 1..4, 5..7 and 8..14 each get their own text. 0, 15 and above, or
            // null, get an empty string.
            val statusText = when {
                orderStatus?.value in 1 until 5 -> stringResource(2131952659)
                orderStatus?.value in 5 until 8 -> stringResource(2131952660)
                orderStatus?.value in 8 until 15 -> stringResource(2131952651)
                else -> ""
            }
            Text(
                text = statusText,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(2131100940),
                    fontSize = with(LocalDensity.current) { dimensionResource(2131166169).toSp() },
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131230957),
                    contentDescription = "",
                    modifier = Modifier
                        .size(33.dp)
                        .padding()
                        .align(Alignment.CenterVertically),
                    tint = colorResource(2131100940)
                )
                // This connector dot is lit for any status from 1 to 14.
                Icon(
                    painter = painterResource(2131231090),
                    contentDescription = "",
                    modifier = Modifier
                        .size(7.dp)
                        .padding()
                        .align(Alignment.CenterVertically),
                    tint = if (orderStatus?.value in 1 until 15) {
                        colorResource(2131100940)
                    } else {
                        colorResource(2131099690)
                    }
                )
                // The first large step blinks only at status 5 and is solid above 5. Example: at
                // status 6 it is solid while the next dot blinks.
                BlinkingEllipse(
                    2131231253,
                    orderStatus?.value in 5 until 6,
                    45.dp,
                    (orderStatus?.value ?: 0) > 5
                )
                // Blinks at 6..7 or 11..14 and is solid above 7. At 12 it is both active and
                // completed, so it stays solid.
                BlinkingEllipse(
                    2131231090,
                    orderStatus?.value in 6 until 8 || orderStatus?.value in 11 until 15,
                    7.dp,
                    (orderStatus?.value ?: 0) > 7
                )
                // The last step blinks at 8 or 9 and is solid from 10 on.
                BlinkingEllipse(
                    2131231183,
                    orderStatus?.value in 8 until 10,
                    45.dp,
                    (orderStatus?.value ?: 0) > 9
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(2131166093)))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(2131166093)),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(2131952014),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(2131100940),
                        fontSize = with(LocalDensity.current) { dimensionResource(2131166167).toSp() },
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The arrow icon follows isBottomSheetExpanded. This view reads that flag but
                // never changes it.
                Icon(
                    painter = painterResource(if (isBottomSheetExpanded.value) 2131230970 else 2131230964),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onClick?.invoke() },
                    tint = colorResource(2131100940)
                )
            }
        }
    }
}

/**
 * Lists each number as a tappable surface inside a modal sheet. An empty list shows only the
 * bottom spacer. Dismissing the sheet calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneNumbersBottomSheet(
    numbers: List<String>,
    onDismiss: () -> Unit,
    onNumberSelected: (String) -> Unit
) {
    // skipPartiallyExpanded = false lets the sheet rest half-open before it is fully expanded.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
        containerColor = colorResource(2131099689)
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .navigationBarsPadding()
                .fillMaxWidth()
        ) {
            // Each row gets a callback built from that row's own number, so tapping a row passes
            // its own number to onNumberSelected.
            for (number in numbers) {
                Surface(
                    modifier = Modifier
                        .dropShadow()
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .clickable(onClick = PhoneNumberSelectionCallback(onNumberSelected, number)),
                    color = colorResource(2131099689),
                    elevation = 0.dp,
                    content = PhoneNumbersSheetContent(number)
                )
            }
            // Leaves 50 dp of space below the last number.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}

/** The order history screen as the order detail fragments start it (see OrderHistoryScreenContent). */
@Composable
fun OrderHistoryScreen(
    context: Context?,
    orderId: String,
    viewModel: OrderDetailViewModel,
    onBackClick: () -> Unit,
    isRefreshing: Boolean = false
) {
    // isRefreshing defaults to false, so the review sheet opens on entry only when a caller passes
    // true.
    OrderHistoryScreenContent(context, orderId, viewModel, onBackClick, isRefreshing)
}
