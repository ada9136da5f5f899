/*
 * Turns a function on addresses into one on indexes by applying it to addresses[index]; an index
 * outside the list throws.
 */
package com.mirotra.customer.core.profile.View

import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto

class AddressItemAtLambda(
    private val lambda: (ProfileAddressDto?) -> Any,
    private val addresses: List<ProfileAddressDto?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return lambda(addresses[index])
    }
}
