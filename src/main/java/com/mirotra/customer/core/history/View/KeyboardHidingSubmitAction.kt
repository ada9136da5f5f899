package com.mirotra.customer.core.history.View

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Disables the review text field for 50 ms and hides the soft keyboard.
 *
 * When no view has focus, the activity's decor view window token is used instead.
 */
class KeyboardHidingSubmitAction(
	private val scope: CoroutineScope,
	private val context: Context,
	private val visible: MutableState<Boolean>,
) : (Offset) -> Unit {
	/**
	 * Disabling then re-enabling the field a moment later drops its focus, so the keyboard has
	 * nothing to reattach to after the tap.
	 */
	override fun invoke(offset: Offset) {
		setVisible(visible, false)
		scope.launch {
			delay(50)
			setVisible(visible, true)
		}

		// A non-Activity context has no window to take a token from, so the keyboard is left alone
		// there.
		val activity = context as? Activity
		if (activity != null) {
			// Close the keyboard if it's open
			val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			// Use currentFocus if available, else the decor view's token
			val windowToken = activity.currentFocus?.windowToken ?: activity.window.decorView.windowToken
			// Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
			imm.hideSoftInputFromWindow(windowToken, 0)
			Log.d("ReviewBottomSheet", "Called hideSoftInput with current focus token")
		}

	}

	/** Shows or hides the review text field. */
	private fun setVisible(state: MutableState<Boolean>, value: Boolean) {
		state.value = value
	}
}
