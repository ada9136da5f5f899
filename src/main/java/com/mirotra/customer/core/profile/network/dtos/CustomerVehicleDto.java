/*
 * Carries one customer vehicle, with an id, name, number, brand and color, as the body of the save
 * and delete vehicle requests and as the item type of the vehicle list response. Every field may
 * be null. Only the id can change after construction, through setCustomerVehicleId or
 * generateCustomerVehicleId, while the other four are final. Equality, hashing and toString cover
 * all five fields, so changing the id changes both equality and the hash code. The getId, getName,
 * getNumber and getBrand methods read the same fields as the longer getters.
 */
package com.mirotra.customer.core.profile.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerVehicleDto {
    public static final int stabilityVersion = 8;
    @SerializedName("customerVehicleBrand")
    private final String customerVehicleBrand;
    @SerializedName("customerVehicleColor")
    private final String customerVehicleColor;
    /**
     * The only mutable field; Gson fills it from JSON like the others, and the client can also set
     * or generate it afterwards.
     */
    @SerializedName("customerVehicleId")
    private String customerVehicleId;
    @SerializedName("customerVehicleName")
    private final String customerVehicleName;
    @SerializedName("customerVehicleNumber")
    private final String customerVehicleNumber;

    /**
     * Passes mask 31, binary 11111, to the masked constructor, which turns all five arguments into
     * null; Gson also uses this no-arg constructor when it deserializes a vehicle.
     */
    public CustomerVehicleDto() {
        this((String) null, (String) null, (String) null, (String) null, (String) null, 31, (DefaultConstructorMarker) null);
    }

    /**
     * Mask bits keep current values: 1 id, 2 name, 4 number, 8 brand, 16 color. Mask 30 keeps
     * name, number, brand and color and takes the passed id, giving the same vehicle under a new
     * id.
     */
    public static CustomerVehicleDto copy$default(CustomerVehicleDto customerVehicleDto, String customerVehicleId, String customerVehicleName, String customerVehicleNumber, String customerVehicleBrand, String customerVehicleColor, int mask, Object marker) {
        if ((mask & 1) != 0) {
            customerVehicleId = customerVehicleDto.customerVehicleId;
        }
        if ((mask & 2) != 0) {
            customerVehicleName = customerVehicleDto.customerVehicleName;
        }
        if ((mask & 4) != 0) {
            customerVehicleNumber = customerVehicleDto.customerVehicleNumber;
        }
        if ((mask & 8) != 0) {
            customerVehicleBrand = customerVehicleDto.customerVehicleBrand;
        }
        if ((mask & 16) != 0) {
            customerVehicleColor = customerVehicleDto.customerVehicleColor;
        }
        return customerVehicleDto.copy(customerVehicleId, customerVehicleName, customerVehicleNumber, customerVehicleBrand, customerVehicleColor);
    }

    public final String getCustomerVehicleBrand() {
        return this.customerVehicleBrand;
    }

    public final String component1() {
        return this.customerVehicleId;
    }

    public final String component2() {
        return this.customerVehicleName;
    }

    public final String component3() {
        return this.customerVehicleNumber;
    }

    public final String component4() {
        return this.customerVehicleBrand;
    }

    public final String component5() {
        return this.customerVehicleColor;
    }

    public final CustomerVehicleDto copy(String customerVehicleId, String customerVehicleName, String customerVehicleNumber, String customerVehicleBrand, String customerVehicleColor) {
        return new CustomerVehicleDto(customerVehicleId, customerVehicleName, customerVehicleNumber, customerVehicleBrand, customerVehicleColor);
    }

    /**
     * Compares all five fields null-safely in the order id, name, number, brand, color, returning
     * at the first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerVehicleDto)) {
            return false;
        }
        CustomerVehicleDto customerVehicleDto = (CustomerVehicleDto) other;
        if (!Intrinsics.areEqual(this.customerVehicleId, customerVehicleDto.customerVehicleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerVehicleName, customerVehicleDto.customerVehicleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerVehicleNumber, customerVehicleDto.customerVehicleNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerVehicleBrand, customerVehicleDto.customerVehicleBrand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerVehicleColor, customerVehicleDto.customerVehicleColor)) {
            return false;
        }
        return true;
    }

    public final String getCustomerVehicleColor() {
        return this.customerVehicleColor;
    }

    /**
     * Each null field hashes as 0 and each step multiplies by 31, so an all-null vehicle from the
     * no-arg constructor hashes to 0.
     */
    public int hashCode() {
        String str = this.customerVehicleId;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.customerVehicleName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.customerVehicleNumber;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.customerVehicleBrand;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.customerVehicleColor;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode4 + i;
    }

    public final String getCustomerVehicleId() {
        return this.customerVehicleId;
    }

    public final String getCustomerVehicleName() {
        return this.customerVehicleName;
    }

    public final String getCustomerVehicleNumber() {
        return this.customerVehicleNumber;
    }

    /**
     * Changing the id of a vehicle already held in a HashSet, or used as a HashMap key, changes
     * its hash code, so that collection can no longer find it.
     */
    public final void setCustomerVehicleId(String customerVehicleId) {
        this.customerVehicleId = customerVehicleId;
    }

    /**
     * Replaces any existing id with a new random UUID in its 36-character text form, so each call
     * gives a different id and, almost surely, a different hash code.
     */
    public final void generateCustomerVehicleId() {
        this.customerVehicleId = UUID.randomUUID().toString();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomerVehicleDto(customerVehicleId=");
        sb.append(this.customerVehicleId);
        sb.append(", customerVehicleName=");
        sb.append(this.customerVehicleName);
        sb.append(", customerVehicleNumber=");
        sb.append(this.customerVehicleNumber);
        sb.append(", customerVehicleBrand=");
        sb.append(this.customerVehicleBrand);
        sb.append(", customerVehicleColor=");
        sb.append(this.customerVehicleColor);
        sb.append(')');
        return sb.toString();
    }

    public CustomerVehicleDto(String customerVehicleId, String customerVehicleName, String customerVehicleNumber, String customerVehicleBrand, String customerVehicleColor) {
        this.customerVehicleId = customerVehicleId;
        this.customerVehicleName = customerVehicleName;
        this.customerVehicleNumber = customerVehicleNumber;
        this.customerVehicleBrand = customerVehicleBrand;
        this.customerVehicleColor = customerVehicleColor;
    }

    // each set bit in the mask replaces the matching argument with null
    public CustomerVehicleDto(String customerVehicleId, String customerVehicleName, String customerVehicleNumber, String customerVehicleBrand, String customerVehicleColor, int mask, DefaultConstructorMarker marker) {
        // For example, mask 17 drops the id and color and builds the vehicle from name, number and
        // brand only.
        this((mask & 1) != 0 ? null : customerVehicleId, (mask & 2) != 0 ? null : customerVehicleName, (mask & 4) != 0 ? null : customerVehicleNumber,
                (mask & 8) != 0 ? null : customerVehicleBrand, (mask & 16) != 0 ? null : customerVehicleColor);
    }

    /** The car's id, name, number and brand under the names the car list rows read. */
    public final String getId() {
        return this.customerVehicleId;
    }

    public final String getName() {
        return this.customerVehicleName;
    }

    public final String getNumber() {
        return this.customerVehicleNumber;
    }

    public final String getBrand() {
        return this.customerVehicleBrand;
    }
}
