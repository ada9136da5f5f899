/*
 * Emits the bottom of the review form as a lazy-list item: a spacer, then a submit button that
 * exists only while the order has no saved review items. The typed comment lives in a shared
 * MutableState read through getText. A click reports that comment outward, then records the
 * submission in a shared AtomicReference.
 */
package com.mirotra.customer.core.history.View

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.history.ViewModel.reviewItems
import com.mirotra.customer.core.homescreen.view.getText
import java.util.concurrent.atomic.AtomicReference

/**
 * Submit button, shown only while the order has no review items. A click passes
 * the entered text to [onSubmit], marks [submitted] and hides the keyboard.
 */
class EmptyStateContent(
	private val viewModel: OrderDetailViewModel,
	private val onSubmit: (String) -> Unit,
	private val submitted: AtomicReference<Boolean?>,
	private val keyboard: SoftwareKeyboardController?,
	private val text: MutableState<String>,
) {
	@Composable
	operator fun invoke(lazyItemScope: LazyItemScope) {
		Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_19)))

		// This is checked on every composition of this item, so once review items exist, neither
		// the button nor its trailing spacer is emitted.
		if (viewModel.reviewItems.isEmpty()) {
			val fieldShape = RoundedCornerShape(dimensionResource(R.dimen.dimen_5))

			// onSubmit receives the text before the flag is set. A null keyboard controller leaves
			// the keyboard as it is.
			Button(
				onClick = {
					onSubmit(getText(text))
					submitted.set(true)
					keyboard?.hide()
				},
				modifier = Modifier
					.fillMaxWidth()
					.height(dimensionResource(R.dimen.dimen_81)),
				shape = fieldShape,
				colors = ButtonDefaults.buttonColors(
					containerColor = colorResource(R.color.primary_btn_bg)
				)
			) {
				Text(
					text = stringResource(R.string.submit),
					fontWeight = FontWeight.Bold
				)
			}
			// This spacer is a fixed 16 dp, unlike the resource-based spacer above, and it appears
			// only together with the button.
			Spacer(modifier = Modifier.height(16.dp))
		}
	}


}
