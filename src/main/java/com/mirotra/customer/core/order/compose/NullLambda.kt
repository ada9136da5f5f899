/*
 * A one-argument function that ignores its input and always returns null.
 */
package com.mirotra.customer.core.order.compose

object NullLambda : (Any?) -> Nothing? {

    override fun invoke(value: Any?): Nothing? = null
}
