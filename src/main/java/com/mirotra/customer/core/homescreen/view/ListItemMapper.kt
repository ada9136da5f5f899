/*
 * Returns mapper applied to the entry of items at the given index. invoke only forwards to
 * mapItemAt, and an out-of-range index throws.
 */
package com.mirotra.customer.core.homescreen.view

import kotlin.jvm.internal.Lambda

class ListItemMapper(
    private val mapper: (Any) -> Any,
    private val items: List<Any>,
) : Lambda<Any>(1), Function1<Int, Any> {
    fun mapItemAt(index: Int): Any {
        return mapper.invoke(items[index])
    }

    override fun invoke(p1: (Int)): Any {
        return this.mapItemAt(p1)
    }
}
