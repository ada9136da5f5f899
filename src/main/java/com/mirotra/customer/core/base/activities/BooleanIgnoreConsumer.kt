package com.mirotra.customer.core.base.activities

/**
 * Ignores the observed value.
 */
internal object BooleanIgnoreConsumer : (Boolean?) -> Unit {

    /**
     * Lets an observer be attached without reacting to its values.
     */
    override fun invoke(value: Boolean?) {}
}
