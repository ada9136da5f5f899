/*
 * Maps each gender choice to the integer code sent in requests: unknown 0, male -1, female 1.
 */
package com.mirotra.customer.core.auth.network.dto;

public enum GenderEnum {

    UNKNOWN(0),
    MALE(-1),
    FEMALE(1);

    private final int gender;

    GenderEnum(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }
}
