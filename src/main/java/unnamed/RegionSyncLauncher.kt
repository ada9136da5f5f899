/*
 * When invoked, launches a coroutine in the given scope that shows the bottom sheet. Invoke
 * returns before the show completes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.SheetState as ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RegionSyncLauncher(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}
