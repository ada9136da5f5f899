/*
 * A suspending block that shows the bottom sheet. It ignores its scope argument and resumes only
 * once sheetState.show() returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.SheetState as ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class SuspendRunner(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
