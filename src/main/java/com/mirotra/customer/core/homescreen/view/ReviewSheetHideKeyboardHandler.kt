/*
 * Handles a tap at an Offset by dismissing the soft keyboard. It briefly turns off the text
 * field's enabled flag through the shared state and schedules it back on with a coroutine.
 */
package com.mirotra.customer.core.homescreen.view

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReviewSheetHideKeyboardHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val visibleState: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        hideKeyboard(offset)
    }

    /** Прячем клаву и ненадолго отключаем поле ввода. */
    private fun hideKeyboard(offset: Offset) {
        setTextFieldEnabled(visibleState, false)
        // The field is re-enabled 50 ms later in the given scope. If that scope is cancelled
        // before then, the flag stays false.
        scope.launch {
            delay(50)
            setTextFieldEnabled(visibleState, true)
        }
        // If the context is not an Activity, the method stops here, but the re-enable has already
        // been scheduled.
        val activity = context as? Activity ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Without a focused view, the decor view's token is used so the hide request still targets
        // this window.
        val windowToken = activity.currentFocus?.windowToken ?: activity.window.decorView.windowToken
        imm.hideSoftInputFromWindow(windowToken, 0)
        Log.d("ReviewBottomSheet", "Called hideSoftInput with current focus token")
    }
}
