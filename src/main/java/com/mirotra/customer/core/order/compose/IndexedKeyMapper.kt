/*
 * Looks up the element at the given index and returns mapper applied to it, so the result depends
 * on both list and mapper. Out-of-range indexes throw.
 */
package com.mirotra.customer.core.order.compose

class IndexedKeyMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = itemContentAt(index)

    private fun itemContentAt(lazyGridItemProvider: Int): Any? {
        return mapper(items[lazyGridItemProvider])
    }
}
