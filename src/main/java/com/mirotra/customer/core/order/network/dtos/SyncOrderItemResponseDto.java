/*
 * One order line in the order sync reply, read from JSON by Gson. It carries price figures,
 * quantity, note and its common and related modifier lists. Identity comes from the order-item id
 * through Identifiable, and equals and hashCode rely on that id alone.
 */
package com.mirotra.customer.core.order.network.dtos;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.mirotra.customer.core.common.models.Identifiable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class SyncOrderItemResponseDto implements Identifiable {

    @SerializedName("orderItemId")
    public String itemId;

    @SerializedName("menuItemId")
    public String menuItemId;

    /**
     * Filled from the JSON key price, while subtotalMultiplied below comes from totalPrice. The
     * Java names differ from the keys.
     */
    @Nullable
    @SerializedName("price")
    public BigDecimal subtotal;

    @Nullable
    @SerializedName("totalPrice")
    public BigDecimal subtotalMultiplied;

    @SerializedName("note")
    public String note;

    @SerializedName("quantity")
    public Integer quantity;

    @Nullable
    @SerializedName("basePrice")
    public BigDecimal basePrice;

    @Nullable
    @SerializedName("commonModifiers")
    public List<SyncOrderModifierResponseDto> commonModifiers;

    @Nullable
    @SerializedName("relatedModifiers")
    public List<SyncOrderModifierResponseDto> relatedModifiers;

    @Override
    public String getId() {
        return itemId;
    }

    /**
     * Any Identifiable with the same getId counts as equal, whatever its class. Two null ids also
     * match, since Objects.equals treats null as equal to null.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Identifiable &&
                Objects.equals(this.getId(), ((Identifiable) obj).getId());
    }

    /**
     * Hashes itemId alone, with null giving 0, in line with equals.
     */
    @Override
    public int hashCode() {
        return itemId != null? itemId.hashCode() : 0;
    }
}
