/*
 * Ignores its one argument and always returns null. instance is one shared object, exposed to Java
 * as a static field.
 */
package com.mirotra.customer.core.homescreen.view

import kotlin.jvm.internal.Lambda

class NullResultLambda : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val instance = NullResultLambda()
    }
}
