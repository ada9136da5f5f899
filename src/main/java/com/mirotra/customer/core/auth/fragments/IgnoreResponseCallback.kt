/*
 * Singleton response callback that accepts any PosBaseResponse and does nothing with it.
 */
package com.mirotra.customer.core.auth.fragments

import com.mirotra.customer.core.base.network.PosBaseResponse

internal object IgnoreResponseCallback : (PosBaseResponse<*>) -> Unit {
    override fun invoke(response: PosBaseResponse<*>) {
    }
}
