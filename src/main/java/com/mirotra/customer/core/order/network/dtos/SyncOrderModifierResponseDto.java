/*
 * One modifier on a synced order line, with its price and quantity. Identity comes from modifierId
 * through Identifiable.
 */
package com.mirotra.customer.core.order.network.dtos;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.Identifiable;

import java.math.BigDecimal;
import java.util.Objects;

public class SyncOrderModifierResponseDto implements Identifiable {

    @SerializedName("modifierId")
    public String modifierId;

    @Nullable
    @SerializedName("price")
    public BigDecimal subtotal;

    @SerializedName("quantity")
    public Integer quantity;

    @Override
    public String getId() {
        return modifierId;
    }

    /**
     * Compares only getId with any Identifiable. For example, a modifier and an order item sharing
     * an id string are equal here.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Identifiable &&
                Objects.equals(this.getId(), ((Identifiable) obj).getId());
    }

    @Override
    public int hashCode() {
        return modifierId != null? modifierId.hashCode() : 0;
    }
}
