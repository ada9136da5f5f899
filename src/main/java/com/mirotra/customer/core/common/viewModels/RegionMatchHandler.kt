/*
 * Tenant-result callback that looks up a region for the given brand and the view model's current
 * region name, then either selects it or reports failure.
 */
package com.mirotra.customer.core.common.viewModels

import com.mirotra.customer.core.common.helpers.PreferenceStore
import com.mirotra.customer.core.store.network.dtos.RegionDto
import com.mirotra.customer.core.store.network.dtos.TenantFullDto

/** Matches regions by brand id and current region name and selects the match */
internal class RegionMatchHandler(
    private val regions: List<RegionDto>,
    private val viewModel: BrandsViewModel,
    private val brandId: String,
) : (TenantFullDto) -> Unit {
    override fun invoke(tenantDto: TenantFullDto) {
        // Only the first region matching both the brand id and the region name is used; later
        // duplicates are skipped.
        val matchingRegion = regions.firstOrNull { it.brandId == brandId && it.name == viewModel.regionSelection.regionName }
        if (matchingRegion != null) {
            PreferenceStore.setBrandSelected(true)
            viewModel.selectRegion(matchingRegion.id)
        } else {
            // With no match, the error text is published and loading is switched off, so the
            // screen stops waiting.
            viewModel.getErrorMutable().value = "Region not found for selected brand"
            viewModel.getLoadingMutable().value = false
        }
    }
}
