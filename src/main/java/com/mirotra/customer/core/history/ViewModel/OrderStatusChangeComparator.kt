package com.mirotra.customer.core.history.ViewModel

import com.mirotra.customer.core.order.network.dtos.OrderStatusChangeDto

// Comparator class for ordering by creation date in ascending order
class OrderStatusChangeComparator : Comparator<OrderStatusChangeDto> {
    /**
     * Equal creation times return 0, and Kotlin's stable sorts keep such entries in their incoming
     * order.
     */
    override fun compare(order1: OrderStatusChangeDto, order2: OrderStatusChangeDto): Int {
        // compareValues gives:
        // a negative value if order1.created < order2.created,
        // a positive value if order1.created > order2.created,
        // 0 if equal
        return compareValues(order1.created, order2.created)
    }
}
