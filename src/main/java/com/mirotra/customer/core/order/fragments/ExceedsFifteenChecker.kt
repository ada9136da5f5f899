/*
 * Reports whether an elapsed count exceeds 15; exactly 15 gives false and 16 gives true.
 */
package com.mirotra.customer.core.order.fragments

object ExceedsFifteenChecker : Function1<Long, Boolean> {
    fun isOverFifteenSeconds(t: Long): Boolean {
        return t > 15L
    }

    override fun invoke(p1: Long): Boolean {
        return isOverFifteenSeconds(p1)
    }
}
