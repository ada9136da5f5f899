package com.mirotra.customer.core.profile.network.dtos;

import kotlin.text.StringsKt;

/**
 * The car brands the new-car form offers; each brand's key is both the label shown and the brand
 * text saved with the car (customerVehicleBrand). OTHER lets the customer type the brand.
 */
public enum VehicleBrand {
    AUDI("Audi"),
    BMW("BMW"),
    CHERY("Chery"),
    CHEVROLET("Chevrolet"),
    FORD("Ford"),
    GEELY("Geely"),
    HAVAL("Haval"),
    HONDA("Honda"),
    HYUNDAI("Hyundai"),
    KIA("Kia"),
    LADA("Lada"),
    LEXUS("Lexus"),
    MAZDA("Mazda"),
    MERCEDES_BENZ("Mercedes-Benz"),
    MITSUBISHI("Mitsubishi"),
    NISSAN("Nissan"),
    RENAULT("Renault"),
    SKODA("Skoda"),
    SUBARU("Subaru"),
    TESLA("Tesla"),
    TOYOTA("Toyota"),
    VOLKSWAGEN("Volkswagen"),
    VOLVO("Volvo"),
    /**
     * OTHER's key is matched by fromKey like any other, so a saved brand text of "other" maps back
     * to OTHER.
     */
    OTHER("Other");

    private final String key;

    VehicleBrand(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    /** The lookups, reached through Companion. */
    public static final class VehicleBrandLookup {
        private VehicleBrandLookup() {}

        /** The brand with this key (case-insensitive); null when none has it, a null key included. */
        public final VehicleBrand fromKey(String key) {
            // Scans in declaration order. No two keys are equal even ignoring case, so the first
            // match is the only one.
            for (VehicleBrand it : VehicleBrand.values()) {
                // With ignoreCase set, both "bmw" and "BMW" give BMW.
                if (StringsKt.equals(it.key, key, true)) {
                    return it;
                }
            }
            return null;
        }
    }

    /**
     * Named Companion so Kotlin callers write VehicleBrand.Companion.fromKey(key).
     */
    public static final VehicleBrandLookup Companion = new VehicleBrandLookup();
}
