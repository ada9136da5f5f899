/*
 * Shows an order's star rating and a bottom sheet of review questions. OrderReviewRatingView draws
 * a title and a row of stars, and it also shows any saved comment. A star tap can ask the caller
 * to open ReviewBottomSheet through onOpenQuestions. The sheet keeps its own copies of the overall
 * rating and the comment text. It draws one star row per question from the answers map that the
 * caller holds. All changes and the final send go back through its callbacks. RatingBarView is the
 * shared five-star row that every one of these ratings uses.
 */
package com.mirotra.customer.core.history.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.order.network.dtos.OrderReviewQuestionDto

/**
 * Draws the rating card for one order item. If the item is a UserReviewAnswerItem, its saved
 * rating and comment are shown; otherwise the stars start at 0.
 */
@Composable
fun OrderReviewRatingView(
    item: OrderDetailViewModel.OrderDetailItem,
    expanded: Boolean,
    viewModel: OrderDetailViewModel,
    onOpenQuestions: (rating: Float) -> Unit,
) {
    // Remembered across recompositions, so a star tap stays visible until the next composition
    // changes it.
    val ratingState = remember { mutableStateOf(0f) }
    var isUserReviewAnswered =
        viewModel.reviewAnswers.lastOrNull()?.text.toString().isNotEmpty()

    if (item is OrderDetailViewModel.OrderDetailItem.UserReviewAnswerItem) {
        // Runs on every composition, so for an answered item the saved rating wins over any local
        // tap once the card recomposes.
        ratingState.value = item.rating.toFloat()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 25.dp,
                bottom = 25.dp,
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = 2131166099)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An empty reviewAnswers list picks the rate_order title; any answers pick
            // rate_order_detail.
            val title = if (viewModel.reviewAnswers.isEmpty()) R.string.rate_order else R.string.rate_order_detail
            Text(
                text = stringResource(id = title),
                style = TextStyle(
                    fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.big_title).toSp() },
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.popupWindowTextColor),
                )
            )
            // The Float state is cut to an Int for the stars. A tap always updates the local
            // stars, and onOpenQuestions fires only when isUserReviewAnswered was true at
            // composition time.
            RatingBarView(
                rating = ratingState.value.toInt(),
                onRatingChanged = {
                    ratingState.value = it
                    if (isUserReviewAnswered) {
                        onOpenQuestions(ratingState.value)
                    }
                },
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.general_margin),
                    top = 25.dp
                )
            )
            // A kept review shows its comment under its stars.
            if (item is OrderDetailViewModel.OrderDetailItem.UserReviewAnswerItem && item.comment.isNotEmpty()) {
                Text(
                    text = item.comment,
                    modifier = Modifier.padding(top = 16.dp),
                    color = colorResource(id = R.color.popupWindowTextColor)
                )
            }
        }
    }
}

/**
 * Draws five tappable stars. Star i is filled when i <= rating, so a rating of 3 fills stars 1–3
 * and leaves 4–5 empty. A rating of 0 or below fills none, and a rating above 5 fills all five.
 */
@Composable
fun RatingBarView(
    rating: Int,
    onRatingChanged: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
        (1..5).forEach {
            val icon = if (it <= rating) {
                R.drawable.star_filled
            } else R.drawable.star_no_filled
            Image(
                painter = painterResource(id = icon),
                contentDescription = "Star $it",
                modifier = Modifier
                    .size(40.dp)
                    .clickable {
                        // Reports the tapped star's position as a Float, so tapping the fourth
                        // star passes 4f. This works whatever rating is currently shown.
                        onRatingChanged(it.toFloat())
                    },
                colorFilter = ColorFilter.tint(colorResource(id = R.color.favoriteStar))
            )
        }
    }
}

