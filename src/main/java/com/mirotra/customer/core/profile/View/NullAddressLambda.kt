/*
 * Ignores its argument and always returns null.
 */
package com.mirotra.customer.core.profile.View

object NullAddressLambda: (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
