/*
 * Click callback that opens the points sheet inside a coroutine it launches, since show() and
 * delay() suspend but invoke() does not.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api

/** Shows the points sheet, then reloads the points history after a short pause. */
@OptIn(ExperimentalMaterial3Api::class)
class PointsBoxLaunchAction (
    private val scope: CoroutineScope,
    private val showState: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val viewModel: ProfileViewModel,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            showState.value = true
            sheetState.show()
            // Runs only once show() has returned, so the 200 ms pause counts from the end of the
            // opening, not from the click.
            delay(200L)
            viewModel.loadPointsHistory(true)
        }
    }
}
