/*
 * A one-argument function that ignores its input and returns null.
 */
package com.mirotra.customer.core.payment.injection.views

object NullReturnLambda : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
