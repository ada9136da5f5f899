/*
 * Holds the body of a request sent with a chosen confirmation type: an entered value, a captcha
 * answer, the confirmation type, a device id and a language. All five fields are final, and both
 * the constructor and copy reject a null for any of them, so an instance never changes once built.
 * A changed version is made through copy, or through copy$default, which keeps each field whose
 * mask bit is set. equals, hashCode and toString cover the same five fields in declaration order,
 * and Gson writes each field under its @SerializedName key.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordByOptionsRequest {
    public static final int $stable = 8;

    @SerializedName("value")
    private final String value;

    @SerializedName("captchaResponse")
    private final String captchaResponse;

    @SerializedName("confirmationType")
    private final ConfirmationTypeEnum confirmationType;

    @SerializedName("deviceId")
    private final UUID deviceId;

    @SerializedName("language")
    private final String language;

    public PasswordByOptionsRequest(String value, String captchaResponse, ConfirmationTypeEnum confirmationType,
            UUID deviceId, String language) {
        // Intrinsics.checkNotNullParameter rejects a null argument, so a missing field fails here instead of being
        // serialised as null.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(captchaResponse, "captchaResponse");
        Intrinsics.checkNotNullParameter(confirmationType, "confirmationType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(language, "language");
        this.value = value;
        this.captchaResponse = captchaResponse;
        this.confirmationType = confirmationType;
        this.deviceId = deviceId;
        this.language = language;
    }

    // Each set bit of mask keeps the request's current value instead of the given argument.
    public static PasswordByOptionsRequest copy$default(PasswordByOptionsRequest request, String value,
            String captchaResponse, ConfirmationTypeEnum confirmationType, UUID deviceId, String language, int mask,
            Object marker) {
        // Example: mask 0x12 sets bits 2 and 16, so captchaResponse and language come from request
        // and the other three come from the arguments; copy still null-checks the result, so a
        // null passed for a field that is not kept throws.
        return request.copy((mask & 1) != 0 ? request.value : value,
                (mask & 2) != 0 ? request.captchaResponse : captchaResponse,
                (mask & 4) != 0 ? request.confirmationType : confirmationType,
                (mask & 8) != 0 ? request.deviceId : deviceId,
                (mask & 0x10) != 0 ? request.language : language);
    }

    /**
     * The componentN accessors return the fields in declaration order, value through language,
     * matching the getters and the order in which copy takes its arguments.
     */
    public final String component1() {
        return value;
    }

    public final String component2() {
        return captchaResponse;
    }

    public final ConfirmationTypeEnum component3() {
        return confirmationType;
    }

    public final UUID component4() {
        return deviceId;
    }

    public final String component5() {
        return language;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns early; otherwise all five fields must match, with the enum compared by
        // reference because each constant has a single instance.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordByOptionsRequest)) {
            return false;
        }
        PasswordByOptionsRequest request = (PasswordByOptionsRequest) other;
        if (!Intrinsics.areEqual(value, request.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(captchaResponse, request.captchaResponse)) {
            return false;
        }
        if (confirmationType != request.confirmationType) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceId, request.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(language, request.language)) {
            return false;
        }
        return true;
    }

    /**
     * Checks every argument for null again before building a new instance; the receiver itself is
     * not changed.
     */
    public final PasswordByOptionsRequest copy(String value, String captchaResponse,
            ConfirmationTypeEnum confirmationType, UUID deviceId, String language) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(captchaResponse, "captchaResponse");
        Intrinsics.checkNotNullParameter(confirmationType, "confirmationType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(language, "language");
        return new PasswordByOptionsRequest(value, captchaResponse, confirmationType, deviceId, language);
    }

    public final String getCaptchaResponse() {
        return captchaResponse;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; no null guard is needed
        // because construction rejects nulls, and the fields used are the same as in equals, so
        // equal requests hash alike.
        return (((value.hashCode() * 31 + captchaResponse.hashCode()) * 31 + confirmationType.hashCode()) * 31
                + deviceId.hashCode()) * 31 + language.hashCode();
    }

    public final ConfirmationTypeEnum getConfirmationType() {
        return confirmationType;
    }

    public final UUID getDeviceId() {
        return deviceId;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PasswordByOptionsRequest(value=" + value + ", captchaResponse=" + captchaResponse
                + ", confirmationType=" + confirmationType + ", deviceId=" + deviceId + ", language=" + language + ")";
    }
}
