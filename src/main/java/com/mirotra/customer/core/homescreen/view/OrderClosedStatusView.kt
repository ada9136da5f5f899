/*
 * Renders the home-screen card for a closed order and the modal sheet used to review it.
 * OrderClosedStatusView reads the order from viewModel.orderDetails and holds two pieces of state
 * it shares with the sheet: the current rating and whether the sheet is shown. The rating widget
 * gets a handler built from both states. While showBottomSheet is true, ReviewBottomSheetMainView
 * is composed with that rating and with callbacks that write back into the card's state. The sheet
 * observes the view model's review questions and ratings and passes them, with its own comment,
 * rating, keyboard and scroll state, to a builder that supplies the list content.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.customShadow
import com.mirotra.customer.core.history.View.OrderReviewRatingView
import com.mirotra.customer.core.homescreen.models.HomeScreenModel
import java.util.Locale

@Composable
fun OrderClosedStatusView(
  viewModel: HomeScreenModel,
  activity: FragmentActivity
) {
  // Rating starts at 0 and survives recomposition; it reaches the rating view truncated by toInt,
  // so 3.7 shows as 3.
  val orderRating = remember { mutableStateOf(0f) }
  // Shared with the slider handler and with the sheet's onDismiss, which sets it back to false.
  val showBottomSheet = remember { mutableStateOf(false) }
  val locale = Locale.getDefault().language
  // Only the language code is checked, so any language starting with "ar" selects the RTL check
  // icon; the actual layout direction is not consulted.
  val isRtl = locale.startsWith("ar")
  // Null until the LiveData emits; in that case order?.number.toString() yields the text "null"
  // for the order id.
  val order by viewModel.orderDetails.observeAsState()

  Surface(
    modifier = Modifier
      .customShadow()
      .padding(horizontal = 1.5.dp, vertical = 0.dp),
    color = colorResource(2131099689),
    shape = RoundedCornerShape(dimensionResource(2131166088)),
    elevation = 0.dp
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 25.dp, bottom = 25.dp)
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(dimensionResource(2131166099)),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Dp.toSp divides by the font scale, so the rendered size stays at the dimension's dp
        // whatever the user's font-size setting.
        Text(
          text = String.format(stringResource(R.string.order_id), order?.number.toString()),
          style = TextStyle(
            fontSize = with(LocalDensity.current) { dimensionResource(2131166167).toSp() },
            fontWeight = FontWeight(500),
            color = colorResource(2131100940)
          )
        )
        // The click target wraps the whole rating view; this action object is not remembered, so a
        // new one is built on each recomposition.
        Box(
          modifier = Modifier.clickable(onClick = ShowReviewSheetAction(viewModel, activity))
        ) {
          // The slider handler is remembered, so the same instance holding both states is kept
          // across recompositions.
          OrderReviewRatingView(
            orderRating.value.toInt(),
            remember { ReviewSliderChangeHandler(showBottomSheet, orderRating) },
            Modifier.padding(start = dimensionResource(2131166100), top = 25.dp)
          )
        }
        Row(
          modifier = Modifier
            .padding(top = 25.dp),
          horizontalArrangement = Arrangement.Center
        ) {
          // The label has its own click action, separate from the icon's action below.
          Text(
            modifier = Modifier.clickable(onClick = HideReviewSheetAction(viewModel, activity)),
            text = stringResource(R.string.order_closed),
            style = TextStyle(
              fontSize = with(LocalDensity.current) { dimensionResource(2131166167).toSp() },
              fontWeight = FontWeight(500),
              color = colorResource(2131100940)
            )
          )
          Spacer(modifier = Modifier.width(5.dp))
          // The icon is picked by the language check above; its size is fixed at 20dp regardless
          // of font scale.
          Icon(
            painter = if (isRtl) {
              painterResource(R.drawable.ic_awesome_check_outline_rtl)
            } else {
              painterResource(R.drawable.ic_awesome_check_outline_ltr)
            },
            tint = colorResource(2131100940),
            contentDescription = "",
            modifier = Modifier
              .size(20.dp)
              .clickable(onClick = ConfirmReviewSheetAction(viewModel, activity))
          )
        }
      }
    }
  }

  // The sheet is composed only while the flag is true, so its remembered state (comment, edited
  // rating, scroll position) is dropped on dismiss and starts fresh on the next opening.
  if (showBottomSheet.value) {
    // The callbacks are remembered so the sheet receives the same lambda instances;
    // onRatingChanged writes into the card's rating, which also feeds the card's rating view.
    ReviewBottomSheetMainView(
      rating = orderRating.value,
      isVisible = showBottomSheet.value,
      viewModel = viewModel,
      onRatingChanged = remember {
        { newRating: Float ->
          orderRating.value = newRating
        }
      },
      onDismiss = remember {
        {
          showBottomSheet.value = false
        }
      }
    )
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewBottomSheetMainView(
  rating: Float,
  isVisible: Boolean,
  viewModel: HomeScreenModel,
  onRatingChanged: (Float) -> Unit,
  onDismiss: () -> Unit
) {
  val reviewComment = remember { mutableStateOf("") }
  // Seeded from rating only on first composition; later changes to the rating parameter do not
  // reset it.
  val newRating = remember { mutableStateOf(rating) }
  // skipPartiallyExpanded opens the sheet straight to its full height.
  val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

  // The empty defaults give the builder usable data before the LiveData emits.
  val reviewQuestions = viewModel.reviewQuestions.observeAsState(emptyList())
  val ratings = viewModel.reviewRatings.observeAsState(emptyMap())
  // Passed to the list builder; a change of this flag restarts the effect below.
  val smoothScroll = remember { mutableStateOf(false) }

  val keyboardController = LocalSoftwareKeyboardController.current
  val keyboardVisible = remember { mutableStateOf(false) }
  val listState = rememberLazyListState()

  // Scroll to the last item of the list when requested
  LaunchedEffect(smoothScroll.value) {
    // The effect runs on every change of the flag but scrolls only when it is true, so a second
    // request needs the flag to go false first. With five items the target index is 4.
    if (smoothScroll.value) {
      listState.animateScrollToItem(listState.layoutInfo.totalItemsCount - 1)
    }
  }

  // The card passes its own flag here and composes this only when that flag is true, so from the
  // card this branch is always taken.
  if (isVisible) {
    val context = LocalContext.current
    val isKeyboardEnabled = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    val containerColor = colorResource(2131099689)
    // Focusable so the sheet can hold input focus; a back press reaches onDismissRequest.
    val properties = ModalBottomSheetDefaults.properties(isFocusable = true, shouldDismissOnBackPress = true)
    // IME insets are supplied as the sheet's content insets.
    val windowInsets = WindowInsets.ime

    // Dismissing calls the card's onDismiss, which clears its flag and removes this sheet from
    // composition.
    ModalBottomSheet(
      onDismissRequest = onDismiss,
      modifier = Modifier.pointerInput(Unit) {
        // Taps on the sheet are handed to the keyboard handler
        detectTapGestures(onTap = ReviewSheetHideKeyboardHandler(coroutineScope, context, isKeyboardEnabled))
      },
      sheetState = modalBottomSheetState,
      containerColor = containerColor,
      contentWindowInsets = { windowInsets },
      properties = properties
    ) {
      // The content is a builder object, not an inline lambda. It receives every state holder
      // above together with the view model and both callbacks.
      LazyColumn(
        modifier = Modifier
          .fillMaxWidth()
          .fillMaxHeight()
          .imePadding()
          .padding(
            start = dimensionResource(2131166093),
            end = dimensionResource(2131166093),
            bottom = 16.dp
          ),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = ReviewQuestionsListBuilder(
          rating,
          onRatingChanged,
          newRating,
          keyboardVisible,
          smoothScroll,
          reviewComment,
          isKeyboardEnabled,
          reviewQuestions,
          ratings,
          viewModel,
          onDismiss,
          keyboardController
        )
      )
    }
  }
}
