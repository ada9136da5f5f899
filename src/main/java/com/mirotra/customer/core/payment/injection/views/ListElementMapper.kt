/*
 * Returns mapper applied to the list entry at the given index.
 */
package com.mirotra.customer.core.payment.injection.views

class ListElementMapper(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(id: Int): Any? = mapper(items[id])
}
