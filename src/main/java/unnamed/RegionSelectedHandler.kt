/*
 * When a region is picked, passes its id and name to brandsViewModel.selectRegionByName, then
 * launches a coroutine that shows the bottom sheet. The view model call runs first and
 * synchronously. The show runs in scope and completes after invoke has returned.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.SheetState as ModalBottomSheetState
import com.mirotra.customer.core.common.viewModels.BrandsViewModel
import com.mirotra.customer.core.store.network.dtos.RegionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RegionSelectedHandler(
    private val brandsViewModel: BrandsViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : Function1<RegionDto, Unit> {
    fun onRegionSelected(region: RegionDto) {
        brandsViewModel.selectRegionByName(region.id, region.name)
        scope.launch { sheetState.show() }
    }

    override fun invoke(region: RegionDto) = onRegionSelected(region)
}