/**
 * Modal sheet for a detailed review. The list holds the overall stars, then one text and star row
 * per question, then the comment field, then the send button. Answers live in the caller's
 * reviewAnswers map and are changed only through onAnswerChanged. The comment stays local until
 * send passes it to onSubmit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewBottomSheet(
    viewModel: OrderDetailViewModel,
    questions: List<OrderReviewQuestionDto>,
    reviewAnswers: Map<String, Int>,
    rating: Float,
    onAnswerChanged: (questionId: String, value: Int) -> Unit,
    onSubmit: (comment: String) -> Unit,
    onDismiss: () -> Unit,
    onRatingChanged: (Float) -> Unit
) {
    val textState = remember { mutableStateOf("") }
    // Local copy of rating, so a tap redraws the top stars at once, before the caller passes the
    // new value back in.
    val ratingState = remember { mutableStateOf(rating) }

    // Passing true skips the partly expanded state, so the sheet opens at full height.
    val sheetState = rememberModalBottomSheetState(true)
    val shouldScrollToEnd = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    var isSubmitted = false
    val listState = rememberLazyListState()
    // Sends the comment once: the keyboard's send action and the send button both call it.
    val send: () -> Unit = {
        keyboardController?.hide()
        // guard against sending the review twice
        if (!isSubmitted) {
            isSubmitted = true
            onSubmit(textState.value)
        }
    }

    LaunchedEffect(rating) {
        // Keyed on rating, so a new value from the caller replaces the local copy, including one
        // set by a tap here.
        ratingState.value = rating
    }
    LaunchedEffect(shouldScrollToEnd.value) {
        if (shouldScrollToEnd.value) {
            // Points at the last list entry, the send button. With 3 questions the list has 1 + 3
            // + 1 + 1 = 6 items, so it scrolls to index 5.
            val lastIndex = listState.layoutInfo.totalItemsCount - 1
            listState.scrollToItem(lastIndex)
        }
    }

    val context = LocalContext.current
    val isVisible = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.pointerInput(Unit) {
            // Keyed on Unit, so the tap detector is set up once and not restarted on
            // recomposition. Each tap on the sheet goes to KeyboardHidingSubmitAction with the
            // scope, context and isVisible.
            detectTapGestures(onTap = KeyboardHidingSubmitAction(coroutineScope, context, isVisible))
        },
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.pageBackgroundColor),
        contentWindowInsets = { WindowInsets.safeDrawing },
        properties = ModalBottomSheetDefaults.properties(
            isFocusable = true,
            shouldDismissOnBackPress = true
        )
    ) {
        // imePadding shrinks the list by the keyboard's height, so the comment field and button
        // can still be scrolled into view while typing.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .imePadding()
                .padding(
                    start = dimensionResource(id = 2131166093),
                    end = dimensionResource(id = 2131166093),
                    bottom = 16.dp
                ),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                // Tapping the top stars changes the local copy and also reports the value to the
                // caller.
                RatingBarView(
                    rating = ratingState.value.toInt(),
                    onRatingChanged = {
                        ratingState.value = it
                        onRatingChanged(it)
                    }
                )
            }
            // Each question's id, turned into a string, is the key into reviewAnswers. A question
            // with no entry shows 0 stars, and a null question text shows as blank.
            items(questions) { question ->
                val questionId = question.id.toString()
                Text(
                    text = question.questionText.orEmpty(),
                    color = colorResource(id = R.color.popupWindowTextColor)
                )
                // The Float from the star row is turned back into the Int that the answers map
                // stores.
                RatingBarView(
                    rating = reviewAnswers[questionId] ?: 0,
                    onRatingChanged = { value ->
                        onAnswerChanged(questionId, value.toInt())
                    }
                )
            }
            item {
                // Gaining focus sets shouldScrollToEnd, which starts the scroll effect above.
                // Losing focus clears it, so the next focus scrolls again.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { shouldScrollToEnd.value = it.isFocused },
                    value = textState.value,
                    onValueChange = { value ->
                        textState.value = value
                    },
                    placeholder = { Text(stringResource(R.string.write_review)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(onSend = { send() })
                )
            }
            // The sheet's send button (its label: ReviewOrderViewSingletons), sending as the keyboard's send action does.
            item {
                // Uses the same send lambda as the keyboard action, so the keyboard is hidden and
                // the comment is sent the same way.
                Button(
                    onClick = send,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.accent))
                ) {
                    (ReviewOrderViewSingletons.lambda1 as ComposableLambda).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
