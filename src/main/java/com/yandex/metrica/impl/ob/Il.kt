/*
 * Produces a random UUID as 32 lowercase hex characters, dashes removed.
 */
package com.yandex.metrica.impl.ob

import java.util.Locale
import java.util.UUID

class Il {
    fun a(): String {
        return UUID.randomUUID().toString().replace("-", "").lowercase(Locale.US)
    }
}
