/*
 * Builds a list key from an address: its customerAddressId when that is non-null, otherwise a new
 * random UUID string on each call.
 */
package com.mirotra.customer.core.profile.View

import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto
import java.util.UUID

internal object AddressIdOrRandomUuid : (ProfileAddressDto?) -> Any {
    override fun invoke(addr: ProfileAddressDto?): Any {
        return addr?.customerAddressId ?: UUID.randomUUID().toString()
    }
}
