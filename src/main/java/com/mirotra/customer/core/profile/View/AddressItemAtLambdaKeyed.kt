/*
 * Same index-to-address adapter as AddressItemAtLambda, except the wrapped function may return
 * null, and that null is returned unchanged.
 */
package com.mirotra.customer.core.profile.View

import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto

class AddressItemAtLambdaKeyed(
    private val lambda: (ProfileAddressDto?) -> Any?,
    private val addresses: List<ProfileAddressDto?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return lambda(addresses[index])
    }
}
