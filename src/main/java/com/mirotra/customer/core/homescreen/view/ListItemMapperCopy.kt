package com.mirotra.customer.core.homescreen.view

import kotlin.jvm.internal.Lambda

/** Maps the list item at an index through [mapper]. */
class ListItemMapperCopy(
    private val mapper: (Any) -> Any,
    private val items: List<Any>,
) : Lambda<Any>(1), Function1<Int, Any> {
    /**
     * Same mapping as ListItemMapper: items[index] passed through mapper, throwing when index is
     * out of range.
     */
    fun mapItemAt(index:Int): Any {
        return mapper.invoke(items[index])
    }

    /**
     * Invoked with the item index by the lazy list.
     */
    override fun invoke(p1: Int): Any {
        return this.mapItemAt(p1)
    }
}
