package com.mirotra.customer.core.homescreen.view

// Maps a list index to the key computed from the index and the item at that index.
class ItemsIndexedContent(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    /**
     * Throws if index falls outside items, so indices must come from this list.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
