/*
 * Maps a list index to the mapper's result for that region. An index outside regions throws
 * IndexOutOfBoundsException.
 */
package unnamed

import com.mirotra.customer.core.store.network.dtos.RegionDto

class RegionItemLookup(
    private val mapper: Function1<RegionDto, Any?>,
    private val regions: List<RegionDto>,
) : Function1<Int, Any?> {
    fun getRegionItem(index: Int): Any? = mapper(regions[index])

    override fun invoke(index: Int): Any? = getRegionItem(index)
}
