/*
 * Turns an index into a mapped element: index i reads items[i] and passes it through mapper. An
 * index outside the list throws.
 */
package com.mirotra.customer.core.order.compose

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = itemContentAt(index)

    private fun itemContentAt(lazyGridItemProvider: Int): Any? {
        return mapper(items[lazyGridItemProvider])
    }
}
