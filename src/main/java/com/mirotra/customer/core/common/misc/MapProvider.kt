package com.mirotra.customer.core.common.misc

/**
 * The map service a tenant uses, by the type number the server sends (ExternalMap.externalMapType).
 */
enum class MapProvider(val type: Int) {
    GOOGLE(0),
    YANDEX_FREE(1),
    YANDEX_ENTERPRISE(2);

    companion object {
        @JvmStatic
        fun fromType(type: Int): MapProvider = entries.firstOrNull { it.type == type } ?: GOOGLE
    }
}
