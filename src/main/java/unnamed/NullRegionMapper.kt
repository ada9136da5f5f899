/*
 * Maps every region to null and ignores the region's contents.
 */
package unnamed

import com.mirotra.customer.core.store.network.dtos.RegionDto

object NullRegionMapper : Function1<RegionDto, Any?> {
    override fun invoke(region: RegionDto): Nothing? = null
}
