package com.mirotra.customer.core.profile.View

// Maps a list position to the value produced from the item at that position.
class ItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    /**
     * Throws if index is outside items.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
