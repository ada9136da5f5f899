package com.mirotra.customer.core.profile.View

// Maps a list position to the value produced from that position and its item.
class IndexedItemMapper(
    private val mapper: (Int, Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    /**
     * Throws if index is outside items.
     */
    override fun invoke(index: Int): Any? = mapper(index, items[index])
}
